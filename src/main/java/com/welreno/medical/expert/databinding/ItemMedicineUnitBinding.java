/*
 * Inflates or wraps the item_medicine_unit layout and holds its ConstraintLayout root, the tvUnit
 * TextView and vLine, which is typed as a plain View. bind looks up tv_unit then v_line and builds
 * the holder only when both are found; otherwise it throws naming the one that was missing.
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

public final class ItemMedicineUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vLine;

  private ItemMedicineUnitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUnit,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvUnit = tvUnit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, so
    // the caller has to add it to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medicine_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineUnitBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is fetched as View, so any widget type under v_line binds here; the only check made
      // is that it exists.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemMedicineUnitBinding((ConstraintLayout) rootView, tvUnit, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
