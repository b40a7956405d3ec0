/*
 * Gives typed access to the search_fragment_stock_search layout, rooted in a LinearLayout, which
 * holds a result state view, two lists, a ViewFlipper and a card. Both inflate overloads delegate
 * to bind, so every entry point shares the same checks. bind looks up the five views in field
 * order. It either returns a binding with all five set or throws a NullPointerException naming the
 * first missing id.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFragmentStockSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelStockResult;

  @NonNull
  public final RecyclerView rvStockSearchHistory;

  @NonNull
  public final RecyclerView rvStockSearchResult;

  @NonNull
  public final ViewFlipper vfSearchContent;

  @NonNull
  public final CardView viewAi;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private SearchFragmentStockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelStockResult,
      @NonNull RecyclerView rvStockSearchHistory, @NonNull RecyclerView rvStockSearchResult,
      @NonNull ViewFlipper vfSearchContent, @NonNull CardView viewAi) {
    this.rootView = rootView;
    this.flelStockResult = flelStockResult;
    this.rvStockSearchHistory = rvStockSearchHistory;
    this.rvStockSearchResult = rvStockSearchResult;
    this.vfSearchContent = vfSearchContent;
    this.viewAi = viewAi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and never attaches, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(LayoutIds.search_fragment_stock_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentStockSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a break jumps past the return to the error
    // path. For example, a missing view_ai leaves id equal to ViewIds.view_ai.
    missingId: {
      id = ViewIds.flel_stock_result;
      FailedLoadingEmptyLayout flelStockResult = ViewBindings.findChildViewById(rootView, id);
      if (flelStockResult == null) {
        break missingId;
      }

      id = ViewIds.rv_stock_search_history;
      RecyclerView rvStockSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvStockSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.rv_stock_search_result;
      RecyclerView rvStockSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvStockSearchResult == null) {
        break missingId;
      }

      id = ViewIds.vf_search_content;
      ViewFlipper vfSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (vfSearchContent == null) {
        break missingId;
      }

      id = ViewIds.view_ai;
      CardView viewAi = ViewBindings.findChildViewById(rootView, id);
      if (viewAi == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast can still throw
      // ClassCastException if the layout's root is not a LinearLayout.
      return new SearchFragmentStockSearchBinding((LinearLayout) rootView, flelStockResult,
          rvStockSearchHistory, rvStockSearchResult, vfSearchContent, viewAi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
