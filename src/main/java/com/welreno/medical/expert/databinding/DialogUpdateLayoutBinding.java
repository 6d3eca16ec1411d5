/*
 * Keeps typed references to the twelve required children of the dialog_update_layout layout plus
 * its LinearLayout root. The inflate overloads inflate that layout and hand it to bind, or callers
 * with an existing view call bind themselves. bind resolves the children one id at a time and
 * gives up at the first that is absent. It then builds the instance through the private
 * constructor, so every public field is a non-null view from that tree. A failed lookup ends in a
 * NullPointerException naming the id, rather than a partly filled binding.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.view.DownProgressView;

public final class DialogUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout clProgress;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final LinearLayout llSure;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvBottomDesc;
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvUpdateContent;
  @NonNull
  public final TextView tvVersion;
  /**
   * This is the app's own DownProgressView rather than a framework or androidx widget, so the type
   * bind casts to depends on that class.
   */
  @NonNull
  public final DownProgressView vDownProgress;

  /**
   * The constructor is private, so instances come only from bind, which passes it nothing but
   * views it has already checked for null.
   */
  private DialogUpdateLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProgress,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSure,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvBottomDesc,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateContent,
      @NonNull TextView tvVersion,
      @NonNull DownProgressView vDownProgress
  ) {
    this.root = rootView;
    this.clProgress = clProgress;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llSure = llSure;
    this.progressBar = progressBar;
    this.tvBottomDesc = tvBottomDesc;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
    this.tvVersion = tvVersion;
    this.vDownProgress = vDownProgress;
  }

  /**
   * The return type narrows the interface's View to LinearLayout, so callers can use linear-layout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Each type must match the element type in the layout. v_down_progress in particular must be
   * declared as DownProgressView, or the lookup throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static DialogUpdateLayoutBinding bind(@NonNull View view) {
    // id always holds the id of the lookup in progress, so the code after the block reports
    // exactly the child that broke out. For example, a layout lacking only tv_version gets through
    // the first ten lookups and fails with id/tv_version in the message.
    int id;
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = view.findViewById(R.id.cl_progress);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = view.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = view.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_sure;
      LinearLayout llSure = view.findViewById(R.id.ll_sure);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = view.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = view.findViewById(R.id.tv_bottom_desc);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = view.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = view.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = view.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = view.findViewById(R.id.tv_update_content);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = view.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_down_progress;
      DownProgressView vDownProgress = view.findViewById(R.id.v_down_progress);
      if (vDownProgress == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the TextView type, so a swap would still compile but bind the wrong view to a field.
      return new DialogUpdateLayoutBinding((LinearLayout) view, clProgress, ivClose, llContent,
          llSure, progressBar, tvBottomDesc, tvConfirm, tvDesc, tvTitle, tvUpdateContent, tvVersion,
          vDownProgress);
    }
    // Only a break reaches this point. A successful run returns from inside the block.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from its layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root itself, which is
    // what bind expects. attachToParent true then calls addView on parent, so parent must be
    // non-null in that case.
    View view = inflater.inflate(R.layout.dialog_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return DialogUpdateLayoutBinding.bind(view);
  }
}
