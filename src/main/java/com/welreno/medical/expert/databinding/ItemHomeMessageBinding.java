/*
 * Gives typed access to the views of R.layout.item_home_message: a ConstraintLayout root with one
 * ImageView and four TextViews. inflate creates the layout, adds it to the parent on request, and
 * passes it to bind. bind looks up the five views by id in a fixed order and stops at the first
 * one missing, throwing NullPointerException with that id's resource name; otherwise it constructs
 * the binding. Each view field is public and final.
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

public final class ItemHomeMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadNum;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Four parameters are TextView, so swapping two of them still compiles but binds the wrong view;
   * bind passes them in this order.
   */
  private ItemHomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUnreadNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUnreadNum = tvUnreadNum;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent-built LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMessageBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // A break from any check exits this block with id still holding the failed id, e.g.
    // R.id.tv_time when iv_user_avatar and tv_content are found but tv_time is not.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast requires a ConstraintLayout
      // root.
      return new ItemHomeMessageBinding((ConstraintLayout) rootView, ivUserAvatar, tvContent, tvTime,
          tvUnreadNum, tvUserName);
    }
    // The resource name replaces the numeric id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
