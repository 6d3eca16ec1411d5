/*
 * Holds typed references to the views of the activity_search_medicine layout. Either inflate
 * method builds the view tree from that resource and passes its root to bind, which finds nine
 * required child views by ID in a fixed order and only then calls the private constructor, so no
 * binding exists with a missing view. Callers read the public final fields directly, and getRoot
 * returns the LinearLayout root that holds them.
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
 * A view binding class for the layout {@code activity_search_medicine.xml}. Provides access to the
 * views and the root object for that layout, as defined in the layout XML.
 *
 * <p>This class should not be instantiated directly. It should instead be acquired via one of the
 * {@code inflate} methods or {@code bind}.
 */
public final class ActivitySearchMedicineBinding implements ViewBinding {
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
  public final SmartRefreshLayout refreshSearchMedicine;

  @NonNull
  public final RecyclerView rvSearchMedicine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * Private so that every instance passes through bind's null checks; the constructor itself only
   * stores references and checks nothing.
   */
  private ActivitySearchMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull ImageView ivCleanSearchContent,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshSearchMedicine, @NonNull RecyclerView rvSearchMedicine,
      @NonNull TextView tvCancel, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.ivCleanSearchContent = ivCleanSearchContent;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.refreshSearchMedicine = refreshSearchMedicine;
    this.rvSearchMedicine = rvSearchMedicine;
    this.tvCancel = tvCancel;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, which leaves the caller to
    // place the returned root.
    return ActivitySearchMedicineBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so the root is
    // created with parent-derived layout params either way; attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySearchMedicineBinding.bind(root);
  }

  @NonNull
  public static ActivitySearchMedicineBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, breaking out of the block leaves it on the
    // first missing view; if only the RecyclerView is absent, id equals R.id.rv_search_medicine at
    // the break and the two TextView lookups after it are skipped.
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

      id = R.id.refresh_search_medicine;
      SmartRefreshLayout refreshSearchMedicine = rootView.findViewById(id);
      if (refreshSearchMedicine == null) {
        break missingId;
      }

      id = R.id.rv_search_medicine;
      RecyclerView rvSearchMedicine = rootView.findViewById(id);
      if (rvSearchMedicine == null) {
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

      // Reached only when all nine lookups returned non-null; the cast fails with a
      // ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivitySearchMedicineBinding((LinearLayout) rootView, etSearchContent,
          ivCleanSearchContent, ivEmpty, llEmpty, llSearch, refreshSearchMedicine, rvSearchMedicine,
          tvCancel, tvErrorMsg);
    }
    // A missing view is reported as a NullPointerException whose message carries the resource's
    // full package:type/entry name, which getResourceName derives from the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
