package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.medical.expert.R;

/**
 * Binds R.layout.activity_diagnosis: step one (disease list, llSelectedDiagnosis) and step two
 * (diagnoses, medicines, advice and follow-up, llPrescribeMedicine) above the next-step button.
 */
public final class ActivityDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFollowUp;

  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final LinearLayout llFollowUpTime;

  @NonNull
  public final LinearLayout llPrescribeMedicine;

  @NonNull
  public final LinearLayout llSelectedDiagnosis;

  @NonNull
  public final SmartRefreshLayout refreshDisease;

  @NonNull
  public final NumberPicker reviewDatePicker;

  @NonNull
  public final RecyclerView rvDiagnosis;

  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final TextView tvAddDiagnoses;

  @NonNull
  public final TextView tvAddMedicine;

  @NonNull
  public final TextView tvAddMedicine2;

  @NonNull
  public final TextView tvEditFirstDiagnoses;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final View vStepLine;

  private ActivityDiagnosisBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFollowUp,
      @NonNull EditText etAdvice, @NonNull LinearLayout llFollowUpTime,
      @NonNull LinearLayout llPrescribeMedicine, @NonNull LinearLayout llSelectedDiagnosis,
      @NonNull SmartRefreshLayout refreshDisease, @NonNull NumberPicker reviewDatePicker,
      @NonNull RecyclerView rvDiagnosis, @NonNull RecyclerView rvDisease,
      @NonNull RecyclerView rvMedicine, @NonNull TextView tvAddDiagnoses,
      @NonNull TextView tvAddMedicine, @NonNull TextView tvAddMedicine2,
      @NonNull TextView tvEditFirstDiagnoses, @NonNull TextView tvNextStep,
      @NonNull TextView tvTip, @NonNull TextView tvWordCount, @NonNull View vStepLine) {
    this.rootView = rootView;
    this.cbFollowUp = cbFollowUp;
    this.etAdvice = etAdvice;
    this.llFollowUpTime = llFollowUpTime;
    this.llPrescribeMedicine = llPrescribeMedicine;
    this.llSelectedDiagnosis = llSelectedDiagnosis;
    this.refreshDisease = refreshDisease;
    this.reviewDatePicker = reviewDatePicker;
    this.rvDiagnosis = rvDiagnosis;
    this.rvDisease = rvDisease;
    this.rvMedicine = rvMedicine;
    this.tvAddDiagnoses = tvAddDiagnoses;
    this.tvAddMedicine = tvAddMedicine;
    this.tvAddMedicine2 = tvAddMedicine2;
    this.tvEditFirstDiagnoses = tvEditFirstDiagnoses;
    this.tvNextStep = tvNextStep;
    this.tvTip = tvTip;
    this.tvWordCount = tvWordCount;
    this.vStepLine = vStepLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_follow_up;
      CheckBox cbFollowUp = rootView.findViewById(id);
      if (cbFollowUp == null) {
        break missingId;
      }

      id = R.id.et_advice;
      EditText etAdvice = rootView.findViewById(id);
      if (etAdvice == null) {
        break missingId;
      }

      id = R.id.ll_follow_up_time;
      LinearLayout llFollowUpTime = rootView.findViewById(id);
      if (llFollowUpTime == null) {
        break missingId;
      }

      id = R.id.ll_prescribe_medicine;
      LinearLayout llPrescribeMedicine = rootView.findViewById(id);
      if (llPrescribeMedicine == null) {
        break missingId;
      }

      id = R.id.ll_selected_diagnosis;
      LinearLayout llSelectedDiagnosis = rootView.findViewById(id);
      if (llSelectedDiagnosis == null) {
        break missingId;
      }

      id = R.id.refresh_disease;
      SmartRefreshLayout refreshDisease = rootView.findViewById(id);
      if (refreshDisease == null) {
        break missingId;
      }

      id = R.id.review_date_picker;
      NumberPicker reviewDatePicker = rootView.findViewById(id);
      if (reviewDatePicker == null) {
        break missingId;
      }

      id = R.id.rv_diagnosis;
      RecyclerView rvDiagnosis = rootView.findViewById(id);
      if (rvDiagnosis == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = rootView.findViewById(id);
      if (rvDisease == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      RecyclerView rvMedicine = rootView.findViewById(id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.tv_add_diagnoses;
      TextView tvAddDiagnoses = rootView.findViewById(id);
      if (tvAddDiagnoses == null) {
        break missingId;
      }

      id = R.id.tv_add_medicine;
      TextView tvAddMedicine = rootView.findViewById(id);
      if (tvAddMedicine == null) {
        break missingId;
      }

      id = R.id.tv_add_medicine2;
      TextView tvAddMedicine2 = rootView.findViewById(id);
      if (tvAddMedicine2 == null) {
        break missingId;
      }

      id = R.id.tv_edit_first_diagnoses;
      TextView tvEditFirstDiagnoses = rootView.findViewById(id);
      if (tvEditFirstDiagnoses == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.v_step_line;
      View vStepLine = rootView.findViewById(id);
      if (vStepLine == null) {
        break missingId;
      }

      return new ActivityDiagnosisBinding((LinearLayout) rootView, cbFollowUp, etAdvice,
          llFollowUpTime, llPrescribeMedicine, llSelectedDiagnosis, refreshDisease,
          reviewDatePicker, rvDiagnosis, rvDisease, rvMedicine, tvAddDiagnoses, tvAddMedicine,
          tvAddMedicine2, tvEditFirstDiagnoses, tvNextStep, tvTip, tvWordCount, vStepLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
