/*
 * Binds layout dialog_get_permission to typed fields: a nested LinearLayout, four TextViews and
 * the LinearLayout root. Both inflate methods end in bind, which resolves the five ids in a fixed
 * order and throws on the first missing one, naming it. Only a fully resolved set reaches the
 * private constructor, so no field of a returned instance is null.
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
 * 基础权限请求弹窗
 */
public final class DialogGetPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ll_permission; if the root itself carried that id, findViewById would return the
   * root, since it checks the view before its children.
   */
  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final TextView tvPermissionNext;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvSecondTitlePermission;

  @NonNull
  public final TextView tvTitlePermission;

  private DialogGetPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPermission, @NonNull TextView tvPermissionNext,
      @NonNull TextView tvPhoneState, @NonNull TextView tvSecondTitlePermission,
      @NonNull TextView tvTitlePermission) {
    this.rootView = rootView;
    this.llPermission = llPermission;
    this.tvPermissionNext = tvPermissionNext;
    this.tvPhoneState = tvPhoneState;
    this.tvSecondTitlePermission = tvSecondTitlePermission;
    this.tvTitlePermission = tvTitlePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPermissionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_permission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_next;
      TextView tvPermissionNext = rootView.findViewById(id);
      if (tvPermissionNext == null) {
        break missingId;
      }

      // The id is spelled tv_phone_State with a capital S, and R.id names are case-sensitive, so
      // the layout must use exactly that spelling.
      id = R.id.tv_phone_State;
      TextView tvPhoneState = rootView.findViewById(id);
      if (tvPhoneState == null) {
        break missingId;
      }

      id = R.id.tv_second_title_permission;
      TextView tvSecondTitlePermission = rootView.findViewById(id);
      if (tvSecondTitlePermission == null) {
        break missingId;
      }

      id = R.id.tv_title_permission;
      TextView tvTitlePermission = rootView.findViewById(id);
      if (tvTitlePermission == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogGetPermissionBinding((LinearLayout) rootView, llPermission,
          tvPermissionNext, tvPhoneState, tvSecondTitlePermission, tvTitlePermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name; for example, the message ends in
    // id/tv_title_permission when only that last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
