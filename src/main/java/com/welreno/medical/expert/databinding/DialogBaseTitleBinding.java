/*
 * Maps layout dialog_base_title, a LinearLayout root with title, content, cancel and confirm texts
 * plus a separator line, to typed fields. It repeats the field set of DialogBaseBinding with one
 * more field, tvTitle, and is built the same way. An inflate method inflates the layout and passes
 * the root to bind, which checks all five ids before calling the private constructor.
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

/**
 * 常用基础弹窗，带有标题
 */
public final class DialogBaseTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSplitLine;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private DialogBaseTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Five lookups run in the order tv_cancel, tv_content, tv_ok, tv_title, v_split_line; with
    // tv_title and v_split_line both absent, the message names tv_title only.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_split_line;
      View vSplitLine = rootView.findViewById(id);
      if (vSplitLine == null) {
        break missingId;
      }

      return new DialogBaseTitleBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk, tvTitle,
          vSplitLine);
    }
    // Reached only through a break, when id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
