package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * A view binding class for the layout {@code activity_web.xml}. Provides access to the
 * views and the root object for that layout, as defined in the layout XML.
 *
 * <p>This class should not be instantiated directly. It should instead be acquired via one of the
 * {@code inflate} methods or {@code bind}.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind after both lookups succeeded, so pb and webView are never null.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pb,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityWebBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view separately, instead of letting the inflater attach it, keeps the returned
    // root as the inflated layout's root. attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityWebBinding.bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view. pb is checked before webView, so pb
    // is reported when both are missing.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of activity_web is not a ConstraintLayout.
      return new ActivityWebBinding((ConstraintLayout) rootView, pb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
