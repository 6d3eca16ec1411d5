/*
 * Inflates or wraps the item_selected_disease layout and holds its ConstraintLayout root and the
 * tvDiseaseName TextView. bind makes one lookup for tv_disease_name, so it only checks that this
 * id exists under a ConstraintLayout root, not which layout that root came from.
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

public final class ItemSelectedDiseaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiseaseName;

  private ItemSelectedDiseaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDiseaseName) {
    this.rootView = rootView;
    this.tvDiseaseName = tvDiseaseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params here; whether it becomes a child of
    // parent is decided by attachToParent below.
    View root = inflater.inflate(R.layout.item_selected_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDiseaseBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_disease_name;
      TextView tvDiseaseName = rootView.findViewById(id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // the lookup succeeds.
      return new ItemSelectedDiseaseBinding((ConstraintLayout) rootView, tvDiseaseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
