/*
 * Gives typed access to the activity_environment_switch layout. inflate builds the tree and passes
 * its root to bind, which looks up three buttons and one text view by id and hands them, with the
 * root, to the private constructor. A binding is created only when all four views are found;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ActivityEnvironmentSwitchBinding implements ViewBinding {
    /**
     * Holds the root as a LinearLayout; bind casts to that type, so a layout whose root is
     * anything else fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDevelopment;

    @NonNull
    public final Button btnProd;

    @NonNull
    public final Button btnTest;

    @NonNull
    public final TextView tvEnvironment;

    private ActivityEnvironmentSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDevelopment, @NonNull Button btnProd, @NonNull Button btnTest,
            @NonNull TextView tvEnvironment) {
        this.rootView = rootView;
        this.btnDevelopment = btnDevelopment;
        this.btnProd = btnProd;
        this.btnTest = btnTest;
        this.tvEnvironment = tvEnvironment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which bind requires; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_environment_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvironmentSwitchBinding bind(@NonNull View rootView) {
        // Set before each lookup and read after the block; if btn_prod and btn_test are both
        // absent, id is left at R.id.btn_prod and only that name appears in the exception.
        int id;
        missingId: {
            id = R.id.btn_development;
            Button btnDevelopment = rootView.findViewById(id);
            if (btnDevelopment == null) {
                break missingId;
            }

            id = R.id.btn_prod;
            Button btnProd = rootView.findViewById(id);
            if (btnProd == null) {
                break missingId;
            }

            id = R.id.btn_test;
            Button btnTest = rootView.findViewById(id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.tv_environment;
            TextView tvEnvironment = rootView.findViewById(id);
            if (tvEnvironment == null) {
                break missingId;
            }

            return new ActivityEnvironmentSwitchBinding((LinearLayout) rootView, btnDevelopment,
                    btnProd, btnTest, tvEnvironment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
