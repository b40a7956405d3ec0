/*
 * Binds the stock market position layout to typed fields. Its LinearLayout root is exposed both
 * through getRoot and as viewMarketPosition. The fields cover the market value and total profit or
 * loss rows, an expansion icon and layout, and a RecyclerView of positions. Two children are
 * included layouts: bind finds their root views by id and wraps each in its own binding type, so
 * icPositionHkMortgaged and icPositionLineOne are bindings rather than views. inflate builds the
 * tree and defers to bind, which constructs only after every lookup succeeds and otherwise reports
 * the first missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutStockMarketPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included view found by ic_position_hk_mortgaged. Its children are
   * reached through it rather than through fields here.
   */
  @NonNull
  public final TradeLayoutStockSimpleNameValueBinding icPositionHkMortgaged;

  @NonNull
  public final MiddlewareSeparator20LineBinding icPositionLineOne;

  @NonNull
  public final ImageView ivStockPositionExpansion;

  @NonNull
  public final LinearLayout llPositionExpansionLayout;

  @NonNull
  public final ConstraintLayout rlStockMarketValueLayout;

  @NonNull
  public final RecyclerView rvStockPosition;

  @NonNull
  public final AppCompatTextView tvStockMarketValue;

  @NonNull
  public final TextView tvStockMarketValueName;

  @NonNull
  public final TextView tvStockTotalProfitLossName;

  @NonNull
  public final AppCompatTextView tvStockTotalProfitLossValue;

  @NonNull
  public final LinearLayout viewMarketPosition;

  private TradeLayoutStockMarketPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TradeLayoutStockSimpleNameValueBinding icPositionHkMortgaged,
      @NonNull MiddlewareSeparator20LineBinding icPositionLineOne,
      @NonNull ImageView ivStockPositionExpansion,
      @NonNull LinearLayout llPositionExpansionLayout,
      @NonNull ConstraintLayout rlStockMarketValueLayout, @NonNull RecyclerView rvStockPosition,
      @NonNull AppCompatTextView tvStockMarketValue, @NonNull TextView tvStockMarketValueName,
      @NonNull TextView tvStockTotalProfitLossName,
      @NonNull AppCompatTextView tvStockTotalProfitLossValue,
      @NonNull LinearLayout viewMarketPosition) {
    this.rootView = rootView;
    this.icPositionHkMortgaged = icPositionHkMortgaged;
    this.icPositionLineOne = icPositionLineOne;
    this.ivStockPositionExpansion = ivStockPositionExpansion;
    this.llPositionExpansionLayout = llPositionExpansionLayout;
    this.rlStockMarketValueLayout = rlStockMarketValueLayout;
    this.rvStockPosition = rvStockPosition;
    this.tvStockMarketValue = tvStockMarketValue;
    this.tvStockMarketValueName = tvStockMarketValueName;
    this.tvStockTotalProfitLossName = tvStockTotalProfitLossName;
    this.tvStockTotalProfitLossValue = tvStockTotalProfitLossValue;
    this.viewMarketPosition = viewMarketPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockMarketPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStockMarketPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the position layout's root rather than parent.
    View root = inflater.inflate(LayoutIds.trade_layout_stock_market_position, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStockMarketPositionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.ic_position_hk_mortgaged;
      // Included layouts are first found as plain Views, so a missing include is reported through
      // the same missingId path as any other child.
      View icPositionHkMortgaged = ViewBindings.findChildViewById(rootView, id);
      if (icPositionHkMortgaged == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws leaves this method
      // directly, without the message built at the end.
      TradeLayoutStockSimpleNameValueBinding binding_icPositionHkMortgaged = TradeLayoutStockSimpleNameValueBinding.bind(icPositionHkMortgaged);

      id = ViewIds.ic_position_line_one;
      View icPositionLineOne = ViewBindings.findChildViewById(rootView, id);
      if (icPositionLineOne == null) {
        break missingId;
      }
      // The separator include is wrapped right after it is found, so the later lookups are skipped
      // if its own bind throws.
      MiddlewareSeparator20LineBinding binding_icPositionLineOne = MiddlewareSeparator20LineBinding.bind(icPositionLineOne);

      id = ViewIds.iv_stock_position_expansion;
      ImageView ivStockPositionExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivStockPositionExpansion == null) {
        break missingId;
      }

      id = ViewIds.ll_position_expansion_layout;
      LinearLayout llPositionExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPositionExpansionLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_stock_market_value_layout;
      // The type comes from the call's generic return, so a view under this id that is not a
      // ConstraintLayout fails with ClassCastException here rather than as a missing-view report.
      ConstraintLayout rlStockMarketValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStockMarketValueLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_stock_position;
      RecyclerView rvStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvStockPosition == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_market_value;
      AppCompatTextView tvStockMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_market_value_name;
      TextView tvStockMarketValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMarketValueName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_total_profit_loss_name;
      TextView tvStockTotalProfitLossName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTotalProfitLossName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_total_profit_loss_value;
      AppCompatTextView tvStockTotalProfitLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTotalProfitLossValue == null) {
        break missingId;
      }

      // The root is reused as viewMarketPosition, not searched for, so it cannot be reported
      // missing. The cast fails only if the root is not a LinearLayout.
      LinearLayout viewMarketPosition = (LinearLayout) rootView;

      // Arguments are positional and several share a type, such as the two AppCompatTextViews and
      // the two TextViews. They must stay in constructor parameter order, or values land in the
      // wrong fields without a compile error.
      return new TradeLayoutStockMarketPositionBinding((LinearLayout) rootView, binding_icPositionHkMortgaged, binding_icPositionLineOne, ivStockPositionExpansion, llPositionExpansionLayout, rlStockMarketValueLayout, rvStockPosition, tvStockMarketValue, tvStockMarketValueName, tvStockTotalProfitLossName, tvStockTotalProfitLossValue, viewMarketPosition);
    }
    // Reached only by a break. For example, a layout that lacks only rv_stock_position gets past
    // both includes and three other lookups before id is left at ViewIds.rv_stock_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
