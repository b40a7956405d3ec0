/*
 * Gives typed access to the views of the stock order history item layout, so code filling a row
 * reads fields instead of looking views up by id each time. Both inflate overloads build the view
 * tree from its layout resource and pass the root to bind. bind looks up thirteen views by id in a
 * fixed order and wraps the included separator in its own binding. The constructor is private, so
 * every instance comes from bind, which either returns a binding with every field set or throws
 * naming the first missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.trade.widget.FuncEntryLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockOrderHistoryItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStockOrderContentContainer;

  @NonNull
  public final ConstraintLayout clStockOrderDirectionMark;

  /**
   * Binding of the included separator rather than a bare view, so the include's own children are
   * reached through this object.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icOrderLineOne;

  @NonNull
  public final FuncEntryLayout pfelOrderFuncEntryContainer;

  @NonNull
  public final RoundTextView rtvStockOrderMark;

  @NonNull
  public final AppCompatTextView tvOrderStockCode;

  @NonNull
  public final AppCompatTextView tvStockOrderAmount;

  @NonNull
  public final AppCompatTextView tvStockOrderDate;

  @NonNull
  public final AppCompatTextView tvStockOrderDirection;

  @NonNull
  public final AppCompatTextView tvStockOrderName;

  @NonNull
  public final AppCompatTextView tvStockOrderPrice;

  @NonNull
  public final AppCompatTextView tvStockOrderStatus;

  @NonNull
  public final AppCompatTextView tvStockOrderTime;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what keeps the
   * NonNull annotations on the fields true.
   */
  private TradeLayoutStockOrderHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStockOrderContentContainer,
      @NonNull ConstraintLayout clStockOrderDirectionMark,
      @NonNull MiddlewareSeparator20LineBinding icOrderLineOne,
      @NonNull FuncEntryLayout pfelOrderFuncEntryContainer,
      @NonNull RoundTextView rtvStockOrderMark, @NonNull AppCompatTextView tvOrderStockCode,
      @NonNull AppCompatTextView tvStockOrderAmount, @NonNull AppCompatTextView tvStockOrderDate,
      @NonNull AppCompatTextView tvStockOrderDirection, @NonNull AppCompatTextView tvStockOrderName,
      @NonNull AppCompatTextView tvStockOrderPrice, @NonNull AppCompatTextView tvStockOrderStatus,
      @NonNull AppCompatTextView tvStockOrderTime) {
    this.rootView = rootView;
    this.clStockOrderContentContainer = clStockOrderContentContainer;
    this.clStockOrderDirectionMark = clStockOrderDirectionMark;
    this.icOrderLineOne = icOrderLineOne;
    this.pfelOrderFuncEntryContainer = pfelOrderFuncEntryContainer;
    this.rtvStockOrderMark = rtvStockOrderMark;
    this.tvOrderStockCode = tvOrderStockCode;
    this.tvStockOrderAmount = tvStockOrderAmount;
    this.tvStockOrderDate = tvStockOrderDate;
    this.tvStockOrderDirection = tvStockOrderDirection;
    this.tvStockOrderName = tvStockOrderName;
    this.tvStockOrderPrice = tvStockOrderPrice;
    this.tvStockOrderStatus = tvStockOrderStatus;
    this.tvStockOrderTime = tvStockOrderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to resolve the root's XML layout parameters
   * against, so they apply only once the caller adds getRoot to one.
   */
  @NonNull
  public static TradeLayoutStockOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so layout parameters come from the parent, then adds
   * the root itself when asked; parent must be non-null if attachToParent is true, since addView
   * is called on it.
   */
  @NonNull
  public static TradeLayoutStockOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_stock_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView, when requested, has already run before bind, so a layout lacking a required id is
    // attached by the time bind throws.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a fully populated binding, or throws
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static TradeLayoutStockOrderHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so with tv_stock_order_price and
      // tv_stock_order_time both absent the message names only the price id.
      id = ViewIds.cl_stock_order_content_container;
      // The lookup's result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException here instead of breaking out.
      ConstraintLayout clStockOrderContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockOrderContentContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_stock_order_direction_mark;
      ConstraintLayout clStockOrderDirectionMark = ViewBindings.findChildViewById(rootView, id);
      if (clStockOrderDirectionMark == null) {
        break missingId;
      }

      id = ViewIds.ic_order_line_one;
      View icOrderLineOne = ViewBindings.findChildViewById(rootView, id);
      if (icOrderLineOne == null) {
        break missingId;
      }
      // Wraps the found include root in the separator's own binding, which callers then use
      // through icOrderLineOne.
      MiddlewareSeparator20LineBinding binding_icOrderLineOne = MiddlewareSeparator20LineBinding.bind(icOrderLineOne);

      id = ViewIds.pfel_order_func_entry_container;
      FuncEntryLayout pfelOrderFuncEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (pfelOrderFuncEntryContainer == null) {
        break missingId;
      }

      id = ViewIds.rtv_stock_order_mark;
      RoundTextView rtvStockOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (rtvStockOrderMark == null) {
        break missingId;
      }

      id = ViewIds.tv_order_stock_code;
      AppCompatTextView tvOrderStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStockCode == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_amount;
      AppCompatTextView tvStockOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_date;
      AppCompatTextView tvStockOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderDate == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_direction;
      AppCompatTextView tvStockOrderDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderDirection == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_name;
      AppCompatTextView tvStockOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_price;
      AppCompatTextView tvStockOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_status;
      AppCompatTextView tvStockOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_time;
      AppCompatTextView tvStockOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new TradeLayoutStockOrderHistoryItemBinding((ConstraintLayout) rootView,
          clStockOrderContentContainer, clStockOrderDirectionMark, binding_icOrderLineOne,
          pfelOrderFuncEntryContainer, rtvStockOrderMark, tvOrderStockCode, tvStockOrderAmount,
          tvStockOrderDate, tvStockOrderDirection, tvStockOrderName, tvStockOrderPrice,
          tvStockOrderStatus, tvStockOrderTime);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
