/*
 * Keeps direct references to the views of the dialog_select_electronic_signature layout, so
 * callers need no repeated lookups. Either inflate overload inflates that layout and passes the
 * result to bind. Callers that already hold an inflated view can call bind directly. bind finds
 * the six required children by id, takes the passed view itself as the LinearLayout root, and
 * hands everything to the private constructor. A built instance therefore refers only to views of
 * one inflated tree, and none of its fields is null.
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

public final class DialogSelectElectronicSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout clExample;
  @NonNull
  public final ImageView ivExample;
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final TextView tvAlbum;
  @NonNull
  public final TextView tvCamera;
  @NonNull
  public final TextView tvCancel;

  private DialogSelectElectronicSignatureBinding(
      @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExample,
      @NonNull ImageView ivExample,
      @NonNull LinearLayout llTitle,
      @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera,
      @NonNull TextView tvCancel
  ) {
    this.root = rootView;
    this.clExample = clExample;
    this.ivExample = ivExample;
    this.llTitle = llTitle;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSelectElectronicSignatureBinding bind(@NonNull View view) {
    // id is updated before each lookup so that after a break it still names the view that was not
    // found. For example, if cl_example, iv_example and ll_title are found but tv_album is not, id
    // holds R.id.tv_album, and the message ends with id/tv_album.
    int id;
    missingId: {
      id = R.id.cl_example;
      ConstraintLayout clExample = view.findViewById(R.id.cl_example);
      if (clExample == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = view.findViewById(R.id.iv_example);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = view.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = view.findViewById(R.id.tv_album);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = view.findViewById(R.id.tv_camera);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = view.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is the view passed in, not a lookup result, so bind throws ClassCastException
      // when that view is not a LinearLayout.
      return new DialogSelectElectronicSignatureBinding(
          (LinearLayout) view,
          clExample,
          ivExample,
          llTitle,
          tvAlbum,
          tvCamera,
          tvCancel
      );
    }
    // This is reached only by a break, and getResourceName returns the full package:type/entry
    // name of the failing id.
    String missingResourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }

  @NonNull
  public static DialogSelectElectronicSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectElectronicSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent,
    // while a given parent still shapes the root's layout params. Attaching is done by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.dialog_select_electronic_signature, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return DialogSelectElectronicSignatureBinding.bind(view);
  }
}
