/*
 * Gives typed access to the activity_main layout. inflate builds the tree and passes its root to
 * bind, which finds a MainTabHost and two FrameLayouts by id and hands them, with the root, to the
 * private constructor. One of those ids comes from the platform's resources rather than the app's.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.main.MainTabHost;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainTabHost tabHost;

    @NonNull
    public final FrameLayout tabcontent;

    @NonNull
    public final FrameLayout vMainBody;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull MainTabHost tabHost,
            @NonNull FrameLayout tabcontent, @NonNull FrameLayout vMainBody) {
        this.rootView = rootView;
        this.tabHost = tabHost;
        this.tabcontent = tabcontent;
        this.vMainBody = vMainBody;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // tab_host is checked before tabcontent and v_main_body, so if several are missing, the
        // message names tab_host.
        int id;
        missingId: {
            id = R.id.tab_host;
            MainTabHost tabHost = rootView.findViewById(id);
            if (tabHost == null) {
                break missingId;
            }

            // Uses android.R.id instead of the app's R.id; if this view is missing,
            // getResourceName yields android:id/tabcontent, so the message names the platform
            // package rather than com.welreno.medical.expert.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = rootView.findViewById(id);
            if (tabcontent == null) {
                break missingId;
            }

            id = R.id.v_main_body;
            FrameLayout vMainBody = rootView.findViewById(id);
            if (vMainBody == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, tabHost, tabcontent,
                    vMainBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
