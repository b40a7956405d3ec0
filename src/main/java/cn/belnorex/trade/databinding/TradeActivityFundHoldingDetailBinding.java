/*
 * Maps the fund holding detail layout onto typed fields: a button layout, buy and sell round text
 * views, a toolbar, a failed/loading/empty state layout, a list and a status bar view. inflate
 * builds the tree and delegates to bind. bind either returns a binding with all seven views found
 * or throws naming the first missing one, so there is no partial result.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityFundHoldingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBtnLayout is a nested ConstraintLayout distinct from the private root, which is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clBtnLayout;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvBuy;

  @NonNull
  public final RoundTextView tvSell;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private TradeActivityFundHoldingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnLayout, @NonNull CustomToolbar customToolBar,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView tvBuy, @NonNull RoundTextView tvSell, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clBtnLayout = clBtnLayout;
    this.customToolBar = customToolBar;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout; this is the view to attach
    // or set as content.
    return rootView;
  }

  @NonNull
  public static TradeActivityFundHoldingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityFundHoldingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the returned view is the new root.
    View root = inflater.inflate(LayoutIds.tradeActivityFundHoldingDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityFundHoldingDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // Seven lookups follow the same set-id, find, break-if-null pattern; adding a view means
    // adding one more such step before the return and a matching constructor argument.
    missingId: {
      id = ViewIds.clBtnLayout;
      ConstraintLayout clBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBtnLayout == null) {
        break missingId;
      }

      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvBuy;
      // findChildViewById is generic, so if a view of another type carries this id, the cast at
      // this assignment throws ClassCastException rather than returning null.
      RoundTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = ViewIds.tvSell;
      RoundTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new TradeActivityFundHoldingDetailBinding((ConstraintLayout) rootView, clBtnLayout,
          customToolBar, failedLoadingEmptyLayout, recyclerView, tvBuy, tvSell, virtualStatusBar);
    }
    // Example: if the layout lacks tvSell but has every view checked before it, id holds
    // ViewIds.tvSell here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
