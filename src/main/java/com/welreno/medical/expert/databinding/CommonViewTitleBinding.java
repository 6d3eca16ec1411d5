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
  /**
   * The root RelativeLayout is also exposed as titleBar, so rootView and titleBar are the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View titleDivider;

  /**
   * Other names the screens use for the same views: the bar, the back button, the title and the
   * divider.
   */
  @NonNull
  public final RelativeLayout titleLayout, ytBaseRoot;

  @NonNull
  public final ImageView backImage, ivBack, ytBack;

  @NonNull
  public final TextView ytTitle;

  @NonNull
  public final View vTitleLine;

  private CommonViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView backButton, @NonNull RelativeLayout titleBar, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
    this.titleLayout = this.ytBaseRoot = titleBar;
    this.backImage = this.ivBack = this.ytBack = backButton;
    this.ytTitle = titleText;
    this.vTitleLine = titleDivider;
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
    // Attaching happens below rather than inside inflate, so the parent's layout params still
    // apply. attachToParent true with a null parent throws at addView.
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
    missingId: {
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The title bar is the root itself, so it needs no lookup and can never be reported missing.
      // id still holds v_back here, but nothing reads it because no break follows.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.v_title_line;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new CommonViewTitleBinding((RelativeLayout) rootView, titleText, backButton, titleBar, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
