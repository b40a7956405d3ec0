/*
 * Binds the hold list title layout, a ConstraintLayout root holding a LinearLayout, a
 * LinkageHorizontalScrollView, six TextViews and a plain View. inflate inflates
 * LayoutIds.trade_layout_trade_hold_list_title and passes the result to bind. bind looks up all
 * nine children by id in a fixed order and hands them to the private constructor. The first child
 * not found ends the lookups and is reported by resource name in a NullPointerException, so a
 * returned binding has no null fields.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutTradeHoldListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, so the view under cl_stock_position_content_data_container must be a
   * LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clStockPositionContentDataContainer;

  @NonNull
  public final LinkageHorizontalScrollView lsvScrollView;

  @NonNull
  public final TextView tvCommonTitleFirst;

  @NonNull
  public final TextView tvStockHold;

  @NonNull
  public final TextView tvStockHoldTodayValue;

  @NonNull
  public final TextView tvStockHoldValue;

  @NonNull
  public final TextView tvStockHoldingRatio;

  @NonNull
  public final TextView tvStockNewprice;

  /**
   * Typed as plain View, so any view class under v_divider_line satisfies the lookup.
   */
  @NonNull
  public final View vDividerLine;

  /**
   * Argument order must match the call at the end of bind, because six arguments share the
   * TextView type and a swapped pair would still compile.
   */
  private TradeLayoutTradeHoldListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clStockPositionContentDataContainer,
      @NonNull LinkageHorizontalScrollView lsvScrollView, @NonNull TextView tvCommonTitleFirst,
      @NonNull TextView tvStockHold, @NonNull TextView tvStockHoldTodayValue,
      @NonNull TextView tvStockHoldValue, @NonNull TextView tvStockHoldingRatio,
      @NonNull TextView tvStockNewprice, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.clStockPositionContentDataContainer = clStockPositionContentDataContainer;
    this.lsvScrollView = lsvScrollView;
    this.tvCommonTitleFirst = tvCommonTitleFirst;
    this.tvStockHold = tvStockHold;
    this.tvStockHoldTodayValue = tvStockHoldTodayValue;
    this.tvStockHoldValue = tvStockHoldValue;
    this.tvStockHoldingRatio = tvStockHoldingRatio;
    this.tvStockNewprice = tvStockNewprice;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutTradeHoldListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; otherwise
   * parent only supplies layout params for the root.
   */
  @NonNull
  public static TradeLayoutTradeHoldListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_trade_hold_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from the LinearLayout container through vDividerLine. For example,
   * if both tv_stock_hold_value and v_divider_line are absent, the search stops at
   * tv_stock_hold_value, and only that name appears in the message.
   */
  @NonNull
  public static TradeLayoutTradeHoldListTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.cl_stock_position_content_data_container;
      LinearLayout clStockPositionContentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionContentDataContainer == null) {
        break missingId;
      }

      id = ViewIds.lsv_scroll_view;
      LinkageHorizontalScrollView lsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lsvScrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_first;
      TextView tvCommonTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_hold;
      TextView tvStockHold = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHold == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_hold_today_value;
      TextView tvStockHoldTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHoldTodayValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_hold_value;
      TextView tvStockHoldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHoldValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_holding_ratio;
      TextView tvStockHoldingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHoldingRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_newprice;
      TextView tvStockNewprice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNewprice == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed.
      return new TradeLayoutTradeHoldListTitleBinding((ConstraintLayout) rootView,
          clStockPositionContentDataContainer, lsvScrollView, tvCommonTitleFirst, tvStockHold,
          tvStockHoldTodayValue, tvStockHoldValue, tvStockHoldingRatio, tvStockNewprice,
          vDividerLine);
    }
    // id still holds the failing lookup's id, because each assignment comes before its lookup and
    // the break skips the remaining ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
