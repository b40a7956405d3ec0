/*
 * Gives typed access to the stock-search layout: the root plus eleven required children, including
 * a search field, two image buttons, two lists and a ViewFlipper. Inflation always goes through
 * bind. bind finds each child beneath the root in a fixed order, wraps the included separator in
 * its own binding, and stops at the first missing ID with a NullPointerException that names the
 * resource. Fields are final, so a binding stays tied to the view tree it was built from.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

/**
 * Only bind creates instances, and bind returns only after every lookup succeeded, so no field is
 * ever null.
 */
public final class TradeActivityStockSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeStockSearch;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeStockResult;

  /**
   * Included separator layout, exposed as its own binding object rather than a View.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icLine;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundFrameLayout rlSearchArea;

  /**
   * Search history and search results use two separate RecyclerView instances; both must be
   * present in the layout.
   */
  @NonNull
  public final RecyclerView rvTradeStockSearchHistory;

  @NonNull
  public final RecyclerView rvTradeStockSearchResult;

  @NonNull
  public final ViewFlipper vfTradeSearchContent;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private constructor; callers must use bind or inflate.
   */
  private TradeActivityStockSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeStockSearch, @NonNull EditText etSearchKey,
      @NonNull FailedLoadingEmptyLayout flelTradeStockResult,
      @NonNull MiddlewareSeparator20LineBinding icLine, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull RoundFrameLayout rlSearchArea,
      @NonNull RecyclerView rvTradeStockSearchHistory,
      @NonNull RecyclerView rvTradeStockSearchResult, @NonNull ViewFlipper vfTradeSearchContent,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctTradeStockSearch = ctTradeStockSearch;
    this.etSearchKey = etSearchKey;
    this.flelTradeStockResult = flelTradeStockResult;
    this.icLine = icLine;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rlSearchArea = rlSearchArea;
    this.rvTradeStockSearchHistory = rvTradeStockSearchHistory;
    this.rvTradeStockSearchResult = rvTradeStockSearchResult;
    this.vfTradeSearchContent = vfTradeSearchContent;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root has no container layout
    // params until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose, so the returned view is the layout's own root; with
    // true, inflate would return the parent instead.
    View root = inflater.inflate(LayoutIds.tradeActivityStockSearch, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityStockSearchBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so the error path can report which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block; the successful path returns from inside
    // it, so code after the block runs only on failure.
    missingId: {
      id = ViewIds.ctTradeStockSearch;
      CustomToolbar ctTradeStockSearch = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeStockSearch == null) {
        break missingId;
      }

      id = ViewIds.etSearchKey;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = ViewIds.flelTradeStockResult;
      FailedLoadingEmptyLayout flelTradeStockResult = ViewBindings.findChildViewById(rootView, id);
      if (flelTradeStockResult == null) {
        break missingId;
      }

      id = ViewIds.icLine;
      View icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so MiddlewareSeparator20LineBinding.bind is never
      // given null.
      MiddlewareSeparator20LineBinding binding_icLine = MiddlewareSeparator20LineBinding.bind(icLine);

      id = ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.rlSearchArea;
      RoundFrameLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchArea == null) {
        break missingId;
      }

      id = ViewIds.rvTradeStockSearchHistory;
      RecyclerView rvTradeStockSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeStockSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.rvTradeStockSearchResult;
      RecyclerView rvTradeStockSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeStockSearchResult == null) {
        break missingId;
      }

      id = ViewIds.vfTradeSearchContent;
      ViewFlipper vfTradeSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (vfTradeSearchContent == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if rootView is not a ConstraintLayout, which also
      // rules out binding a root of another type that holds the right children.
      return new TradeActivityStockSearchBinding((ConstraintLayout) rootView, ctTradeStockSearch,
          etSearchKey, flelTradeStockResult, binding_icLine, ivClear, ivSearch, rlSearchArea,
          rvTradeStockSearchHistory, rvTradeStockSearchResult, vfTradeSearchContent,
          virtualStatusBar);
    }
    // Example: if ctTradeStockSearch is found but etSearchKey is not, id holds ViewIds.etSearchKey
    // and the message names it; getResourceName throws Resources.NotFoundException if that ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
