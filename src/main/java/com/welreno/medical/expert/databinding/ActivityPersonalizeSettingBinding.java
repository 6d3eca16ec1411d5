/*
 * Binds the activity_personalize_setting layout, whose LinearLayout root holds one ToggleButton
 * looked up by ID. inflate builds the tree and passes it to bind. bind returns a binding only if
 * that view is found; otherwise it throws a NullPointerException with the ID's resource name.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ActivityPersonalizeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbOpen;

  private ActivityPersonalizeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbOpen) {
    this.rootView = rootView;
    this.tbOpen = tbOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personalize_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizeSettingBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean tb_open is missing, so the message always
    // names it.
    missingId: {
      id = R.id.tb_open;
      ToggleButton tbOpen = rootView.findViewById(id);
      if (tbOpen == null) {
        break missingId;
      }

      return new ActivityPersonalizeSettingBinding((LinearLayout) rootView, tbOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
