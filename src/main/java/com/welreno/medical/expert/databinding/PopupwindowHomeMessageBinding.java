/*
 * Wraps the home message popup layout and keeps direct references to its root ConstraintLayout and
 * its two TextViews, so callers avoid repeated lookups. Both inflate methods load the layout and
 * hand the result to bind. bind resolves each required child by ID and builds the instance through
 * the private constructor, and getRoot then returns the view that bind received.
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

public final class PopupwindowHomeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessageAllRead;

  @NonNull
  public final TextView tvMessageSet;

  private PopupwindowHomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessageAllRead, @NonNull TextView tvMessageSet) {
    this.rootView = rootView;
    this.tvMessageAllRead = tvMessageAllRead;
    this.tvMessageSet = tvMessageSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so it can build matching layout params, because false is
   * passed and attaching is left to the addView call here. A true attachToParent therefore needs a
   * non-null parent.
   */
  @NonNull
  public static PopupwindowHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowHomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so a break leaves id naming the absent view. For
    // example, with tv_message_all_read found but tv_message_set absent, id ends as
    // R.id.tv_message_set.
    missingId: {
      id = R.id.tv_message_all_read;
      TextView tvMessageAllRead = rootView.findViewById(id);
      if (tvMessageAllRead == null) {
        break missingId;
      }

      id = R.id.tv_message_set;
      TextView tvMessageSet = rootView.findViewById(id);
      if (tvMessageSet == null) {
        break missingId;
      }

      return new PopupwindowHomeMessageBinding((ConstraintLayout) rootView, tvMessageAllRead,
          tvMessageSet);
    }
    // getResourceName gives the "package:type/entry" form, so the message ends like
    // "<package>:id/tv_message_set".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
