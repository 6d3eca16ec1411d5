/*
 * Exposes the views of the activity_phone_login layout as final fields, including a PhoneEditText
 * custom view, under a ConstraintLayout root. inflate creates the tree and calls bind, which looks
 * up ten IDs in order and passes the views to the private constructor. The first failed lookup
 * instead throws a NullPointerException naming that ID. Because bind searches with findViewById,
 * each ID only has to exist somewhere in the tree under the root, not as a direct child.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.view.PhoneEditText;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PhoneEditText, so the view with ID et_phone_number must be that class or a subclass.
   * The assignment in bind relies on the generic findViewById result matching this type.
   */
  @NonNull
  public final PhoneEditText etPhoneNumber;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSelectProtocol;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDoctorCooperationProtocol;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvSetting;

  /**
   * Plain View type, so any view class with ID view_lin satisfies the lookup.
   */
  @NonNull
  public final View viewLin;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneEditText etPhoneNumber, @NonNull ImageView ivDel,
      @NonNull ImageView ivSelectProtocol, @NonNull TextView tvCountryCode,
      @NonNull TextView tvDoctorCooperationProtocol, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvNext, @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvSetting,
      @NonNull View viewLin) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.ivDel = ivDel;
    this.ivSelectProtocol = ivSelectProtocol;
    this.tvCountryCode = tvCountryCode;
    this.tvDoctorCooperationProtocol = tvDoctorCooperationProtocol;
    this.tvLoginTitle = tvLoginTitle;
    this.tvNext = tvNext;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvSetting = tvSetting;
    this.viewLin = viewLin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and is inflated without container layout params.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here. Attaching is left to the
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the same order as the constructor parameters, and the first null ends the
      // block. For example, with tv_next missing, tv_privacy_protocol, tv_setting and view_lin are
      // never searched.
      id = R.id.et_phone_number;
      PhoneEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_select_protocol;
      ImageView ivSelectProtocol = rootView.findViewById(id);
      if (ivSelectProtocol == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_doctor_cooperation_protocol;
      TextView tvDoctorCooperationProtocol = rootView.findViewById(id);
      if (tvDoctorCooperationProtocol == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_lin;
      View viewLin = rootView.findViewById(id);
      if (viewLin == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, etPhoneNumber, ivDel,
          ivSelectProtocol, tvCountryCode, tvDoctorCooperationProtocol, tvLoginTitle, tvNext,
          tvPrivacyProtocol, tvSetting, viewLin);
    }
    // Reached only by a break. id then holds the failed ID, and getResourceName renders it as
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
