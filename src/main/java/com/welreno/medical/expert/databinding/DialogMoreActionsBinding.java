/*
 * Binds layout dialog_more_actions, a LinearLayout root holding one RecyclerView, to a typed
 * object. The inflate methods inflate the layout and call bind, which checks for the single
 * required view and either throws or builds the binding through the private constructor.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class DialogMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvActions is found by id rv_actions, so a renamed id must also be renamed here.
   */
  @NonNull
  public final RecyclerView rvActions;

  private DialogMoreActionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvActions) {
    this.rootView = rootView;
    this.rvActions = rvActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreActionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_actions;
      RecyclerView rvActions = rootView.findViewById(id);
      if (rvActions == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type; a different root throws
      // ClassCastException.
      return new DialogMoreActionsBinding((LinearLayout) rootView, rvActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when rv_actions was not found, and the message gives its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
