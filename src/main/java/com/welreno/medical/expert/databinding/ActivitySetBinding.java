/*
 * Gives typed access to the views of the activity_set layout: the inflate methods inflate that
 * resource and pass the root to bind, which finds eight required TextViews by ID and only then
 * builds the binding through the private constructor. Since bind throws on the first missing view,
 * a binding never holds a null field, and the view references it holds stay fixed for its
 * lifetime.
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
 * A view binding class for the layout {@code activity_set.xml}. Provides access to the
 * views and the root object for that layout, as defined in the layout XML.
 *
 * <p>This class should not be instantiated directly. It should instead be acquired via one of the
 * {@code inflate} methods or {@code bind}.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, known to be a LinearLayout once the cast in bind succeeds, and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCleanCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMsgNotify;

  @NonNull
  public final TextView tvOnlineConsultProtocol;

  @NonNull
  public final TextView tvPersonaliseSet;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvVersion;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCleanCache,
      @NonNull TextView tvLogout, @NonNull TextView tvMsgNotify,
      @NonNull TextView tvOnlineConsultProtocol, @NonNull TextView tvPersonaliseSet,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvSignOut,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvCleanCache = tvCleanCache;
    this.tvLogout = tvLogout;
    this.tvMsgNotify = tvMsgNotify;
    this.tvOnlineConsultProtocol = tvOnlineConsultProtocol;
    this.tvPersonaliseSet = tvPersonaliseSet;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvSignOut = tvSignOut;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return ActivitySetBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets one path serve both cases;
    // when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySetBinding.bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share the same pattern: record the ID, search the root's subtree, and
    // break on null. If tv_version alone is missing, the first seven succeed, the break leaves id
    // at R.id.tv_version, and the message names that view.
    missingId: {
      id = R.id.tv_clean_cache;
      TextView tvCleanCache = rootView.findViewById(id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_msg_notify;
      TextView tvMsgNotify = rootView.findViewById(id);
      if (tvMsgNotify == null) {
        break missingId;
      }

      id = R.id.tv_online_consult_protocol;
      TextView tvOnlineConsultProtocol = rootView.findViewById(id);
      if (tvOnlineConsultProtocol == null) {
        break missingId;
      }

      id = R.id.tv_personalise_set;
      TextView tvPersonaliseSet = rootView.findViewById(id);
      if (tvPersonaliseSet == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = rootView.findViewById(id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Runs only after all eight TextViews were found; a root that is not a LinearLayout fails
      // the cast here.
      return new ActivitySetBinding((LinearLayout) rootView, tvCleanCache, tvLogout, tvMsgNotify,
          tvOnlineConsultProtocol, tvPersonaliseSet, tvPrivacyProtocol, tvSignOut, tvVersion);
    }
    // getResourceName converts the recorded ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
