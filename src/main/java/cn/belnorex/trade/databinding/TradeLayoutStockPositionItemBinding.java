/*
 * Binds the stock position item layout by inflating LayoutIds.trade_layout_stock_position_item,
 * looking up each required child by id and passing the found views to a private constructor that
 * keeps them in final fields. Callers use inflate, which always ends in bind, or call bind
 * directly on a view already inflated from the same layout. bind fails as a whole on the first
 * missing child and throws NullPointerException with that child's resource name, so any binding it
 * returns has every field set. The included separator is exposed as its own binding object rather
 * than as a raw view.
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
import cn.belnorex.middleware.widget.tag.TagLayout;
import cn.belnorex.trade.widget.FuncEntryLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockPositionItemBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts the view it is given to this type, so a view
   * whose root is any other class cannot be bound here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStockPositionCodeLayout;

  @NonNull
  public final ConstraintLayout clStockPositionContentContainer;

  /**
   * Holds the binding built by MiddlewareSeparator20LineBinding.bind on the view found under
   * ic_position_line_one, not that view itself, so the separator's children are reached through
   * this object.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icPositionLineOne;

  /**
   * FuncEntryLayout and TagLayout are assigned straight from findChildViewById, so the views under
   * these ids in the layout must be of these classes or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FuncEntryLayout pfelPositionFuncEntryContainer;

  @NonNull
  public final TagLayout tlStockPositionTag;

  /**
   * All eight text fields are AppCompatTextView, so a plain TextView under any of their ids would
   * fail the assignment in bind.
   */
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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * the argument order must match the call in bind, and the many same-typed text views would still
   * compile if two were swapped.
   */
  private TradeLayoutStockPositionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStockPositionCodeLayout,
      @NonNull ConstraintLayout clStockPositionContentContainer,
      @NonNull MiddlewareSeparator20LineBinding icPositionLineOne,
      @NonNull FuncEntryLayout pfelPositionFuncEntryContainer, @NonNull TagLayout tlStockPositionTag,
      @NonNull AppCompatTextView tvStockPositionCode,
      @NonNull AppCompatTextView tvStockPositionCostPrice,
      @NonNull AppCompatTextView tvStockPositionCurrentPrice,
      @NonNull AppCompatTextView tvStockPositionHoldValue,
      @NonNull AppCompatTextView tvStockPositionMarketValue,
      @NonNull AppCompatTextView tvStockPositionName,
      @NonNull AppCompatTextView tvStockPositionProfitLossNumber,
      @NonNull AppCompatTextView tvStockPositionProfitLossPercent) {
    this.rootView = rootView;
    this.clStockPositionCodeLayout = clStockPositionCodeLayout;
    this.clStockPositionContentContainer = clStockPositionContentContainer;
    this.icPositionLineOne = icPositionLineOne;
    this.pfelPositionFuncEntryContainer = pfelPositionFuncEntryContainer;
    this.tlStockPositionTag = tlStockPositionTag;
    this.tvStockPositionCode = tvStockPositionCode;
    this.tvStockPositionCostPrice = tvStockPositionCostPrice;
    this.tvStockPositionCurrentPrice = tvStockPositionCurrentPrice;
    this.tvStockPositionHoldValue = tvStockPositionHoldValue;
    this.tvStockPositionMarketValue = tvStockPositionMarketValue;
    this.tvStockPositionName = tvStockPositionName;
    this.tvStockPositionProfitLossNumber = tvStockPositionProfitLossNumber;
    this.tvStockPositionProfitLossPercent = tvStockPositionProfitLossPercent;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add it to a view hierarchy.
   */
  @NonNull
  public static TradeLayoutStockPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStockPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from parent without adding it; the root is added below only on request. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.trade_layout_stock_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, so when several are missing only the first in this
   * order is reported. ViewBindings.findChildViewById searches the views below rootView, not
   * rootView itself.
   */
  @NonNull
  public static TradeLayoutStockPositionItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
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

      id = ViewIds.ic_position_line_one;
      View icPositionLineOne = ViewBindings.findChildViewById(rootView, id);
      if (icPositionLineOne == null) {
        break missingId;
      }
      // The separator binding is built as soon as its view is found, before
      // pfel_position_func_entry_container is looked up.
      MiddlewareSeparator20LineBinding binding_icPositionLineOne = MiddlewareSeparator20LineBinding.bind(icPositionLineOne);

      id = ViewIds.pfel_position_func_entry_container;
      FuncEntryLayout pfelPositionFuncEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfelPositionFuncEntryContainer == null) {
        break missingId;
      }

      id = ViewIds.tl_stock_position_tag;
      TagLayout tlStockPositionTag = ViewBindings.findChildViewById(rootView, id);
      if (tlStockPositionTag == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_position_code;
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

      // The root is cast only after every lookup has passed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new TradeLayoutStockPositionItemBinding((LinearLayout) rootView, clStockPositionCodeLayout, clStockPositionContentContainer, binding_icPositionLineOne, pfelPositionFuncEntryContainer, tlStockPositionTag, tvStockPositionCode, tvStockPositionCostPrice, tvStockPositionCurrentPrice, tvStockPositionHoldValue, tvStockPositionMarketValue, tvStockPositionName, tvStockPositionProfitLossNumber, tvStockPositionProfitLossPercent);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed. For
    // example, if tv_stock_position_name is absent, every earlier lookup succeeds, id equals
    // ViewIds.tv_stock_position_name at the break, and the message ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
