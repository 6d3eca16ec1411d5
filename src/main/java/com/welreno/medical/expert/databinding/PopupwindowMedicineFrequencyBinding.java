/*
 * Binds the medicine frequency popup layout, exposing its root ConstraintLayout and its one
 * RecyclerView. inflate loads the layout and passes it to bind, which looks up the RecyclerView by
 * ID and either returns a new binding or throws when it is absent.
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

public final class PopupwindowMedicineFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMedicineFrequency;

  private PopupwindowMedicineFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMedicineFrequency) {
    this.rootView = rootView;
    this.rvMedicineFrequency = rvMedicineFrequency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static PopupwindowMedicineFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMedicineFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_medicine_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMedicineFrequencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_medicine_frequency;
      RecyclerView rvMedicineFrequency = rootView.findViewById(id);
      if (rvMedicineFrequency == null) {
        break missingId;
      }

      // bind accepts any View, but the cast means the root must be a ConstraintLayout or a
      // ClassCastException is thrown. findViewById also matches the root itself, so a root
      // carrying that ID would pass the check.
      return new PopupwindowMedicineFrequencyBinding((ConstraintLayout) rootView,
          rvMedicineFrequency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
