/*
 * Gives typed access to the views of the stock order item layout: the same header, separator and
 * function entry container ids as the history row, plus csl_asset_hidden_layout, four
 * tv_hidden_view TextViews and deal amount and deal price fields. Both inflate overloads build the
 * tree from its layout resource and pass the root to bind. bind checks seventeen ids in a fixed
 * order, wraps the included separator in its own binding, and either returns a complete binding or
 * throws naming the first missing id. Because the constructor is private, every instance has
 * passed those checks.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class TradeLayoutStockOrderItemBinding implements ViewBinding {
  /**
   * Private root of the item, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStockOrderContentContainer;

  @NonNull
  public final ConstraintLayout clStockOrderDirectionMark;

  /**
   * Required like every other field: bind throws if the layout has no view with this id, whatever
   * that view's visibility.
   */
  @NonNull
  public final ConstraintLayout cslAssetHiddenLayout;

  /**
   * Binding of the included separator, not a bare view; its inner views are reached through this
   * object.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icOrderLineOne;

  @NonNull
  public final FuncEntryLayout pfelOrderFuncEntryContainer;

  @NonNull
  public final RoundTextView rtvStockOrderMark;

  /**
   * The four tv_hidden_view fields are typed as plain TextView, so the layout may use any TextView
   * subclass for them, while the stock order text fields need AppCompatTextView or a subclass to
   * pass the cast in bind.
   */
  @NonNull
  public final TextView tvHiddenViewFour;

  @NonNull
  public final TextView tvHiddenViewOne;

  @NonNull
  public final TextView tvHiddenViewThree;

  @NonNull
  public final TextView tvHiddenViewTwo;

  @NonNull
  public final AppCompatTextView tvStockOrderDealAmount;

  @NonNull
  public final AppCompatTextView tvStockOrderDealPrice;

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
   * Called only from bind once all seventeen lookups returned views, which keeps the NonNull field
   * annotations true.
   */
  private TradeLayoutStockOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStockOrderContentContainer,
      @NonNull ConstraintLayout clStockOrderDirectionMark,
      @NonNull ConstraintLayout cslAssetHiddenLayout,
      @NonNull MiddlewareSeparator20LineBinding icOrderLineOne,
      @NonNull FuncEntryLayout pfelOrderFuncEntryContainer,
      @NonNull RoundTextView rtvStockOrderMark, @NonNull TextView tvHiddenViewFour,
      @NonNull TextView tvHiddenViewOne, @NonNull TextView tvHiddenViewThree,
      @NonNull TextView tvHiddenViewTwo, @NonNull AppCompatTextView tvStockOrderDealAmount,
      @NonNull AppCompatTextView tvStockOrderDealPrice,
      @NonNull AppCompatTextView tvStockOrderDirection, @NonNull AppCompatTextView tvStockOrderName,
      @NonNull AppCompatTextView tvStockOrderPrice, @NonNull AppCompatTextView tvStockOrderStatus,
      @NonNull AppCompatTextView tvStockOrderTime) {
    this.rootView = rootView;
    this.clStockOrderContentContainer = clStockOrderContentContainer;
    this.clStockOrderDirectionMark = clStockOrderDirectionMark;
    this.cslAssetHiddenLayout = cslAssetHiddenLayout;
    this.icOrderLineOne = icOrderLineOne;
    this.pfelOrderFuncEntryContainer = pfelOrderFuncEntryContainer;
    this.rtvStockOrderMark = rtvStockOrderMark;
    this.tvHiddenViewFour = tvHiddenViewFour;
    this.tvHiddenViewOne = tvHiddenViewOne;
    this.tvHiddenViewThree = tvHiddenViewThree;
    this.tvHiddenViewTwo = tvHiddenViewTwo;
    this.tvStockOrderDealAmount = tvStockOrderDealAmount;
    this.tvStockOrderDealPrice = tvStockOrderDealPrice;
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
   * Inflates with no parent, so the root's XML layout parameters are not resolved until the caller
   * adds getRoot to a container.
   */
  @NonNull
  public static TradeLayoutStockOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters but attach false, so this method alone decides
   * on addView; attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static TradeLayoutStockOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_stock_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView, when requested, runs before bind, so a layout missing a required id is already
    // attached when bind throws.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns a fully populated binding, or throws
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static TradeLayoutStockOrderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = ViewIds.cl_stock_order_content_container;
      // The lookup's result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      ConstraintLayout clStockOrderContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockOrderContentContainer == null) {
        break missingId;
      }

      id = ViewIds.cl_stock_order_direction_mark;
      ConstraintLayout clStockOrderDirectionMark = ViewBindings.findChildViewById(rootView, id);
      if (clStockOrderDirectionMark == null) {
        break missingId;
      }

      id = ViewIds.csl_asset_hidden_layout;
      ConstraintLayout cslAssetHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslAssetHiddenLayout == null) {
        break missingId;
      }

      id = ViewIds.ic_order_line_one;
      View icOrderLineOne = ViewBindings.findChildViewById(rootView, id);
      if (icOrderLineOne == null) {
        break missingId;
      }
      // Wraps the include root found above in the separator's own binding before the remaining
      // lookups continue.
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

      // The hidden views are checked in the order four, one, three, two; with tv_hidden_view_one
      // and tv_hidden_view_four both absent, the message names four.
      id = ViewIds.tv_hidden_view_four;
      TextView tvHiddenViewFour = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewFour == null) {
        break missingId;
      }

      id = ViewIds.tv_hidden_view_one;
      TextView tvHiddenViewOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewOne == null) {
        break missingId;
      }

      id = ViewIds.tv_hidden_view_three;
      TextView tvHiddenViewThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewThree == null) {
        break missingId;
      }

      id = ViewIds.tv_hidden_view_two;
      TextView tvHiddenViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewTwo == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_deal_amount;
      AppCompatTextView tvStockOrderDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderDealAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_deal_price;
      AppCompatTextView tvStockOrderDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderDealPrice == null) {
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

      // Reached only when all lookups succeeded; rootView must itself be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new TradeLayoutStockOrderItemBinding((ConstraintLayout) rootView,
          clStockOrderContentContainer, clStockOrderDirectionMark, cslAssetHiddenLayout,
          binding_icOrderLineOne, pfelOrderFuncEntryContainer, rtvStockOrderMark,
          tvHiddenViewFour, tvHiddenViewOne, tvHiddenViewThree, tvHiddenViewTwo,
          tvStockOrderDealAmount, tvStockOrderDealPrice, tvStockOrderDirection, tvStockOrderName,
          tvStockOrderPrice, tvStockOrderStatus, tvStockOrderTime);
    }
    // Only a break reaches here, with id holding the failed lookup; getResourceName expands it to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that catches a bad bind must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
