/*
 * Binds layout dialog_contract_service to typed fields for a content text, cancel and confirm
 * texts and a separator under a LinearLayout root. Its fields, ids and lookup order match
 * DialogBaseBinding, but inflate loads a different layout resource. The two layouts can therefore
 * differ in anything except those four ids and the root type.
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

public final class DialogContractServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vSplitLine;

  private DialogContractServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvOk,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into layout params for
    // that parent, even though attaching is left to the next lines.
    View root = inflater.inflate(R.layout.dialog_contract_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractServiceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // findViewById searches rootView and its descendants, so the ids may sit at any depth; the
    // lookups stop at the first null.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_split_line;
      View vSplitLine = rootView.findViewById(id);
      if (vSplitLine == null) {
        break missingId;
      }

      return new DialogContractServiceBinding((LinearLayout) rootView, tvCancel, tvContent, tvOk,
          vSplitLine);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing tv_ok yields
    // a message ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
