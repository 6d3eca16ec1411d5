/*
 * Binds the first-step diagnosis header layout and exposes ten child views of several widget types
 * under a ConstraintLayout root. Both inflate methods produce a root and pass it to bind. bind
 * looks up all ten views by ID in a fixed order, stops at the first that is absent and throws with
 * that view's resource name. When every lookup succeeds, the private constructor stores the cast
 * root and each child, and getRoot returns that root.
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

import com.welreno.medical.expert.R;

public final class ViewDiagnosisHeadStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public and final, so callers read them directly and cannot replace them after bind.
   */
  @NonNull
  public final ConstraintLayout clProgressbar;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final LinearLayout llSelectedDiagnosis;

  @NonNull
  public final RecyclerView rvSelectedDisease;

  @NonNull
  public final TextView tvSearchDisease;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepContent;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vProgress;

  @NonNull
  public final View vProgressBackground;

  /**
   * Arguments follow the same order as the lookups in bind. Each one is non-null because bind only
   * reaches this call after every check passes.
   */
  private ViewDiagnosisHeadStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressbar, @NonNull ConstraintLayout clStep,
      @NonNull LinearLayout llSelectedDiagnosis, @NonNull RecyclerView rvSelectedDisease,
      @NonNull TextView tvSearchDisease, @NonNull TextView tvSelected, @NonNull TextView tvStep,
      @NonNull TextView tvStepContent, @NonNull View vProgress, @NonNull View vProgressBackground) {
    this.rootView = rootView;
    this.clProgressbar = clProgressbar;
    this.clStep = clStep;
    this.llSelectedDiagnosis = llSelectedDiagnosis;
    this.rvSelectedDisease = rvSelectedDisease;
    this.tvSearchDisease = tvSearchDisease;
    this.tvSelected = tvSelected;
    this.tvStep = tvStep;
    this.tvStepContent = tvStepContent;
    this.vProgress = vProgress;
    this.vProgressBackground = vProgressBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosisHeadStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false so the inflater can derive layout params from it.
   * When attachToParent is true, addView then attaches the root, which needs a non-null parent.
   */
  @NonNull
  public static ViewDiagnosisHeadStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_diagnosis_head_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosisHeadStepOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, with cl_progressbar and cl_step found but ll_selected_diagnosis absent, the
    // block is left at the third check with id set to R.id.ll_selected_diagnosis.
    missingId: {
      id = R.id.cl_progressbar;
      ConstraintLayout clProgressbar = rootView.findViewById(id);
      if (clProgressbar == null) {
        break missingId;
      }

      id = R.id.cl_step;
      ConstraintLayout clStep = rootView.findViewById(id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.ll_selected_diagnosis;
      LinearLayout llSelectedDiagnosis = rootView.findViewById(id);
      if (llSelectedDiagnosis == null) {
        break missingId;
      }

      id = R.id.rv_selected_disease;
      RecyclerView rvSelectedDisease = rootView.findViewById(id);
      if (rvSelectedDisease == null) {
        break missingId;
      }

      id = R.id.tv_search_disease;
      TextView tvSearchDisease = rootView.findViewById(id);
      if (tvSearchDisease == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_content;
      TextView tvStepContent = rootView.findViewById(id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = rootView.findViewById(id);
      if (vProgress == null) {
        break missingId;
      }

      // Last of the ten checks; passing it means every reference handed to the constructor is
      // non-null.
      id = R.id.v_progress_background;
      View vProgressBackground = rootView.findViewById(id);
      if (vProgressBackground == null) {
        break missingId;
      }

      return new ViewDiagnosisHeadStepOneBinding((ConstraintLayout) rootView, clProgressbar, clStep,
          llSelectedDiagnosis, rvSelectedDisease, tvSearchDisease, tvSelected, tvStep, tvStepContent,
          vProgress, vProgressBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
