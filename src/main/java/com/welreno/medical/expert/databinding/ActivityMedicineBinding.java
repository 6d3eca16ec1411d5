/*
 * Holds typed references to the views of the activity_medicine layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands the root to bind. bind looks up thirteen child views by ID in a fixed order and passes
 * them, with the root, to the private constructor. A binding exists only when every lookup
 * succeeded. The first missing ID instead ends in a NullPointerException that names that ID.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welreno.medical.expert.R;

public final class ActivityMedicineBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clMedicineCart;

  @NonNull
  public final ConstraintLayout clOpenMedicineCart;

  @NonNull
  public final RecyclerView rvMedicineCart;

  @NonNull
  public final TabLayout tbMedicine;

  @NonNull
  public final TextView tvClearMedicineCart;

  @NonNull
  public final TextView tvMedicineCount;

  @NonNull
  public final TextView tvOpenMedicineCount;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSearchMedicine;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCloseMedicineCart;

  @NonNull
  public final ViewPager2 vpMedicine;

  /**
   * Only bind calls this, after each lookup returned non-null, so every field holds a real view;
   * all fields are final and are never reassigned.
   */
  private ActivityMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clMedicineCart, @NonNull ConstraintLayout clOpenMedicineCart,
      @NonNull RecyclerView rvMedicineCart, @NonNull TabLayout tbMedicine,
      @NonNull TextView tvClearMedicineCart, @NonNull TextView tvMedicineCount,
      @NonNull TextView tvOpenMedicineCount, @NonNull TextView tvPoint,
      @NonNull TextView tvSearchMedicine, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull View vCloseMedicineCart, @NonNull ViewPager2 vpMedicine) {
    this.rootView = rootView;
    this.clMedicineCart = clMedicineCart;
    this.clOpenMedicineCart = clOpenMedicineCart;
    this.rvMedicineCart = rvMedicineCart;
    this.tbMedicine = tbMedicine;
    this.tvClearMedicineCart = tvClearMedicineCart;
    this.tvMedicineCount = tvMedicineCount;
    this.tvOpenMedicineCount = tvOpenMedicineCount;
    this.tvPoint = tvPoint;
    this.tvSearchMedicine = tvSearchMedicine;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vCloseMedicineCart = vCloseMedicineCart;
    this.vpMedicine = vpMedicine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a container are not applied
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below lets the inflater use parent only to build
    // layout params for the root. Attaching happens only in the step below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the message below reports.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so lookups after the first
    // missing view are skipped. Reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.cl_medicine_cart;
      LinearLayout clMedicineCart = rootView.findViewById(id);
      if (clMedicineCart == null) {
        break missingId;
      }

      id = R.id.cl_open_medicine_cart;
      ConstraintLayout clOpenMedicineCart = rootView.findViewById(id);
      if (clOpenMedicineCart == null) {
        break missingId;
      }

      id = R.id.rv_medicine_cart;
      RecyclerView rvMedicineCart = rootView.findViewById(id);
      if (rvMedicineCart == null) {
        break missingId;
      }

      id = R.id.tb_medicine;
      TabLayout tbMedicine = rootView.findViewById(id);
      if (tbMedicine == null) {
        break missingId;
      }

      id = R.id.tv_clear_medicine_cart;
      TextView tvClearMedicineCart = rootView.findViewById(id);
      if (tvClearMedicineCart == null) {
        break missingId;
      }

      id = R.id.tv_medicine_count;
      TextView tvMedicineCount = rootView.findViewById(id);
      if (tvMedicineCount == null) {
        break missingId;
      }

      id = R.id.tv_open_medicine_count;
      TextView tvOpenMedicineCount = rootView.findViewById(id);
      if (tvOpenMedicineCount == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_search_medicine;
      TextView tvSearchMedicine = rootView.findViewById(id);
      if (tvSearchMedicine == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_close_medicine_cart;
      View vCloseMedicineCart = rootView.findViewById(id);
      if (vCloseMedicineCart == null) {
        break missingId;
      }

      id = R.id.vp_medicine;
      ViewPager2 vpMedicine = rootView.findViewById(id);
      if (vpMedicine == null) {
        break missingId;
      }

      // The cast of rootView relies on the layout's root being a ConstraintLayout, and the
      // arguments must follow the constructor's parameter order.
      return new ActivityMedicineBinding((ConstraintLayout) rootView, clMedicineCart,
          clOpenMedicineCart, rvMedicineCart, tbMedicine, tvClearMedicineCart, tvMedicineCount,
          tvOpenMedicineCount, tvPoint, tvSearchMedicine, tvSure, tvTitle, vCloseMedicineCart,
          vpMedicine);
    }
    // getResourceName turns the numeric ID into its full name, so a missing tv_point gives a
    // message ending in the resource package name followed by :id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
