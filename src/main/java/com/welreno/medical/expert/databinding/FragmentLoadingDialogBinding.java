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
 * Holds the root and the single text view of fragment_loading_dialog.
 */
public final class FragmentLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLoadContent;

  private FragmentLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadContent) {
    this.root = rootView;
    this.tvLoadContent = tvLoadContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * One required lookup. A layout without tv_load_content fails with that name in the
   * NullPointerException message, and a root other than LinearLayout fails the cast.
   */
  @NonNull
  public static FragmentLoadingDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.tv_load_content;
      TextView tvLoadContent = (TextView) view.findViewById(R.id.tv_load_content);
      if (tvLoadContent == null) {
        break missingId;
      }

      return new FragmentLoadingDialogBinding((LinearLayout) view, tvLoadContent);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root rather than parent, which bind needs.
    View view = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return FragmentLoadingDialogBinding.bind(view);
  }
}
