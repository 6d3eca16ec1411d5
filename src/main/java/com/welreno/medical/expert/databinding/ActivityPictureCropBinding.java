/*
 * Binds the activity_picture_crop layout, whose ConstraintLayout root holds a UCropView and five
 * other views, to final fields. inflate builds the tree and hands it to bind, which finds the six
 * views by ID in order. If any view is missing, bind throws a NullPointerException naming the
 * first absent ID rather than returning a partial binding.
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
import com.welreno.medical.expert.view.crop.UCropView;

public final class ActivityPictureCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Typed as the custom UCropView, so the view with ID crop_view must be that class or a subclass
   * for the lookup to assign.
   */
  @NonNull
  public final UCropView cropView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  private ActivityPictureCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull UCropView cropView, @NonNull ImageView ivRotate,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.cropView = cropView;
    this.ivRotate = ivRotate;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at inflation. The explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureCropBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps to the throw below with id set to the missing view's ID. For
    // example, a missing iv_rotate leaves tv_cancel, tv_ok and tv_reset unchecked.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.crop_view;
      UCropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches the declared root type; any other root type throws
      // ClassCastException here.
      return new ActivityPictureCropBinding((ConstraintLayout) rootView, clBottom, cropView,
          ivRotate, tvCancel, tvOk, tvReset);
    }
    // getResourceName makes the message readable by naming the ID instead of printing its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
