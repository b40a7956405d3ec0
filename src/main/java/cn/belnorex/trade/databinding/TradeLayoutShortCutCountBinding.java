/*
 * Binds the order quantity and price shortcut section: a ConstraintLayout root holding two check
 * boxes, two StockOrderValueEditLayout inputs, a LinearLayout, a RecyclerView and two included
 * separator layouts. bind finds these eight children in a fixed order, stopping at the first
 * missing one. Each separator is then wrapped in its own MiddlewareSeparator10LineBinding, so
 * callers reach it through a nested binding rather than a raw view. The inflate overloads only
 * create the root and delegate to bind.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.trade.widget.StockOrderValueEditLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutShortCutCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCountExpand;

  @NonNull
  public final CheckBox cbPriceShortcut;

  /**
   * Nested binding for an included separator layout, built from the child view found under
   * ic_order_amount_line.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding icOrderAmountLine;

  /**
   * Nested binding for the second included separator, built from the view found under
   * ic_order_price_line.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding icOrderPriceLine;

  @NonNull
  public final LinearLayout llCountShortcut;

  @NonNull
  public final StockOrderValueEditLayout orderAmountEditTextLayout;

  @NonNull
  public final StockOrderValueEditLayout orderPriceEditTextLayout;

  @NonNull
  public final RecyclerView rvCountShortcut;

  private TradeLayoutShortCutCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCountExpand, @NonNull CheckBox cbPriceShortcut,
      @NonNull MiddlewareSeparator10LineBinding icOrderAmountLine,
      @NonNull MiddlewareSeparator10LineBinding icOrderPriceLine,
      @NonNull LinearLayout llCountShortcut,
      @NonNull StockOrderValueEditLayout orderAmountEditTextLayout,
      @NonNull StockOrderValueEditLayout orderPriceEditTextLayout,
      @NonNull RecyclerView rvCountShortcut) {
    this.rootView = rootView;
    this.cbCountExpand = cbCountExpand;
    this.cbPriceShortcut = cbPriceShortcut;
    this.icOrderAmountLine = icOrderAmountLine;
    this.icOrderPriceLine = icOrderPriceLine;
    this.llCountShortcut = llCountShortcut;
    this.orderAmountEditTextLayout = orderAmountEditTextLayout;
    this.orderPriceEditTextLayout = orderPriceEditTextLayout;
    this.rvCountShortcut = rvCountShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutShortCutCountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutShortCutCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned root is this section even when a parent is supplied.
    // The parent only contributes layout params.
    View root = inflater.inflate(LayoutIds.trade_layout_short_cut_count, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutShortCutCountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the eight lookups, so a break reports the first absent child.
    // For example, if both check boxes are found but ic_order_amount_line is missing, the
    // exception names ic_order_amount_line and the price line is never searched.
    missingId: {
      id = ViewIds.cb_count_expand;
      CheckBox cbCountExpand = ViewBindings.findChildViewById(rootView, id);
      if (cbCountExpand == null) {
        break missingId;
      }

      id = ViewIds.cb_price_shortcut;
      CheckBox cbPriceShortcut = ViewBindings.findChildViewById(rootView, id);
      if (cbPriceShortcut == null) {
        break missingId;
      }

      id = ViewIds.ic_order_amount_line;
      // Looked up as a plain View because it is the root of an included layout, which is wrapped
      // in its own binding below.
      View icOrderAmountLine = ViewBindings.findChildViewById(rootView, id);
      if (icOrderAmountLine == null) {
        break missingId;
      }
      // Wraps the found view in its own binding type. This happens only after the null check, so
      // it never receives null from this method.
      MiddlewareSeparator10LineBinding binding_icOrderAmountLine = MiddlewareSeparator10LineBinding.bind(icOrderAmountLine);

      id = ViewIds.ic_order_price_line;
      View icOrderPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (icOrderPriceLine == null) {
        break missingId;
      }
      // Same wrapping for the price separator. Any failure inside that nested bind propagates out
      // of this method rather than being reported through the missingId path.
      MiddlewareSeparator10LineBinding binding_icOrderPriceLine = MiddlewareSeparator10LineBinding.bind(icOrderPriceLine);

      id = ViewIds.ll_count_shortcut;
      LinearLayout llCountShortcut = ViewBindings.findChildViewById(rootView, id);
      if (llCountShortcut == null) {
        break missingId;
      }

      id = ViewIds.order_amount_edit_text_layout;
      StockOrderValueEditLayout orderAmountEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountEditTextLayout == null) {
        break missingId;
      }

      id = ViewIds.order_price_edit_text_layout;
      StockOrderValueEditLayout orderPriceEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceEditTextLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_count_shortcut;
      RecyclerView rvCountShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rvCountShortcut == null) {
        break missingId;
      }

      // The root is cast last, so a wrongly typed root throws ClassCastException only after all
      // eight children were resolved.
      return new TradeLayoutShortCutCountBinding((ConstraintLayout) rootView, cbCountExpand,
          cbPriceShortcut, binding_icOrderAmountLine, binding_icOrderPriceLine, llCountShortcut,
          orderAmountEditTextLayout, orderPriceEditTextLayout, rvCountShortcut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
