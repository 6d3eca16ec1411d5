/*
 * Inflates or wraps the item_message_check_patient layout and exposes its LinearLayout root with
 * the patientTag and patients TextViews. Both inflate paths end in bind, which checks patient_tag
 * first and patients second, so when both are absent the thrown message names patient_tag.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ItemMessageCheckPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientTag;

  @NonNull
  public final TextView patients;

  private ItemMessageCheckPatientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientTag, @NonNull TextView patients) {
    this.rootView = rootView;
    this.patientTag = patientTag;
    this.patients = patients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCheckPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCheckPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here gives the root layout params suited to that parent even when it is not
    // attached; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.item_message_check_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCheckPatientBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.patient_tag;
      TextView patientTag = rootView.findViewById(id);
      if (patientTag == null) {
        break missingId;
      }

      id = R.id.patients;
      TextView patients = rootView.findViewById(id);
      if (patients == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type, even when both TextViews were found.
      return new ItemMessageCheckPatientBinding((LinearLayout) rootView, patientTag, patients);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
