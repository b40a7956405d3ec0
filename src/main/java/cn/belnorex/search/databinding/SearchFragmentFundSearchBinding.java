/*
 * Binds the fund search page, whose root is a ViewFlipper holding a history list, a result list
 * and a FailedLoadingEmptyLayout. inflate passes the new root to bind. bind checks the three child
 * ids in order and throws at the first one that is missing. The root is exposed both through
 * getRoot and through vfSearchContent, which refer to the same ViewFlipper, so switching the shown
 * page through either acts on one view.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFragmentFundSearchBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Located first, so if it is absent, the message names flel_fund_result even when the lists are
   * missing too.
   */
  @NonNull
  public final FailedLoadingEmptyLayout flelFundResult;

  @NonNull
  public final RecyclerView rvFundSearchHistory;

  @NonNull
  public final RecyclerView rvFundSearchResult;

  /**
   * Not looked up by id; bind assigns the root view here, making it identical to rootView.
   */
  @NonNull
  public final ViewFlipper vfSearchContent;

  private SearchFragmentFundSearchBinding(@NonNull ViewFlipper rootView,
      @NonNull FailedLoadingEmptyLayout flelFundResult,
      @NonNull RecyclerView rvFundSearchHistory, @NonNull RecyclerView rvFundSearchResult,
      @NonNull ViewFlipper vfSearchContent) {
    this.rootView = rootView;
    this.flelFundResult = flelFundResult;
    this.rvFundSearchHistory = rvFundSearchHistory;
    this.rvFundSearchResult = rvFundSearchResult;
    this.vfSearchContent = vfSearchContent;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentFundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentFundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_fragment_fund_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentFundSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.flel_fund_result;
      FailedLoadingEmptyLayout flelFundResult = ViewBindings.findChildViewById(rootView, id);
      if (flelFundResult == null) {
        break missingId;
      }

      // The history and result lists are separate RecyclerViews with separate ids; each must be
      // present for bind to succeed.
      id = ViewIds.rv_fund_search_history;
      RecyclerView rvFundSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvFundSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.rv_fund_search_result;
      RecyclerView rvFundSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvFundSearchResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ViewFlipper, or a ClassCastException is thrown.
      ViewFlipper vfSearchContent = (ViewFlipper) rootView;

      // Reached only after all three lookups returned views; rootView is passed twice, once as the
      // root and once as vfSearchContent.
      return new SearchFragmentFundSearchBinding((ViewFlipper) rootView, flelFundResult,
          rvFundSearchHistory, rvFundSearchResult, vfSearchContent);
    }
    // id holds the first of flel_fund_result, rv_fund_search_history or rv_fund_search_result that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
