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

/**
 * Holds the views of fragment_me. Shares ids such as iv_doctor_avatar and tv_doctor_name with
 * fragment_home. Lookups stay under this root, so the two bindings never pick up each other's
 * views.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBalanceHide;
  @NonNull
  public final ImageView ivDoctorAvatar;
  @NonNull
  public final LinearLayout llAccount;
  @NonNull
  public final LinearLayout llDoctorAvatar;
  @NonNull
  public final TextView tvBalance;
  @NonNull
  public final TextView tvDoctorName;
  @NonNull
  public final TextView tvElectronicSignature;
  @NonNull
  public final TextView tvJobTitle;
  @NonNull
  public final TextView tvQueryMoneyDetails;
  @NonNull
  public final TextView tvSet;

  private FragmentMeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBalanceHide,
      @NonNull ImageView ivDoctorAvatar,
      @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llDoctorAvatar,
      @NonNull TextView tvBalance,
      @NonNull TextView tvDoctorName,
      @NonNull TextView tvElectronicSignature,
      @NonNull TextView tvJobTitle,
      @NonNull TextView tvQueryMoneyDetails,
      @NonNull TextView tvSet
  ) {
    this.root = rootView;
    this.ivBalanceHide = ivBalanceHide;
    this.ivDoctorAvatar = ivDoctorAvatar;
    this.llAccount = llAccount;
    this.llDoctorAvatar = llDoctorAvatar;
    this.tvBalance = tvBalance;
    this.tvDoctorName = tvDoctorName;
    this.tvElectronicSignature = tvElectronicSignature;
    this.tvJobTitle = tvJobTitle;
    this.tvQueryMoneyDetails = tvQueryMoneyDetails;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Ten required lookups; the first that returns null ends the block with id still set to it. If a
   * layout holds two views with the same id, findViewById returns the first one its traversal
   * reaches.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.iv_balance_hide;
      ImageView ivBalanceHide = (ImageView) view.findViewById(R.id.iv_balance_hide);
      if (ivBalanceHide == null) {
        break missingId;
      }

      id = R.id.iv_doctor_avatar;
      ImageView ivDoctorAvatar = (ImageView) view.findViewById(R.id.iv_doctor_avatar);
      if (ivDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = (LinearLayout) view.findViewById(R.id.ll_account);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_doctor_avatar;
      LinearLayout llDoctorAvatar = (LinearLayout) view.findViewById(R.id.ll_doctor_avatar);
      if (llDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = (TextView) view.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_electronic_signature;
      TextView tvElectronicSignature = (TextView) view.findViewById(R.id.tv_electronic_signature);
      if (tvElectronicSignature == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = (TextView) view.findViewById(R.id.tv_job_title);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_query_money_details;
      TextView tvQueryMoneyDetails = (TextView) view.findViewById(R.id.tv_query_money_details);
      if (tvQueryMoneyDetails == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = (TextView) view.findViewById(R.id.tv_set);
      if (tvSet == null) {
        break missingId;
      }

      // All ten views were found. The root must be a ConstraintLayout, or this cast throws.
      return new FragmentMeBinding((ConstraintLayout) view, ivBalanceHide, ivDoctorAvatar,
          llAccount, llDoctorAvatar, tvBalance, tvDoctorName, tvElectronicSignature, tvJobTitle,
          tvQueryMoneyDetails, tvSet);
    }
    // Reached only by a break, where id names the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent, so the root's layout_ attributes are not applied against any container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is this layout's root, which bind expects; true would return
    // parent.
    View view = inflater.inflate(R.layout.fragment_me, parent, false);
    // Needs a non-null parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentMeBinding.bind(view);
  }
}
