/*
 * Inflates or wraps the item_medicine layout and keeps typed references to its ConstraintLayout
 * root and eight child views: one ImageView, one LinearLayout and six TextViews. Both inflate
 * overloads hand the inflated root to bind, which runs eight id lookups in a fixed sequence and
 * only constructs the holder once all succeed. The private constructor and final fields mean each
 * instance is built through bind and its references never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ItemMedicineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvPrice;

  private ItemMedicineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedicine,
      @NonNull LinearLayout llAdd, @NonNull TextView tvAdd, @NonNull TextView tvAdded,
      @NonNull TextView tvCompany, @NonNull TextView tvFormat, @NonNull TextView tvMedicineName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivMedicine = ivMedicine;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
    this.tvAdded = tvAdded;
    this.tvCompany = tvCompany;
    this.tvFormat = tvFormat;
    this.tvMedicineName = tvMedicineName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medicine, parent, false);
    // attachToParent only controls this explicit addView call; the inflater itself is never asked
    // to attach, so the inflated item root is what reaches bind either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicineBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the id that failed; only a complete set of views reaches the return inside the
    // block.
    missingId: {
      // Lookup order decides which id is reported: if both tv_add and tv_price are absent, the
      // sequence stops at tv_add, the third lookup, and the eighth is never tried.
      id = R.id.iv_medicine;
      ImageView ivMedicine = rootView.findViewById(id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = rootView.findViewById(id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = rootView.findViewById(id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      TextView tvMedicineName = rootView.findViewById(id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemMedicineBinding((ConstraintLayout) rootView, ivMedicine, llAdd, tvAdd, tvAdded,
          tvCompany, tvFormat, tvMedicineName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved name, so the message points at the exact
    // missing id rather than a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
