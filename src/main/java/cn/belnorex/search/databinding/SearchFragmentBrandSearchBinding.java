/*
 * Binds the brand search page, whose root is a ViewFlipper holding a history section and a result
 * section, each wrapped in its own nested binding. bind finds the history view, binds it, then
 * does the same for the result view, so a missing result id is reported only after history binding
 * has run. The root is exposed twice, through getRoot and through vfBrandContent, and both refer
 * to the same ViewFlipper object.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFragmentBrandSearchBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Nested binding for the history section, built by SearchLayoutBrandSearchHistoryBinding.bind
   * from the view with id search_history.
   */
  @NonNull
  public final SearchLayoutBrandSearchHistoryBinding searchHistory;

  @NonNull
  public final SearchLayoutBrandSearchResultBinding searchResult;

  /**
   * The same object as rootView; code using this field and code using getRoot() act on one
   * ViewFlipper.
   */
  @NonNull
  public final ViewFlipper vfBrandContent;

  private SearchFragmentBrandSearchBinding(@NonNull ViewFlipper rootView,
      @NonNull SearchLayoutBrandSearchHistoryBinding searchHistory,
      @NonNull SearchLayoutBrandSearchResultBinding searchResult,
      @NonNull ViewFlipper vfBrandContent) {
    this.rootView = rootView;
    this.searchHistory = searchHistory;
    this.searchResult = searchResult;
    this.vfBrandContent = vfBrandContent;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_fragment_brand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBrandSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.search_history;
      View searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }
      // Binding happens right after the lookup and before search_result is looked up, so any error
      // it raises comes first.
      SearchLayoutBrandSearchHistoryBinding binding_searchHistory = SearchLayoutBrandSearchHistoryBinding.bind(searchHistory);

      id = ViewIds.search_result;
      View searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }
      // The result section is wrapped the same way; a null lookup above skips this and goes to the
      // exception.
      SearchLayoutBrandSearchResultBinding binding_searchResult = SearchLayoutBrandSearchResultBinding.bind(searchResult);

      // No lookup is done here: the flipper is the layout root itself, so the cast below and this
      // one require a ViewFlipper root.
      ViewFlipper vfBrandContent = (ViewFlipper) rootView;

      return new SearchFragmentBrandSearchBinding((ViewFlipper) rootView, binding_searchHistory,
          binding_searchResult, vfBrandContent);
    }
    // Only search_history or search_result can be named here, as these are the only ids looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
