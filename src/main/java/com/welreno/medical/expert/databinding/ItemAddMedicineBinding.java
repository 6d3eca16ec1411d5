/*
 * Gives typed access to the views of R.layout.item_add_medicine: a ConstraintLayout root with one
 * ImageView and seven TextViews. inflate creates the layout without letting the inflater attach
 * it, adds it to the parent only when asked, and hands it to bind. bind finds the eight views by
 * id under the root and builds the binding only if all are present; otherwise it throws
 * NullPointerException with the missing id's resource name. The fields are public and final, set
 * once by the private constructor.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ItemAddMedicineBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeleteMedicine;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvMedicineCount;

  @NonNull
  public final TextView tvMedicineDes;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final TextView tvMedicine;

  @NonNull
  public final TextView tvModifyMedicine;

  @NonNull
  public final TextView tvSupplyMedicine;

  /**
   * Seven of these arguments are TextView, so reordering them compiles but shows text in the wrong
   * place.
   */
  private ItemAddMedicineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedicine,
      @NonNull TextView tvDeleteMedicine, @NonNull TextView tvFormat,
      @NonNull TextView tvMedicine, @NonNull TextView tvMedicineCount,
      @NonNull TextView tvMedicineDes, @NonNull TextView tvModifyMedicine,
      @NonNull TextView tvSupplyMedicine) {
    // Every field, including the root, is assigned here and nowhere else.
    this.rootView = rootView;
    this.ivMedicine = ivMedicine;
    this.tvDeleteMedicine = tvDeleteMedicine;
    this.tvFormat = tvFormat;
    this.tvMedicine = tvMedicine;
    this.tvMedicineCount = tvMedicineCount;
    this.tvMedicineDes = tvMedicineDes;
    this.tvModifyMedicine = tvModifyMedicine;
    this.tvSupplyMedicine = tvSupplyMedicine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are built for the root, so its layout_ attributes are not
    // kept; use the other overload with a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; a non-null parent
    // still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_add_medicine, parent, false);
    // A manual addView handles the attached case while the returned view stays the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemAddMedicineBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the error path, with id left on the view that
    // was not found.
    missingId: {
      id = R.id.iv_medicine;
      ImageView ivMedicine = rootView.findViewById(id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.tv_delete_medicine;
      TextView tvDeleteMedicine = rootView.findViewById(id);
      if (tvDeleteMedicine == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = rootView.findViewById(id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_medicine;
      TextView tvMedicine = rootView.findViewById(id);
      if (tvMedicine == null) {
        break missingId;
      }

      // For example, a layout lacking tv_medicine_count stops here with id equal to
      // R.id.tv_medicine_count; tv_medicine_des and the later ids are never looked up.
      id = R.id.tv_medicine_count;
      TextView tvMedicineCount = rootView.findViewById(id);
      if (tvMedicineCount == null) {
        break missingId;
      }

      id = R.id.tv_medicine_des;
      TextView tvMedicineDes = rootView.findViewById(id);
      if (tvMedicineDes == null) {
        break missingId;
      }

      id = R.id.tv_modify_medicine;
      TextView tvModifyMedicine = rootView.findViewById(id);
      if (tvModifyMedicine == null) {
        break missingId;
      }

      id = R.id.tv_supply_medicine;
      TextView tvSupplyMedicine = rootView.findViewById(id);
      if (tvSupplyMedicine == null) {
        break missingId;
      }

      // Only reached when all eight views are non-null.
      return new ItemAddMedicineBinding((ConstraintLayout) rootView, ivMedicine, tvDeleteMedicine,
          tvFormat, tvMedicine, tvMedicineCount, tvMedicineDes, tvModifyMedicine,
          tvSupplyMedicine);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
