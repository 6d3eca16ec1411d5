/*
 * Binds the amount layout: a LinearLayout root holding a decrease Button, an increase Button and
 * an EditText. inflate loads the layout and calls bind. bind finds the three children by ID in
 * that order and builds the binding, or throws naming the first one that is absent.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

public final class ViewAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDecrease;

  @NonNull
  public final Button btnIncrease;

  @NonNull
  public final EditText etAmount;

  private ViewAmountBinding(@NonNull LinearLayout rootView, @NonNull Button btnDecrease,
      @NonNull Button btnIncrease, @NonNull EditText etAmount) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false and a parent given, the root keeps layout params derived from the
   * parent without being added, leaving the caller to attach it.
   */
  @NonNull
  public static ViewAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDecrease;
      Button btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      Button btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      // Checked last, so with both buttons found but etAmount absent, id holds R.id.etAmount when
      // the block is left and the message names that entry.
      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewAmountBinding((LinearLayout) rootView, btnDecrease, btnIncrease, etAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
