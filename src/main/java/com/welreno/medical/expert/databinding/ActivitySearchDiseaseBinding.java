/*
 * Binds the views of the activity_search_disease layout to typed fields: the inflate methods build
 * the view tree and hand its root to bind, which looks up nine child views by ID and passes them
 * with the root to the private constructor. A binding exists only when every view was found, since
 * bind throws before constructing otherwise, and its final fields keep the same view references
 * for its whole life.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.medical.expert.R;

/**
 * A view binding class for the layout {@code activity_search_disease.xml}. Provides access to the
 * views and the root object for that layout, as defined in the layout XML.
 *
 * <p>This class should not be instantiated directly. It should instead be acquired via one of the
 * {@code inflate} methods or {@code bind}.
 */
public final class ActivitySearchDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivCleanSearchContent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshSearchDisease;

  @NonNull
  public final RecyclerView rvSearchDisease;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * Only reached from bind after each argument has been checked for null, which is what backs the
   * NonNull annotations on the public fields.
   */
  private ActivitySearchDiseaseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivCleanSearchContent,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshSearchDisease, @NonNull RecyclerView rvSearchDisease,
      @NonNull TextView tvCancel, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivCleanSearchContent = ivCleanSearchContent;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.refreshSearchDisease = refreshSearchDisease;
    this.rvSearchDisease = rvSearchDisease;
    this.tvCancel = tvCancel;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from its XML layout
    // attributes.
    return ActivitySearchDiseaseBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from the parent, and the attaching happens in the step below; when attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySearchDiseaseBinding.bind(root);
  }

  @NonNull
  public static ActivitySearchDiseaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view, in this order, that was not found; for example, if the
    // EditText exists but the clear-button ImageView does not, id holds
    // R.id.iv_clean_search_content when the exception is built.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_clean_search_content;
      ImageView ivCleanSearchContent = rootView.findViewById(id);
      if (ivCleanSearchContent == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refresh_search_disease;
      SmartRefreshLayout refreshSearchDisease = rootView.findViewById(id);
      if (refreshSearchDisease == null) {
        break missingId;
      }

      id = R.id.rv_search_disease;
      RecyclerView rvSearchDisease = rootView.findViewById(id);
      if (rvSearchDisease == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the root passed to bind is some
      // other view type; it runs only after all nine lookups succeed.
      return new ActivitySearchDiseaseBinding((LinearLayout) rootView, etSearchContent,
          ivCleanSearchContent, ivEmpty, llEmpty, llSearch, refreshSearchDisease, rvSearchDisease,
          tvCancel, tvErrorMsg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the missing view by its layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
