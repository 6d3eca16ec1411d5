/*
 * Inflates or wraps the item_system_msg layout and holds its ConstraintLayout root plus five
 * children: ivMsgIcon, three TextViews and vMsgUnread as a plain View. Both inflate overloads pass
 * the new root to bind, which resolves the five ids in order. It constructs the holder through the
 * private constructor only when all are present; otherwise it throws with the first missing id's
 * name.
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

public final class ItemSystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgIcon;

  @NonNull
  public final TextView tvMsgDes;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final View vMsgUnread;

  private ItemSystemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMsgIcon,
      @NonNull TextView tvMsgDes, @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle,
      @NonNull View vMsgUnread) {
    this.rootView = rootView;
    this.ivMsgIcon = ivMsgIcon;
    this.tvMsgDes = tvMsgDes;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.vMsgUnread = vMsgUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind below receives the item's own root; attaching, if
    // requested, is done separately by addView.
    View root = inflater.inflate(R.layout.item_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMsgBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // The lookups run iv_msg_icon, tv_msg_des, tv_msg_time, tv_msg_title, v_msg_unread; for
    // example, a root lacking tv_msg_time and v_msg_unread fails at the third step and the message
    // names tv_msg_time.
    missingId: {
      id = R.id.iv_msg_icon;
      ImageView ivMsgIcon = rootView.findViewById(id);
      if (ivMsgIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_des;
      TextView tvMsgDes = rootView.findViewById(id);
      if (tvMsgDes == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.v_msg_unread;
      // vMsgUnread is looked up as a plain View, so no particular widget type is required under
      // v_msg_unread.
      View vMsgUnread = rootView.findViewById(id);
      if (vMsgUnread == null) {
        break missingId;
      }

      return new ItemSystemMsgBinding((ConstraintLayout) rootView, ivMsgIcon, tvMsgDes, tvMsgTime,
          tvMsgTitle, vMsgUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
