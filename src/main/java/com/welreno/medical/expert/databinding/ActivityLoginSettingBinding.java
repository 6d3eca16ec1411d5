/*
 * Gives typed access to the activity_login_setting layout. inflate builds the tree and passes its
 * root to bind, which finds a nested ConstraintLayout, two TextViews and a plain View by id. It
 * gives them, with the root, to the private constructor. A binding exists only when all four were
 * found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ActivityLoginSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root and found by id like the other children; it is a
     * different view from rootView, which is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRecommendSettings;

    @NonNull
    public final TextView tvRecommendSettings;

    @NonNull
    public final TextView tvRecommendSettingsDesc;

    /**
     * Typed as a plain View, so a widget of any class under view_divider satisfies bind.
     */
    @NonNull
    public final View viewDivider;

    private ActivityLoginSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRecommendSettings,
            @NonNull TextView tvRecommendSettings, @NonNull TextView tvRecommendSettingsDesc,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.clRecommendSettings = clRecommendSettings;
        this.tvRecommendSettings = tvRecommendSettings;
        this.tvRecommendSettingsDesc = tvRecommendSettingsDesc;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root needed by bind; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginSettingBinding bind(@NonNull View rootView) {
        // Lookups go cl_recommend_settings, tv_recommend_settings, tv_recommend_settings_desc,
        // view_divider; if both text views are missing, id stays at R.id.tv_recommend_settings and
        // only that name is reported.
        int id;
        missingId: {
            id = R.id.cl_recommend_settings;
            ConstraintLayout clRecommendSettings = rootView.findViewById(id);
            if (clRecommendSettings == null) {
                break missingId;
            }

            id = R.id.tv_recommend_settings;
            TextView tvRecommendSettings = rootView.findViewById(id);
            if (tvRecommendSettings == null) {
                break missingId;
            }

            id = R.id.tv_recommend_settings_desc;
            TextView tvRecommendSettingsDesc = rootView.findViewById(id);
            if (tvRecommendSettingsDesc == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = rootView.findViewById(id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is itself a ConstraintLayout, separate
            // from the nested clRecommendSettings.
            return new ActivityLoginSettingBinding((ConstraintLayout) rootView,
                    clRecommendSettings, tvRecommendSettings, tvRecommendSettingsDesc, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
