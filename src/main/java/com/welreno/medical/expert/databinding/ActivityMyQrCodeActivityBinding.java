/*
 * Binds the activity_my_qr_code_activity layout to typed fields. inflate builds the view tree, and
 * bind finds ten child views by ID in declaration order. The private constructor then stores those
 * views together with the LinearLayout root. If any view is missing, binding stops with a
 * NullPointerException that names the first missing ID, so a partly filled binding is never
 * returned. The fields are final and set once, so a binding stays tied to the one view tree it was
 * built from.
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

public final class ActivityMyQrCodeActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so
   * the root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBusinessCard;

  @NonNull
  public final ImageView ivDoctorAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llSaveImgLocal;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatCircle;

  @NonNull
  public final TextView tvDoctorJobTitle;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorOffice;

  @NonNull
  public final TextView tvHospital;

  /**
   * Receives views that bind has already checked for null; nothing else in this class creates
   * instances.
   */
  private ActivityMyQrCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBusinessCard, @NonNull ImageView ivDoctorAvatar,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llSaveImgLocal,
      @NonNull LinearLayout llShareWechat, @NonNull LinearLayout llShareWechatCircle,
      @NonNull TextView tvDoctorJobTitle, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorOffice, @NonNull TextView tvHospital) {
    this.rootView = rootView;
    this.clBusinessCard = clBusinessCard;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.ivQrCode = ivQrCode;
    this.llSaveImgLocal = llSaveImgLocal;
    this.llShareWechat = llShareWechat;
    this.llShareWechatCircle = llShareWechatCircle;
    this.tvDoctorJobTitle = tvDoctorJobTitle;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorOffice = tvDoctorOffice;
    this.tvHospital = tvHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes that depend on a container are not
   * applied and the caller must attach the result itself.
   */
  @NonNull
  public static ActivityMyQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the optional addView below does. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it is the ID that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with iv_qr_code
    // missing, the seven IDs after it are never searched.
    missingId: {
      id = R.id.cl_business_card;
      ConstraintLayout clBusinessCard = rootView.findViewById(id);
      if (clBusinessCard == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = rootView.findViewById(id);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_save_img_local;
      LinearLayout llSaveImgLocal = rootView.findViewById(id);
      if (llSaveImgLocal == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = rootView.findViewById(id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_circle;
      LinearLayout llShareWechatCircle = rootView.findViewById(id);
      if (llShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_job_title;
      TextView tvDoctorJobTitle = rootView.findViewById(id);
      if (tvDoctorJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_office;
      TextView tvDoctorOffice = rootView.findViewById(id);
      if (tvDoctorOffice == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = rootView.findViewById(id);
      if (tvHospital == null) {
        break missingId;
      }

      return new ActivityMyQrCodeActivityBinding((LinearLayout) rootView, clBusinessCard,
          ivDoctorAvatar, ivQrCode, llSaveImgLocal, llShareWechat, llShareWechatCircle,
          tvDoctorJobTitle, tvDoctorName, tvDoctorOffice, tvHospital);
    }
    // Only reached through a break. The resource name turns the int ID into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
