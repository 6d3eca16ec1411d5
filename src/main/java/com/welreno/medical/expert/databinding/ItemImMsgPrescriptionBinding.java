/*
 * Inflates or wraps the item_im_msg_prescription layout and holds direct references to its
 * LinearLayout root and its two TextViews, tv_diagnosis_time and tv_disease_name. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order. It either builds the
 * holder through the private constructor or throws naming the first id it could not find, so every
 * instance has all three references non-null.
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

public final class ItemImMsgPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiagnosisTime;

  @NonNull
  public final TextView tvDiseaseName;

  private ItemImMsgPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiagnosisTime, @NonNull TextView tvDiseaseName) {
    this.rootView = rootView;
    this.tvDiagnosisTime = tvDiagnosisTime;
    this.tvDiseaseName = tvDiseaseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMsgPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMsgPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while
    // attachToRoot stays false so adding happens below only when asked; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_im_msg_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMsgPrescriptionBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_diagnosis_time;
      TextView tvDiagnosisTime = rootView.findViewById(id);
      if (tvDiagnosisTime == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = rootView.findViewById(id);
      if (tvDiseaseName == null) {
        break missingId;
      }

      return new ItemImMsgPrescriptionBinding((LinearLayout) rootView, tvDiagnosisTime,
          tvDiseaseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
