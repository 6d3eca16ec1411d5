/*
 * Gives typed access to the views of R.layout.fragment_message. Its ConstraintLayout root holds a
 * SmartRefreshLayout, a RecyclerView, three ImageViews, two LinearLayouts and four TextViews. Both
 * inflate overloads create the layout and end in bind. bind resolves each view by id under the
 * root and calls the private constructor only when all eleven are found; otherwise it throws
 * NullPointerException naming the missing id. After construction nothing changes: every view field
 * is public and final, and the root is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.medical.expert.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return the concrete layout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final ImageView ivMessageMore;

  @NonNull
  public final LinearLayout llPushClose;

  @NonNull
  public final ImageView ivPushClose;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvOpenMessagePush;

  @NonNull
  public final TextView tvReload;

  /**
   * SmartRefreshLayout comes from the imported com.scwang refresh library, not from the Android
   * framework or AndroidX.
   */
  @NonNull
  public final SmartRefreshLayout refreshMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share a type, so swapping two ImageView or TextView
   * arguments still compiles but binds the wrong view. Parameters and fields follow the layout
   * ids.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivMessageMore, @NonNull ImageView ivPushClose,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llPushClose,
      @NonNull SmartRefreshLayout refreshMessage, @NonNull RecyclerView rvMessage,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvOpenMessagePush, @NonNull TextView tvReload,
      @NonNull TextView tvTitle) {
    // Each argument goes into the field of the same name; the fields are final, so this is the
    // only place they are set.
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivMessageMore = ivMessageMore;
    this.ivPushClose = ivPushClose;
    this.llEmpty = llEmpty;
    this.llPushClose = llPushClose;
    this.refreshMessage = refreshMessage;
    this.rvMessage = rvMessage;
    this.tvErrorMsg = tvErrorMsg;
    this.tvOpenMessagePush = tvOpenMessagePush;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get a ConstraintLayout
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build LayoutParams for the root, so the layout_
   * attributes on the XML root element are not kept, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than the
    // parent, which bind needs for its cast; a non-null parent is still used to build matching
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Attaching here, after inflation, gives the same tree as inflating with attachToRoot true
    // while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the eleven ids, and findViewById also matches the view
   * itself; the root must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block sends every failed lookup to the single error path below; id is set before
    // each lookup, so after a break it holds the id that was not found.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // For example, if iv_empty is found but iv_message_more is not, the break leaves id equal to
      // R.id.iv_message_more, that name goes into the exception, and the later ids are never
      // searched.
      id = R.id.iv_message_more;
      ImageView ivMessageMore = rootView.findViewById(id);
      if (ivMessageMore == null) {
        break missingId;
      }

      id = R.id.iv_push_close;
      ImageView ivPushClose = rootView.findViewById(id);
      if (ivPushClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_push_close;
      LinearLayout llPushClose = rootView.findViewById(id);
      if (llPushClose == null) {
        break missingId;
      }

      id = R.id.refresh_message;
      SmartRefreshLayout refreshMessage = rootView.findViewById(id);
      if (refreshMessage == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = rootView.findViewById(id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_open_message_push;
      TextView tvOpenMessagePush = rootView.findViewById(id);
      if (tvOpenMessagePush == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; arguments follow the constructor's
      // parameter order, which differs from the field declaration order.
      return new FragmentMessageBinding((ConstraintLayout) rootView, ivEmpty, ivMessageMore,
          ivPushClose, llEmpty, llPushClose, refreshMessage, rvMessage, tvErrorMsg,
          tvOpenMessagePush, tvReload, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // id as declared rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
