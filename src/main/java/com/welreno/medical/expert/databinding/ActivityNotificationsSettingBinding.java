/*
 * Gives typed access to the activity_notifications_setting layout: four ToggleButtons and one
 * TextView found under a LinearLayout root. inflate creates the views and calls bind, which
 * resolves each ID in turn. bind either builds the binding from all five views or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ActivityNotificationsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbMsgDetail;

  @NonNull
  public final ToggleButton tbShake;

  @NonNull
  public final ToggleButton tbViewNotify;

  @NonNull
  public final ToggleButton tbVoice;

  @NonNull
  public final TextView tvIsOpen;

  /**
   * All five views are non-null here because bind checks each one before calling.
   */
  private ActivityNotificationsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tbMsgDetail, @NonNull ToggleButton tbShake,
      @NonNull ToggleButton tbViewNotify, @NonNull ToggleButton tbVoice,
      @NonNull TextView tvIsOpen) {
    this.rootView = rootView;
    this.tbMsgDetail = tbMsgDetail;
    this.tbShake = tbShake;
    this.tbViewNotify = tbViewNotify;
    this.tbVoice = tbVoice;
    this.tvIsOpen = tvIsOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the optional addView below is the single attach point. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_notifications_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the remaining lookups and falls through to the throw, with
    // id still set to the ID of the failed lookup.
    missingId: {
      id = R.id.tb_msg_detail;
      ToggleButton tbMsgDetail = rootView.findViewById(id);
      if (tbMsgDetail == null) {
        break missingId;
      }

      id = R.id.tb_shake;
      ToggleButton tbShake = rootView.findViewById(id);
      if (tbShake == null) {
        break missingId;
      }

      id = R.id.tb_view_notify;
      ToggleButton tbViewNotify = rootView.findViewById(id);
      if (tbViewNotify == null) {
        break missingId;
      }

      id = R.id.tb_voice;
      ToggleButton tbVoice = rootView.findViewById(id);
      if (tbVoice == null) {
        break missingId;
      }

      id = R.id.tv_is_open;
      TextView tvIsOpen = rootView.findViewById(id);
      if (tvIsOpen == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root is one; a different root type raises
      // ClassCastException.
      return new ActivityNotificationsSettingBinding((LinearLayout) rootView, tbMsgDetail, tbShake,
          tbViewNotify, tbVoice, tvIsOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
