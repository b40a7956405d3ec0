/*
 * Binds the search history header layout, a ConstraintLayout root holding a Group, an ImageView
 * and a TextView. inflate inflates LayoutIds.trade_layout_stock_search_history_header and passes
 * the result to bind. bind finds the three children by id and either builds the binding or throws
 * NullPointerException naming the first one that is absent.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to the views it
   * references in the layout. It is looked up like any other child, so the layout must give it the
   * id group_trade_search_history.
   */
  @NonNull
  public final Group groupTradeSearchHistory;

  @NonNull
  public final ImageView ivTradeClearHistory;

  @NonNull
  public final TextView tvTradeSearchHistory;

  private TradeLayoutStockSearchHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTradeSearchHistory, @NonNull ImageView ivTradeClearHistory,
      @NonNull TextView tvTradeSearchHistory) {
    this.rootView = rootView;
    this.groupTradeSearchHistory = groupTradeSearchHistory;
    this.ivTradeClearHistory = ivTradeClearHistory;
    this.tvTradeSearchHistory = tvTradeSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockSearchHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; when it is
   * given, parent also supplies the layout params for the inflated root.
   */
  @NonNull
  public static TradeLayoutStockSearchHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_stock_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order group, image, text, and the first null result stops the search. The
   * root is cast to ConstraintLayout only after all three children are found.
   */
  @NonNull
  public static TradeLayoutStockSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.group_trade_search_history;
      Group groupTradeSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupTradeSearchHistory == null) {
        break missingId;
      }

      id = ViewIds.iv_trade_clear_history;
      ImageView ivTradeClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeClearHistory == null) {
        break missingId;
      }

      id = ViewIds.tv_trade_search_history;
      TextView tvTradeSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSearchHistory == null) {
        break missingId;
      }

      return new TradeLayoutStockSearchHistoryHeaderBinding((ConstraintLayout) rootView,
          groupTradeSearchHistory, ivTradeClearHistory, tvTradeSearchHistory);
    }
    // id still holds the lookup that failed, so the resource name resolved here names that child
    // and no later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
