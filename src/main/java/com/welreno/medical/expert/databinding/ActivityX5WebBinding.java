/*
 * Binds the views of layout activity_x5_web to typed fields: a ProgressBar, a SmartRefreshLayout
 * and a WebView under a ConstraintLayout root. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root to bind
 * directly. bind checks every required view and builds the object through the private constructor,
 * so no field of a returned instance is null.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.welreno.medical.expert.R;

public final class ActivityX5WebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Typed as the WebView class imported above rather than the platform's android.webkit.WebView,
   * so its methods are those of that library.
   */
  @NonNull
  public final WebView webView;

  private ActivityX5WebBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb,
      @NonNull SmartRefreshLayout refresh, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.refresh = refresh;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params for the
    // root; the attaching happens on the next lines, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_x5_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityX5WebBinding((ConstraintLayout) rootView, pb, refresh, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
