/*
 * Gives typed access to the trade_activity_assets_details screen: deposit and withdraw buttons, a
 * toolbar, a list with swipe-to-refresh, divider views and a status bar spacer, all under a
 * ConstraintLayout root. bind resolves nine children in a fixed order. One of them, the horizontal
 * line, is an included layout and is wrapped in its own MiddlewareSeparator20LineBinding rather
 * than kept as a bare view. Any lookup that fails, including one inside the nested binding, aborts
 * with a NullPointerException, so a returned instance never holds a partial set of references.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityAssetsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTradeDeposit;

  @NonNull
  public final Button btnTradeWithdrawFunds;

  @NonNull
  public final CustomToolbar ctTradeAssetsDetailTab;

  /**
   * This field holds the nested binding, not a view. Reach the included root through getRoot().
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeHorizontalLine;

  @NonNull
  public final ConstraintLayout llTradeAssetsDetails;

  @NonNull
  public final RecyclerView rvTradeAssetDetails;

  @NonNull
  public final SwipeRefreshLayout srlTradeAssetDetails;

  /**
   * This is held only as a plain View, since nothing beyond base View behaviour is typed for it.
   */
  @NonNull
  public final View vTradeVerticalLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private TradeActivityAssetsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTradeDeposit, @NonNull Button btnTradeWithdrawFunds,
      @NonNull CustomToolbar ctTradeAssetsDetailTab,
      @NonNull MiddlewareSeparator20LineBinding icTradeHorizontalLine,
      @NonNull ConstraintLayout llTradeAssetsDetails, @NonNull RecyclerView rvTradeAssetDetails,
      @NonNull SwipeRefreshLayout srlTradeAssetDetails, @NonNull View vTradeVerticalLine,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.btnTradeDeposit = btnTradeDeposit;
    this.btnTradeWithdrawFunds = btnTradeWithdrawFunds;
    this.ctTradeAssetsDetailTab = ctTradeAssetsDetailTab;
    this.icTradeHorizontalLine = icTradeHorizontalLine;
    this.llTradeAssetsDetails = llTradeAssetsDetails;
    this.rvTradeAssetDetails = rvTradeAssetDetails;
    this.srlTradeAssetDetails = srlTradeAssetDetails;
    this.vTradeVerticalLine = vTradeVerticalLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is never attached at this step, so bind
    // receives the layout root.
    View root = inflater.inflate(LayoutIds.trade_activity_assets_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityAssetsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. The failure path after the block can then name exactly the
    // first child that was missing, and children later in the order are not checked.
    missingId: {
      id = ViewIds.btn_trade_deposit;
      Button btnTradeDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeDeposit == null) {
        break missingId;
      }

      id = ViewIds.btn_trade_withdraw_funds;
      Button btnTradeWithdrawFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeWithdrawFunds == null) {
        break missingId;
      }

      id = ViewIds.ct_trade_assets_detail_tab;
      CustomToolbar ctTradeAssetsDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeAssetsDetailTab == null) {
        break missingId;
      }

      id = ViewIds.ic_trade_horizontal_line;
      // This is typed as a plain View because only the included layout's root is located here; its
      // inner views are resolved by the nested bind on the next line.
      View icTradeHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (icTradeHorizontalLine == null) {
        break missingId;
      }
      // The nested bind runs before any later child is looked up. A missing view inside the
      // separator layout therefore throws from that binding, with its own id, even when this
      // screen's remaining children are present.
      MiddlewareSeparator20LineBinding binding_icTradeHorizontalLine = MiddlewareSeparator20LineBinding.bind(icTradeHorizontalLine);

      id = ViewIds.ll_trade_assets_details;
      // A ConstraintLayout is expected here; if a different view type carries this id, the generic
      // lookup fails with ClassCastException at this assignment.
      ConstraintLayout llTradeAssetsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTradeAssetsDetails == null) {
        break missingId;
      }

      id = ViewIds.rv_trade_asset_details;
      RecyclerView rvTradeAssetDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeAssetDetails == null) {
        break missingId;
      }

      id = ViewIds.srl_trade_asset_details;
      SwipeRefreshLayout srlTradeAssetDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlTradeAssetDetails == null) {
        break missingId;
      }

      id = ViewIds.v_trade_vertical_line;
      View vTradeVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vTradeVerticalLine == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // All nine references, including the wrapped separator, have been confirmed non-null at this
      // point. The cast requires the root to be a ConstraintLayout.
      return new TradeActivityAssetsDetailsBinding((ConstraintLayout) rootView, btnTradeDeposit,
          btnTradeWithdrawFunds, ctTradeAssetsDetailTab, binding_icTradeHorizontalLine,
          llTradeAssetsDetails, rvTradeAssetDetails, srlTradeAssetDetails, vTradeVerticalLine,
          virtualStatusBar);
    }
    // Reached only through a break, with id naming the failed lookup, for example
    // ll_trade_assets_details when that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
