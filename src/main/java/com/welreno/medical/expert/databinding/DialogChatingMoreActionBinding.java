/*
 * Binds layout dialog_chating_more_action, a LinearLayout root with four TextView entries, to
 * typed fields. Callers inflate through either inflate method or pass an existing root to bind.
 * bind fetches the four views in field order and, if any is absent, throws before an instance is
 * built, so a returned binding always holds all four.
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
 * 聊天页更多操作
 */
public final class DialogChatingMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView here is found by an id of the form tv_*, for example tvDeleteChatHistory by
   * tv_delete_chat_history.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteChatHistory;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvPullBack;

  private DialogChatingMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDeleteChatHistory,
      @NonNull TextView tvFeedBack, @NonNull TextView tvPullBack) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDeleteChatHistory = tvDeleteChatHistory;
    this.tvFeedBack = tvFeedBack;
    this.tvPullBack = tvPullBack;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatingMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing getRoot() in the view tree is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatingMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chating_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatingMoreActionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // If several entries are missing, the exception names only the first in the order tv_cancel,
    // tv_delete_chat_history, tv_feed_back, tv_pull_back; for example, with tv_feed_back and
    // tv_pull_back both gone it names tv_feed_back.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_chat_history;
      TextView tvDeleteChatHistory = rootView.findViewById(id);
      if (tvDeleteChatHistory == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_pull_back;
      TextView tvPullBack = rootView.findViewById(id);
      if (tvPullBack == null) {
        break missingId;
      }

      return new DialogChatingMoreActionBinding((LinearLayout) rootView, tvCancel,
          tvDeleteChatHistory, tvFeedBack, tvPullBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
