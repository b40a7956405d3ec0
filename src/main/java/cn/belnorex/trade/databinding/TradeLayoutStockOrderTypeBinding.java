/*
 * Gives typed access to the five views of the stock order type layout: a guideline, a tips image,
 * a ConstraintLayout container and two TextViews. Inflating passes the new root to bind, which
 * checks each id in a fixed order and either returns a complete binding or throws naming the first
 * missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing but is still a required child: bind throws if it is absent.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivTips;

  /**
   * Typed as ConstraintLayout; the lookup throws ClassCastException if the view under
   * ll_stock_order_prop is of another class.
   */
  @NonNull
  public final ConstraintLayout llStockOrderProp;

  @NonNull
  public final TextView tvOrderPropName;

  @NonNull
  public final TextView tvStockOrderProp;

  private TradeLayoutStockOrderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivTips,
      @NonNull ConstraintLayout llStockOrderProp, @NonNull TextView tvOrderPropName,
      @NonNull TextView tvStockOrderProp) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivTips = ivTips;
    this.llStockOrderProp = llStockOrderProp;
    this.tvOrderPropName = tvOrderPropName;
    this.tvStockOrderProp = tvStockOrderProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; it is also passed to the inflater so the
   * root gets its layout parameters from it.
   */
  @NonNull
  public static TradeLayoutStockOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_stock_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStockOrderTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // guide_line is checked first, so if it and iv_tips are both absent only guide_line appears
      // in the message.
      id = ViewIds.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = ViewIds.ll_stock_order_prop;
      ConstraintLayout llStockOrderProp = ViewBindings.findChildViewById(rootView, id);
      if (llStockOrderProp == null) {
        break missingId;
      }

      id = ViewIds.tv_order_prop_name;
      TextView tvOrderPropName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPropName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_order_prop;
      TextView tvStockOrderProp = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOrderProp == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new TradeLayoutStockOrderTypeBinding((ConstraintLayout) rootView, guideLine, ivTips,
          llStockOrderProp, tvOrderPropName, tvStockOrderProp);
    }
    // Only a break reaches here; id holds the failed lookup, expanded to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
