/*
 * Gives typed access to the ImageView and TextView of R.layout.item_disease under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up iv_disease_check and
 * then tv_disease under the given view. It calls the private constructor only when both exist;
 * otherwise it throws NullPointerException with the resource name of the first absent id. The two
 * overloads differ only in that the one-argument form passes a null parent and false.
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

/**
 * Holds the views of R.layout.item_disease. The id iv_disease_check is exposed as ivDiseaseCheck and
 * tv_disease as tvDisease.
 */
public final class ItemDiseaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDiseaseCheck;

  @NonNull
  public final TextView tvDisease;

  private ItemDiseaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDiseaseCheck, @NonNull TextView tvDisease) {
    this.rootView = rootView;
    this.ivDiseaseCheck = ivDiseaseCheck;
    this.tvDisease = tvDisease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built for the root, so the layout_ attributes of its XML
    // root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build LayoutParams; the addView below does the
    // attaching, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so when a break lands below it names the id that was not
    // found, e.g. R.id.tv_disease if iv_disease_check is found and tv_disease is not.
    missingId: {
      id = R.id.iv_disease_check;
      ImageView ivDiseaseCheck = rootView.findViewById(id);
      if (ivDiseaseCheck == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = rootView.findViewById(id);
      if (tvDisease == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ItemDiseaseBinding((ConstraintLayout) rootView, ivDiseaseCheck, tvDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
