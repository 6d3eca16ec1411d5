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
   * Each TextView here is found by an id of the form tv_*, for example deleteChatHistoryText by
   * tv_delete_chat_history.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteChatHistoryText;

  @NonNull
  public final TextView feedBackText;

  @NonNull
  public final TextView pullBackText;

  private DialogChatingMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView deleteChatHistoryText,
      @NonNull TextView feedBackText, @NonNull TextView pullBackText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deleteChatHistoryText = deleteChatHistoryText;
    this.feedBackText = feedBackText;
    this.pullBackText = pullBackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatingMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatingMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so parent layout params still apply. A
    // null parent with attachToParent true throws at addView.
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
    // The four ids are checked in order: cancel, delete history, feedback, pull back. The first
    // missing one ends the block and is the only one named.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_delete_chat_history;
      TextView deleteChatHistoryText = rootView.findViewById(id);
      if (deleteChatHistoryText == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView feedBackText = rootView.findViewById(id);
      if (feedBackText == null) {
        break missingId;
      }

      id = R.id.tv_pull_back;
      TextView pullBackText = rootView.findViewById(id);
      if (pullBackText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new DialogChatingMoreActionBinding((LinearLayout) rootView, cancelText,
          deleteChatHistoryText, feedBackText, pullBackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
