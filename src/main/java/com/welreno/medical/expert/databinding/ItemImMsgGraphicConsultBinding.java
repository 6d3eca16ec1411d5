/*
 * Gives typed access to four TextViews of R.layout.item_im_msg_graphic_consult under a
 * LinearLayout root. inflate creates the layout, adds it to the parent on request, and calls bind.
 * bind searches the root for tv_age, tv_des, tv_gender and tv_name in that order. It creates the
 * binding only if all four exist; otherwise it throws NullPointerException named after the first
 * missing id.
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

public final class ItemImMsgGraphicConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  /**
   * All four view parameters are TextView, so swapping two still compiles but binds the wrong
   * view; bind's constructor call follows this order.
   */
  private ItemImMsgGraphicConsultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAge,
      @NonNull TextView tvDes, @NonNull TextView tvGender, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAge = tvAge;
    this.tvDes = tvDes;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMsgGraphicConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMsgGraphicConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root; a non-null parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_im_msg_graphic_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMsgGraphicConsultBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view, e.g.
    // R.id.tv_gender when tv_age and tv_des are found; the later id is then not searched.
    missingId: {
      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemImMsgGraphicConsultBinding((LinearLayout) rootView, tvAge, tvDes, tvGender,
          tvName);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
