/*
 * Binds a search history header whose ConstraintLayout root holds a clear-history ImageView and
 * two TextViews. The inflate overloads create the layout, optionally add it to a parent, then hand
 * it to bind. bind resolves the three children by ID and returns a holder only when all are
 * present; otherwise it throws a NullPointerException with the missing ID's resource name.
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

public final class SearchLayoutSearchBrandHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvSearchHistory;

  private SearchLayoutSearchBrandHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClearHistory, @NonNull TextView tvNoRecord,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.tvNoRecord = tvNoRecord;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutSearchBrandHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutSearchBrandHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToRoot false the call returns the
    // header's root, which is attached separately if requested. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(LayoutIds.search_layout_search_brand_history_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutSearchBrandHistoryHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id is set before each one, so the exception below names the
    // first child that was not found.
    int id;
    missingId: {
      id = ViewIds.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; by then the three
      // child lookups above have already passed.
      return new SearchLayoutSearchBrandHistoryHeaderBinding((ConstraintLayout) rootView,
          ivClearHistory, tvNoRecord, tvSearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
