/*
 * Holds the views of one inflated row with a LinearLayout root. The row has three
 * ConstraintLayouts, a LinkageHorizontalScrollView, a FuncEntryLayout, a RoundLinearLayout, a
 * TagLayout, eleven AppCompatTextViews, and an included separator kept as a
 * MiddlewareSeparator20LineBinding. Both inflate overloads end in bind, which looks up nineteen
 * children in alphabetical id order and binds the separator as soon as its view is found. Only
 * after every lookup succeeds does it call the private constructor. The first missing id stops the
 * chain and is reported in a NullPointerException.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;
import cn.belnorex.middleware.widget.tag.TagLayout;
import cn.belnorex.trade.widget.FuncEntryLayout;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the row's root
 * through getRoot.
 */
public final class TradeLayoutNewStockPositionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStockPositionCodeLayout;

  @NonNull
  public final ConstraintLayout clStockPositionContentContainer;

  @NonNull
  public final ConstraintLayout clStockPositionContentDataContainer;

  /**
   * The holder bound from the included separator layout, not the separator view itself.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding divider;

  @NonNull
  public final LinkageHorizontalScrollView lhsvContentScrollView;

  @NonNull
  public final FuncEntryLayout pfelPositionFuncEntryContainer;

  @NonNull
  public final RoundLinearLayout rlFuncLayout;

  @NonNull
  public final TagLayout tlStockPositionTag;

  @NonNull
  public final AppCompatTextView tvStockPositionCode;

  @NonNull
  public final AppCompatTextView tvStockPositionCostPrice;

  @NonNull
  public final AppCompatTextView tvStockPositionCurrentPrice;

  @NonNull
  public final AppCompatTextView tvStockPositionHoldValue;

  @NonNull
  public final AppCompatTextView tvStockPositionMarketValue;

  @NonNull
  public final AppCompatTextView tvStockPositionName;

  @NonNull
  public final AppCompatTextView tvStockPositionProfitLossNumber;

  @NonNull
  public final AppCompatTextView tvStockPositionProfitLossPercent;

  @NonNull
  public final AppCompatTextView tvStockPositionProfitLossRatio;

  @NonNull
  public final AppCompatTextView tvStockPositionTodayProfitLossNumber;

  @NonNull
  public final AppCompatTextView tvStockPositionTodayProfitLossPercent;

  /**
   * Takes the root plus nineteen children in the same order bind finds them. Adding a view means
   * adding a field, a parameter here, a lookup in bind and an argument in the final call, all kept
   * in the same order.
   */
  private TradeLayoutNewStockPositionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStockPositionCodeLayout,
      @NonNull ConstraintLayout clStockPositionContentContainer,
      @NonNull ConstraintLayout clStockPositionContentDataContainer,
      @NonNull MiddlewareSeparator20LineBinding divider,
      @NonNull LinkageHorizontalScrollView lhsvContentScrollView,
      @NonNull FuncEntryLayout pfelPositionFuncEntryContainer, @NonNull RoundLinearLayout rlFuncLayout,
      @NonNull TagLayout tlStockPositionTag, @NonNull AppCompatTextView tvStockPositionCode,
      @NonNull AppCompatTextView tvStockPositionCostPrice,
      @NonNull AppCompatTextView tvStockPositionCurrentPrice,
      @NonNull AppCompatTextView tvStockPositionHoldValue,
      @NonNull AppCompatTextView tvStockPositionMarketValue,
      @NonNull AppCompatTextView tvStockPositionName,
      @NonNull AppCompatTextView tvStockPositionProfitLossNumber,
      @NonNull AppCompatTextView tvStockPositionProfitLossPercent,
      @NonNull AppCompatTextView tvStockPositionProfitLossRatio,
      @NonNull AppCompatTextView tvStockPositionTodayProfitLossNumber,
      @NonNull AppCompatTextView tvStockPositionTodayProfitLossPercent) {
    this.rootView = rootView;
    this.clStockPositionCodeLayout = clStockPositionCodeLayout;
    this.clStockPositionContentContainer = clStockPositionContentContainer;
    this.clStockPositionContentDataContainer = clStockPositionContentDataContainer;
    this.divider = divider;
    this.lhsvContentScrollView = lhsvContentScrollView;
    this.pfelPositionFuncEntryContainer = pfelPositionFuncEntryContainer;
    this.rlFuncLayout = rlFuncLayout;
    this.tlStockPositionTag = tlStockPositionTag;
    this.tvStockPositionCode = tvStockPositionCode;
    this.tvStockPositionCostPrice = tvStockPositionCostPrice;
    this.tvStockPositionCurrentPrice = tvStockPositionCurrentPrice;
    this.tvStockPositionHoldValue = tvStockPositionHoldValue;
    this.tvStockPositionMarketValue = tvStockPositionMarketValue;
    this.tvStockPositionName = tvStockPositionName;
    this.tvStockPositionProfitLossNumber = tvStockPositionProfitLossNumber;
    this.tvStockPositionProfitLossPercent = tvStockPositionProfitLossPercent;
    this.tvStockPositionProfitLossRatio = tvStockPositionProfitLossRatio;
    this.tvStockPositionTodayProfitLossNumber = tvStockPositionTodayProfitLossNumber;
    this.tvStockPositionTodayProfitLossPercent = tvStockPositionTodayProfitLossPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutNewStockPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and attaches nothing;
    // whatever container later takes the row supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutNewStockPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the row's own root, which bind needs. Parent
    // is passed only so fitting layout params can be built. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.trade_layout_new_stock_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutNewStockPositionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run alphabetically by id name, so the message names the earliest missing one in that
    // order. For example, if tv_stock_position_name and tv_stock_position_code are both absent,
    // code is the ninth check and name the fourteenth, so id ends at tv_stock_position_code.
    missingId: {
      id = ViewIds.cl_stock_position_code_layout;
      ConstraintLayout clStockPositionCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_stock_position_content_container;
      ConstraintLayout clStockPositionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionContentContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_stock_position_content_data_container;
      ConstraintLayout clStockPositionContentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionContentDataContainer == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Looked up as a plain View because only its presence matters here; the nested bind works
      // with its children.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Outside the break chain: any exception from this nested bind leaves the method at once and
      // skips the throw at the end. It runs before the later lookups, so a failure inside the
      // separator is seen before any missing view further down this list.
      MiddlewareSeparator20LineBinding binding_divider = MiddlewareSeparator20LineBinding.bind(divider);

      id = ViewIds.lhsv_content_scroll_view;
      // Each result is assigned to its declared widget class, so a view with the right id but a
      // different class fails with a ClassCastException rather than the missing-view message.
      LinkageHorizontalScrollView lhsvContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lhsvContentScrollView == null) {
        break missingId;
      }

      id = ViewIds.pfel_position_func_entry_container;
      FuncEntryLayout pfelPositionFuncEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfelPositionFuncEntryContainer == null) {
        break missingId;
      }

      id = ViewIds.rl_func_layout;
      RoundLinearLayout rlFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFuncLayout == null) {
        break missingId;
      }

      id = ViewIds.tl_stock_position_tag;
      TagLayout tlStockPositionTag = ViewBindings.findChildViewById(rootView, id);
      if (tlStockPositionTag == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_code;
      // The eleven text lookups from here to the end all expect AppCompatTextView and follow the
      // same check-then-break pattern.
      AppCompatTextView tvStockPositionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionCode == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_cost_price;
      AppCompatTextView tvStockPositionCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionCostPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_current_price;
      AppCompatTextView tvStockPositionCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionCurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_hold_value;
      AppCompatTextView tvStockPositionHoldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionHoldValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_market_value;
      AppCompatTextView tvStockPositionMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_name;
      AppCompatTextView tvStockPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_profit_loss_number;
      AppCompatTextView tvStockPositionProfitLossNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionProfitLossNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_profit_loss_percent;
      AppCompatTextView tvStockPositionProfitLossPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionProfitLossPercent == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_profit_loss_ratio;
      AppCompatTextView tvStockPositionProfitLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionProfitLossRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_today_profit_loss_number;
      AppCompatTextView tvStockPositionTodayProfitLossNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionTodayProfitLossNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_today_profit_loss_percent;
      AppCompatTextView tvStockPositionTodayProfitLossPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionTodayProfitLossPercent == null) {
        break missingId;
      }

      // Builds the holder only after all nineteen lookups passed. Passes the separator's holder
      // rather than its view, and needs the root to be a LinearLayout for the cast.
      return new TradeLayoutNewStockPositionItemBinding((LinearLayout) rootView,
          clStockPositionCodeLayout, clStockPositionContentContainer,
          clStockPositionContentDataContainer, binding_divider, lhsvContentScrollView,
          pfelPositionFuncEntryContainer, rlFuncLayout, tlStockPositionTag, tvStockPositionCode,
          tvStockPositionCostPrice, tvStockPositionCurrentPrice, tvStockPositionHoldValue,
          tvStockPositionMarketValue, tvStockPositionName, tvStockPositionProfitLossNumber,
          tvStockPositionProfitLossPercent, tvStockPositionProfitLossRatio,
          tvStockPositionTodayProfitLossNumber, tvStockPositionTodayProfitLossPercent);
    }
    // Reached only through a break. getResourceName turns the failing int id into a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
