package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.medical.expert.R;

/**
 * A view binding class for the layout {@code activity_system_msg.xml}. Provides access to the
 * views and the root object for that layout, as defined in the layout XML.
 *
 * <p>This class should not be instantiated directly. It should instead be acquired via one of the
 * {@code inflate} methods or {@code bind}.
 */
public final class ActivitySystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshSystemMsg;

  @NonNull
  public final RecyclerView rvSystemMsg;

  /**
   * bind checks both views before calling this, so refreshSystemMsg and rvSystemMsg are never
   * null.
   */
  private ActivitySystemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshSystemMsg, @NonNull RecyclerView rvSystemMsg) {
    this.rootView = rootView;
    this.refreshSystemMsg = refreshSystemMsg;
    this.rvSystemMsg = rvSystemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySystemMsgBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method returns the layout root rather than the parent. A true
    // attachToParent requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySystemMsgBinding.bind(root);
  }

  @NonNull
  public static ActivitySystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id at that view's ID. refreshSystemMsg is checked first,
    // so it is the one reported if both are absent.
    missingId: {
      id = R.id.refresh_system_msg;
      SmartRefreshLayout refreshSystemMsg = rootView.findViewById(id);
      if (refreshSystemMsg == null) {
        break missingId;
      }

      id = R.id.rv_system_msg;
      RecyclerView rvSystemMsg = rootView.findViewById(id);
      if (rvSystemMsg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ActivitySystemMsgBinding((ConstraintLayout) rootView, refreshSystemMsg,
          rvSystemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
