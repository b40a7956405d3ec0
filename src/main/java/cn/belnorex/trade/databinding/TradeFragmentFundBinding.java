/*
 * Binds the fund fragment layout, rooted at a ConstraintLayout, to typed fields for a toolbar, a
 * status bar view, a swipe refresh container, a list and a failed/loading/empty layout. inflate
 * creates the view tree and passes it to bind. bind looks up the five children by id in the order
 * they are declared and returns a binding only when all five are present. Any gap ends the lookups
 * and raises NullPointerException carrying the resource name of the first missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentFundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctFund;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvFund;

  @NonNull
  public final SwipeRefreshLayout srlFund;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private TradeFragmentFundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctFund,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull RecyclerView rvFund,
      @NonNull SwipeRefreshLayout srlFund, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctFund = ctFund;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvFund = rvFund;
    this.srlFund = srlFund;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container at inflation and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView call below does that instead
    // when asked.
    View root = inflater.inflate(LayoutIds.trade_fragment_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentFundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so that the code after the block can report which
      // view was absent.
      id = ViewIds.ct_fund;
      CustomToolbar ctFund = ViewBindings.findChildViewById(rootView, id);
      if (ctFund == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_fund;
      RecyclerView rvFund = ViewBindings.findChildViewById(rootView, id);
      if (rvFund == null) {
        break missingId;
      }

      // Found by id anywhere under the root, so its nesting relative to rvFund is not checked.
      id = ViewIds.srl_fund;
      SwipeRefreshLayout srlFund = ViewBindings.findChildViewById(rootView, id);
      if (srlFund == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      return new TradeFragmentFundBinding((ConstraintLayout) rootView, ctFund,
          failedLoadingEmptyLayout, rvFund, srlFund, virtualStatusBar);
    }
    // For example, with ct_fund present and failed_loading_empty_layout absent, the second check
    // breaks and the message names failed_loading_empty_layout; later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
