package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * Binds R.layout.activity_country_list: a back button above the country list. The screen runs
 * without the base title bar, so it carries its own back button.
 */
public final class ActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vBack;

  @NonNull
  public final RecyclerView rvCountry;

  private ActivityCountryListBinding(@NonNull LinearLayout rootView, @NonNull ImageView vBack,
      @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.vBack = vBack;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_back;
      ImageView vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = rootView.findViewById(id);
      if (rvCountry == null) {
        break missingId;
      }

      return new ActivityCountryListBinding((LinearLayout) rootView, vBack,
          rvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
