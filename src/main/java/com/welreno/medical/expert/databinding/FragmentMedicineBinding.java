package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.medical.expert.R;

/**
 * Holds the SmartRefreshLayout and RecyclerView of fragment_medicine.
 */
public final class FragmentMedicineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout refreshMedicine;
  @NonNull
  public final RecyclerView rvMedicine;

  private FragmentMedicineBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshMedicine,
      @NonNull RecyclerView rvMedicine
  ) {
    this.root = rootView;
    this.refreshMedicine = refreshMedicine;
    this.rvMedicine = rvMedicine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Both lookups search the full subtree, so rv_medicine is found even when nested inside
   * refresh_medicine. Both are required, and the root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentMedicineBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.refresh_medicine;
      SmartRefreshLayout refreshMedicine = (SmartRefreshLayout) view.findViewById(R.id.refresh_medicine);
      if (refreshMedicine == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      RecyclerView rvMedicine = (RecyclerView) view.findViewById(R.id.rv_medicine);
      if (rvMedicine == null) {
        break missingId;
      }

      return new FragmentMedicineBinding((ConstraintLayout) view, refreshMedicine, rvMedicine);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root for bind. Attaching, when requested, is done by addView
    // below, which needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_medicine, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentMedicineBinding.bind(view);
  }
}
