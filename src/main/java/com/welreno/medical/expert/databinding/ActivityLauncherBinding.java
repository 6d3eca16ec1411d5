/*
 * Wraps the activity_launcher layout, which exposes no child views: bind only checks for null and
 * casts the root, so getRoot is the sole accessor.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLauncherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated layout itself comes back; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        // The only check here: a null root throws NullPointerException with the message
        // "rootView". Since no ids are looked up, any ConstraintLayout root is accepted, whatever
        // its children.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLauncherBinding((ConstraintLayout) rootView);
    }
}
