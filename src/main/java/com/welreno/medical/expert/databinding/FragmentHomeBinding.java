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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * Holds the views of fragment_home. Several ids (iv_doctor_avatar, tv_doctor_name, tv_job_title)
 * also appear in fragment_me. Each binding searches only under its own root, so they do not clash.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clMyPatient;
  @NonNull
  public final ConstraintLayout clWaitMedical;
  @NonNull
  public final ImageView ivDoctorAvatar;
  @NonNull
  public final ImageView ivVerified;
  @NonNull
  public final LinearLayout llContractService;
  /**
   * The ll_electronic_signature element is bound as a ConstraintLayout. The field type follows the
   * element type in the layout, not the id prefix.
   */
  @NonNull
  public final ConstraintLayout llElectronicSignature;
  @NonNull
  public final RecyclerView rvWorkbench;
  @NonNull
  public final TextView tvDoctorName;
  @NonNull
  public final TextView tvJobTitle;
  @NonNull
  public final TextView tvMyPatientCount;
  @NonNull
  public final TextView tvUnderReview;
  @NonNull
  public final TextView tvUploadSignature;
  @NonNull
  public final TextView tvVerified;
  @NonNull
  public final TextView tvWaitInquiryCount;
  @NonNull
  public final TextView tvWaitMedicineCount;
  /**
   * Bound from the wait_medicine id, which carries no type prefix.
   */
  @NonNull
  public final ConstraintLayout waitMedicine;

  private FragmentHomeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyPatient,
      @NonNull ConstraintLayout clWaitMedical,
      @NonNull ImageView ivDoctorAvatar,
      @NonNull ImageView ivVerified,
      @NonNull LinearLayout llContractService,
      @NonNull ConstraintLayout llElectronicSignature,
      @NonNull RecyclerView rvWorkbench,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvJobTitle,
      @NonNull TextView tvMyPatientCount,
      @NonNull TextView tvUnderReview,
      @NonNull TextView tvUploadSignature,
      @NonNull TextView tvVerified,
      @NonNull TextView tvWaitInquiryCount,
      @NonNull TextView tvWaitMedicineCount,
      @NonNull ConstraintLayout waitMedicine
  ) {
    this.root = rootView;
    this.clMyPatient = clMyPatient;
    this.clWaitMedical = clWaitMedical;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivVerified = ivVerified;
    this.llContractService = llContractService;
    this.llElectronicSignature = llElectronicSignature;
    this.rvWorkbench = rvWorkbench;
    this.tvDoctorName = tvDoctorName;
    this.tvJobTitle = tvJobTitle;
    this.tvMyPatientCount = tvMyPatientCount;
    this.tvUnderReview = tvUnderReview;
    this.tvUploadSignature = tvUploadSignature;
    this.tvVerified = tvVerified;
    this.tvWaitInquiryCount = tvWaitInquiryCount;
    this.tvWaitMedicineCount = tvWaitMedicineCount;
    this.waitMedicine = waitMedicine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Sixteen required lookups under view. findViewById searches the whole subtree, so views nested
   * inside the containers below are found from the root.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks out of this labelled block with id naming it, skipping the
    // constructor. If several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.cl_my_patient;
      ConstraintLayout clMyPatient = (ConstraintLayout) view.findViewById(R.id.cl_my_patient);
      if (clMyPatient == null) {
        break missingId;
      }

      id = R.id.cl_wait_medical;
      ConstraintLayout clWaitMedical = (ConstraintLayout) view.findViewById(R.id.cl_wait_medical);
      if (clWaitMedical == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = (ImageView) view.findViewById(R.id.iv_doctor_avatar);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = (ImageView) view.findViewById(R.id.iv_verified);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.ll_contract_service;
      LinearLayout llContractService = (LinearLayout) view.findViewById(R.id.ll_contract_service);
      if (llContractService == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout puts this id on another view type, so
      // the missing-view message is never reached.
      id = R.id.ll_electronic_signature;
      ConstraintLayout llElectronicSignature = (ConstraintLayout) view.findViewById(R.id.ll_electronic_signature);
      if (llElectronicSignature == null) {
        break missingId;
      }

      id = R.id.rv_workbench;
      RecyclerView rvWorkbench = (RecyclerView) view.findViewById(R.id.rv_workbench);
      if (rvWorkbench == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = (TextView) view.findViewById(R.id.tv_job_title);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_patient_count;
      TextView tvMyPatientCount = (TextView) view.findViewById(R.id.tv_my_patient_count);
      if (tvMyPatientCount == null) {
        break missingId;
      }

      id = R.id.tv_under_review;
      TextView tvUnderReview = (TextView) view.findViewById(R.id.tv_under_review);
      if (tvUnderReview == null) {
        break missingId;
      }

      id = R.id.tv_upload_signature;
      TextView tvUploadSignature = (TextView) view.findViewById(R.id.tv_upload_signature);
      if (tvUploadSignature == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = (TextView) view.findViewById(R.id.tv_verified);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tv_wait_inquiry_count;
      TextView tvWaitInquiryCount = (TextView) view.findViewById(R.id.tv_wait_inquiry_count);
      if (tvWaitInquiryCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_medicine_count;
      TextView tvWaitMedicineCount = (TextView) view.findViewById(R.id.tv_wait_medicine_count);
      if (tvWaitMedicineCount == null) {
        break missingId;
      }

      id = R.id.wait_medicine;
      ConstraintLayout waitMedicine = (ConstraintLayout) view.findViewById(R.id.wait_medicine);
      if (waitMedicine == null) {
        break missingId;
      }

      // Only reached with every view found. The root must be a ConstraintLayout for this cast.
      return new FragmentHomeBinding((ConstraintLayout) view, clMyPatient, clWaitMedical,
          ivDoctorAvatar, ivVerified, llContractService, llElectronicSignature, rvWorkbench,
          tvDoctorName, tvJobTitle, tvMyPatientCount, tvUnderReview, tvUploadSignature, tvVerified,
          tvWaitInquiryCount, tvWaitMedicineCount, waitMedicine);
    }
    // An id absent from the app's resource tables makes getResourceName throw
    // Resources.NotFoundException instead of producing this message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params, and the returned view stays the fragment
    // root that bind expects.
    View view = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentHomeBinding.bind(view);
  }
}
