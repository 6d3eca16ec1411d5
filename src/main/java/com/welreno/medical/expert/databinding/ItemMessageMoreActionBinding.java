/*
 * Inflates or wraps the item_message_more_action layout and keeps its LinearLayout root and the
 * single tvAction TextView. With one lookup, bind either returns a holder or throws naming
 * tv_action, so callers can use tvAction without a null check.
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

public final class ItemMessageMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  private ItemMessageMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageMoreActionBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      // id is set before the lookup so that, on failure, the error path below reports tv_action.
      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      return new ItemMessageMoreActionBinding((LinearLayout) rootView, tvAction);
    }
    // getResourceName converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
