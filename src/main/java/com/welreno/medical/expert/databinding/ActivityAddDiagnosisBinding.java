package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.medical.expert.R;

/**
 * Binds R.layout.activity_add_diagnosis: the disease search entry, the disease list in its
 * refresh layout and the confirm button.
 */
public final class ActivityAddDiagnosisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshDisease;

  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final TextView tvReturnDiagnosis;

  @NonNull
  public final TextView tvSearchDisease;

  private ActivityAddDiagnosisBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshDisease, @NonNull RecyclerView rvDisease,
      @NonNull TextView tvReturnDiagnosis, @NonNull TextView tvSearchDisease) {
    this.rootView = rootView;
    this.refreshDisease = refreshDisease;
    this.rvDisease = rvDisease;
    this.tvReturnDiagnosis = tvReturnDiagnosis;
    this.tvSearchDisease = tvSearchDisease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDiagnosisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_disease;
      SmartRefreshLayout refreshDisease = rootView.findViewById(id);
      if (refreshDisease == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = rootView.findViewById(id);
      if (rvDisease == null) {
        break missingId;
      }

      id = R.id.tv_return_diagnosis;
      TextView tvReturnDiagnosis = rootView.findViewById(id);
      if (tvReturnDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_search_disease;
      TextView tvSearchDisease = rootView.findViewById(id);
      if (tvSearchDisease == null) {
        break missingId;
      }

      return new ActivityAddDiagnosisBinding((LinearLayout) rootView, refreshDisease, rvDisease,
          tvReturnDiagnosis, tvSearchDisease);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
