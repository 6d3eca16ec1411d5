/*
 * Binds layout check_patient_more_actions, a LinearLayout holding one RecyclerView, to a typed
 * object. Both inflate methods inflate the layout and pass its root to bind, which looks up the
 * single required view and throws if it is absent. Otherwise bind returns an instance whose fields
 * stay fixed for its lifetime.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * Binding for check_patient_more_actions. The field rvPatient is looked up by id rv_patient, so
 * a renamed id must also be renamed here.
 */
public final class CheckPatientMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPatient;

  private CheckPatientMoreActionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPatient) {
    this.rootView = rootView;
    this.rvPatient = rvPatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckPatientMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckPatientMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_patient_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckPatientMoreActionsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.rv_patient;
      RecyclerView rvPatient = rootView.findViewById(id);
      if (rvPatient == null) {
        break missingId;
      }

      return new CheckPatientMoreActionsBinding((LinearLayout) rootView, rvPatient);
    }
    // getResourceName turns the integer id into a package:type/entry string, so a missing
    // rv_patient is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
