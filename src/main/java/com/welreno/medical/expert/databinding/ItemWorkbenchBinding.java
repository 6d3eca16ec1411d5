/*
 * Inflates or wraps the item_workbench layout and holds its LinearLayout root, the ivWorkbenchIc
 * ImageView and the tvWorkbenchName TextView. bind looks up iv_workbench_ic then tv_workbench_name
 * and returns a holder only when both exist, so the fields are never null once an instance is
 * obtained.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ItemWorkbenchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWorkbenchIc;

  @NonNull
  public final TextView tvWorkbenchName;

  private ItemWorkbenchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWorkbenchIc,
      @NonNull TextView tvWorkbenchName) {
    this.rootView = rootView;
    this.ivWorkbenchIc = ivWorkbenchIc;
    this.tvWorkbenchName = tvWorkbenchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workbench, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the no-parent overload passes false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkbenchBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_workbench_ic;
      ImageView ivWorkbenchIc = rootView.findViewById(id);
      if (ivWorkbenchIc == null) {
        break missingId;
      }

      id = R.id.tv_workbench_name;
      TextView tvWorkbenchName = rootView.findViewById(id);
      if (tvWorkbenchName == null) {
        break missingId;
      }

      // getRoot returns this same root, cast to LinearLayout here; a root of another type makes
      // the cast throw ClassCastException.
      return new ItemWorkbenchBinding((LinearLayout) rootView, ivWorkbenchIc, tvWorkbenchName);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
