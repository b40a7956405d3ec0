/*
 * Binds the views of the fund search history header layout to typed, non-null fields, so callers
 * can reach them without their own id lookups. Either inflate overload builds the view tree from
 * the layout resource and passes its root to bind. bind can also be called directly on a view that
 * was inflated elsewhere. bind resolves nine required children under the root in a fixed order and
 * constructs the binding only when all of them are found; otherwise it throws.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.taglayout.TabFlowLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

/** Generated ViewBinding for {@code search_layout_search_fund_history_header.xml}. */
public final class SearchLayoutSearchFundHistoryHeaderBinding implements ViewBinding {
  /**
   * The layout's root is reachable only through getRoot. bind casts the view it receives to
   * ConstraintLayout after all children are found, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once by the private constructor, so a binding always
   * refers to the views found by the bind call that created it.
   */
  @NonNull public final Barrier barrierRecent;

  @NonNull public final Group groupRecentSearchResult;

  @NonNull public final ImageView ivClearHistory;

  @NonNull public final ImageView ivClearRecentSearch;

  @NonNull public final TabFlowLayout tflRecentSearch;

  @NonNull public final TextView tvNoRecord;

  @NonNull public final TextView tvRecentNoRecord;

  @NonNull public final TextView tvRecentSearch;

  @NonNull public final TextView tvSearchHistory;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private SearchLayoutSearchFundHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRecent, @NonNull Group groupRecentSearchResult,
      @NonNull ImageView ivClearHistory, @NonNull ImageView ivClearRecentSearch,
      @NonNull TabFlowLayout tflRecentSearch, @NonNull TextView tvNoRecord,
      @NonNull TextView tvRecentNoRecord, @NonNull TextView tvRecentSearch,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.barrierRecent = barrierRecent;
    this.groupRecentSearchResult = groupRecentSearchResult;
    this.ivClearHistory = ivClearHistory;
    this.ivClearRecentSearch = ivClearRecentSearch;
    this.tflRecentSearch = tflRecentSearch;
    this.tvNoRecord = tvNoRecord;
    this.tvRecentNoRecord = tvRecentNoRecord;
    this.tvRecentSearch = tvRecentSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout params from a container, so the caller
   * must supply them when adding it somewhere.
   */
  @NonNull
  public static SearchLayoutSearchFundHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params. It must be non-null whenever attachToParent is true, because
   * addView is then called on it.
   */
  @NonNull
  public static SearchLayoutSearchFundHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. Attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.search_layout_search_fund_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchLayoutSearchFundHistoryHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    // A break out of this block skips the return and falls through to the throw, with id still
    // holding the id that failed. For example, if barrier_recent is found but
    // group_recent_search_result is not, id is the group's id and the message names that resource.
    missingId: {
      id = ViewIds.barrier_recent;
      // The result is cast to the declared type at the assignment. A view with the right id but
      // another class therefore throws ClassCastException instead of being reported as missing.
      Barrier barrierRecent = ViewBindings.findChildViewById(rootView, id);
      if (barrierRecent == null) {
        break missingId;
      }

      id = ViewIds.group_recent_search_result;
      Group groupRecentSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (groupRecentSearchResult == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_recent_search;
      ImageView ivClearRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRecentSearch == null) {
        break missingId;
      }

      id = ViewIds.tfl_recent_search;
      TabFlowLayout tflRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tflRecentSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_recent_no_record;
      TextView tvRecentNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentNoRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_recent_search;
      TextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      return new SearchLayoutSearchFundHistoryHeaderBinding((ConstraintLayout) rootView,
          barrierRecent, groupRecentSearchResult, ivClearHistory, ivClearRecentSearch,
          tflRecentSearch, tvNoRecord, tvRecentNoRecord, tvRecentSearch, tvSearchHistory);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // may share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
