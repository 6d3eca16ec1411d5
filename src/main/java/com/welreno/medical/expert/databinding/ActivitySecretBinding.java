/*
 * Maps the activity_secret layout onto typed fields: inflate builds the view tree, and bind
 * collects six required child views by ID (a Button, a LinearLayout and four TextViews) before
 * calling the private constructor. If any is absent, bind throws instead of returning, so every
 * field of a returned binding refers to a view found under the given root.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * A view binding class for the layout {@code activity_secret.xml}. Provides access to the
 * views and the root object for that layout, as defined in the layout XML.
 *
 * <p>This class should not be instantiated directly. It should instead be acquired via one of the
 * {@code inflate} methods or {@code bind}.
 */
public final class ActivitySecretBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final LinearLayout secretBottomText;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUseProtocol;

  @NonNull
  public final TextView userSecretDesc;

  private ActivitySecretBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull LinearLayout secretBottomText, @NonNull TextView tvDisagree,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvUseProtocol,
      @NonNull TextView userSecretDesc) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.secretBottomText = secretBottomText;
    this.tvDisagree = tvDisagree;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUseProtocol = tvUseProtocol;
    this.userSecretDesc = userSecretDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root
    // itself.
    return ActivitySecretBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params while
    // keeping the addView step under this method's control; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySecretBinding.bind(root);
  }

  @NonNull
  public static ActivitySecretBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run in field order and id is set before each one, so on a break it names the
    // first absent view; for example, a layout lacking both tv_disagree and tv_use_protocol is
    // reported as missing tv_disagree only.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.secret_bottom_text;
      LinearLayout secretBottomText = rootView.findViewById(id);
      if (secretBottomText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_use_protocol;
      TextView tvUseProtocol = rootView.findViewById(id);
      if (tvUseProtocol == null) {
        break missingId;
      }

      id = R.id.user_secret_desc;
      TextView userSecretDesc = rootView.findViewById(id);
      if (userSecretDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws a ClassCastException if bind received a
      // different view type.
      return new ActivitySecretBinding((ConstraintLayout) rootView, btnAgree, secretBottomText,
          tvDisagree, tvPrivacyProtocol, tvUseProtocol, userSecretDesc);
    }
    // The error path resolves the stored ID to its full resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
