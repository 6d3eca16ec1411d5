/*
 * Binds the medicine unit popup layout, holding its root ConstraintLayout and the RecyclerView
 * found inside it. inflate loads the layout without attaching it, optionally adds it to the
 * parent, then calls bind. bind can also be used on a view inflated elsewhere.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class PopupwindowMedicineUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never reassigned, so it stays tied to the view tree passed to
   * bind.
   */
  @NonNull
  public final RecyclerView rvMedicineUnit;

  private PopupwindowMedicineUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMedicineUnit) {
    this.rootView = rootView;
    this.rvMedicineUnit = rvMedicineUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMedicineUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMedicineUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_medicine_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMedicineUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_medicine_unit;
      RecyclerView rvMedicineUnit = rootView.findViewById(id);
      if (rvMedicineUnit == null) {
        break missingId;
      }

      return new PopupwindowMedicineUnitBinding((ConstraintLayout) rootView, rvMedicineUnit);
    }
    // Reached only through the break, when rv_medicine_unit is absent. getResourceName turns the
    // integer ID into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
