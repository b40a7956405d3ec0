/*
 * Binds the profit-and-loss area of position details: a ConstraintLayout root holding a single
 * RecyclerView. Inflation always ends in bind, which finds that list among the root's children or
 * throws naming its id. Callers reach the list through rvTradePositionDetailsProfitLoss and the
 * container through getRoot.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutPositionDetailsProfitLossAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTradePositionDetailsProfitLoss;

  private TradeLayoutPositionDetailsProfitLossAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTradePositionDetailsProfitLoss) {
    this.rootView = rootView;
    this.rvTradePositionDetailsProfitLoss = rvTradePositionDetailsProfitLoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutPositionDetailsProfitLossAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutPositionDetailsProfitLossAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_position_details_profit_loss_area, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutPositionDetailsProfitLossAreaBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a break here always leaves id at
    // rv_trade_position_details_profit_loss, so that is the only name this method can report.
    missingId: {
      id = ViewIds.rv_trade_position_details_profit_loss;
      RecyclerView rvTradePositionDetailsProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (rvTradePositionDetailsProfitLoss == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new TradeLayoutPositionDetailsProfitLossAreaBinding((ConstraintLayout) rootView,
          rvTradePositionDetailsProfitLoss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
