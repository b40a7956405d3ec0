/*
 * Binds a history header built like the one above but with its own IDs, each ending in _custom: a
 * ConstraintLayout root, a clear ImageView and two TextViews. Instances come only from bind,
 * called directly or through inflate. All three children must be present, or a
 * NullPointerException naming the first absent ID is thrown. The root cast at the end throws
 * ClassCastException if the layout root is another type.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutSearchFundCustomHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistoryCustom;

  @NonNull
  public final TextView tvNoRecordCustom;

  @NonNull
  public final TextView tvSearchHistoryCustom;

  private SearchLayoutSearchFundCustomHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClearHistoryCustom, @NonNull TextView tvNoRecordCustom,
      @NonNull TextView tvSearchHistoryCustom) {
    this.rootView = rootView;
    this.ivClearHistoryCustom = ivClearHistoryCustom;
    this.tvNoRecordCustom = tvNoRecordCustom;
    this.tvSearchHistoryCustom = tvSearchHistoryCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutSearchFundCustomHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the header is created detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutSearchFundCustomHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root. The optional addView below
    // does the attaching and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.search_layout_search_fund_custom_history_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutSearchFundCustomHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order is the clear icon, then tv_no_record_custom, then tv_search_history_custom. For
    // example, if only tv_search_history_custom is missing, two lookups succeed, the third breaks
    // out, and the message names that ID.
    missingId: {
      id = ViewIds.iv_clear_history_custom;
      ImageView ivClearHistoryCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistoryCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_no_record_custom;
      TextView tvNoRecordCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_search_history_custom;
      TextView tvSearchHistoryCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryCustom == null) {
        break missingId;
      }

      return new SearchLayoutSearchFundCustomHistoryHeaderBinding((ConstraintLayout) rootView,
          ivClearHistoryCustom, tvNoRecordCustom, tvSearchHistoryCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
