/*
 * Binds the brand search history layout: a ConstraintLayout root that must contain one
 * RecyclerView. inflate builds the tree, adds it to parent only when asked, and passes the root to
 * bind. bind finds the list, fails with the list's resource name if it is absent, and otherwise
 * stores it with the root.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchLayoutBrandSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBrandSearchHistory;

  private SearchLayoutBrandSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBrandSearchHistory) {
    this.rootView = rootView;
    this.rvBrandSearchHistory = rvBrandSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBrandSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBrandSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only for the root's layout parameters, so
    // the tree is not attached twice when attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_layout_brand_search_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBrandSearchHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      // id is set before the search so that the error path after the block can turn it into a
      // resource name.
      id = ViewIds.rvBrandSearchHistory;
      RecyclerView rvBrandSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBrandSearchHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException after
      // the list has been found.
      return new SearchLayoutBrandSearchHistoryBinding((ConstraintLayout) rootView,
          rvBrandSearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
