/*
 * Binds layout common_view_title, a RelativeLayout root with a title TextView, a back ImageView
 * and a divider view, to typed fields. The inflate methods inflate and then call bind, and bind
 * can also wrap a root inflated elsewhere, as long as that root is a RelativeLayout holding all
 * three ids.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * 公共标题
 */
public final class CommonViewTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vBack;

  /**
   * Declared as plain View, so the element with id v_title_line may be of any view type.
   */
  @NonNull
  public final View vTitleLine;

  private CommonViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView vBack, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Lookups run in the order tv_title, v_back, v_title_line; if both v_back and v_title_line are
    // missing, only v_back is named, because the block is left at the first null.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_back;
      ImageView vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new CommonViewTitleBinding((RelativeLayout) rootView, tvTitle, vBack, vTitleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
