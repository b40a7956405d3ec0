/*
 * Gives typed access to the views of the stock order value edit layout: decrease and increase
 * RepeatingButtons, a StockOrderKeyboardEditText for the value, a name label and two price spread
 * text views. Inflating passes the new root to bind, which checks all six ids in a fixed order and
 * returns a complete binding or throws naming the first missing one. The private constructor makes
 * bind the only source of instances.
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

import cn.belnorex.middleware.widget.keyboard.StockOrderKeyboardEditText;
import cn.belnorex.trade.widget.RepeatingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockOrderValueEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ibDecrease and ibIncrease must be RepeatingButton or a subclass, since the lookups in bind
   * cast to that type.
   */
  @NonNull
  public final RepeatingButton ibDecrease;

  @NonNull
  public final RepeatingButton ibIncrease;

  /**
   * A plain EditText under order_value_edit_text would fail the cast in bind, because the lookup
   * requires StockOrderKeyboardEditText.
   */
  @NonNull
  public final StockOrderKeyboardEditText orderValueEditText;

  @NonNull
  public final TextView tvName;

  /**
   * Looked up as AppCompatTextView, unlike tvName, which accepts any TextView.
   */
  @NonNull
  public final AppCompatTextView tvPriceSpreadDecrease;

  @NonNull
  public final AppCompatTextView tvPriceSpreadIncrease;

  private TradeLayoutStockOrderValueEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RepeatingButton ibDecrease, @NonNull RepeatingButton ibIncrease,
      @NonNull StockOrderKeyboardEditText orderValueEditText, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvPriceSpreadDecrease,
      @NonNull AppCompatTextView tvPriceSpreadIncrease) {
    this.rootView = rootView;
    this.ibDecrease = ibDecrease;
    this.ibIncrease = ibIncrease;
    this.orderValueEditText = orderValueEditText;
    this.tvName = tvName;
    this.tvPriceSpreadDecrease = tvPriceSpreadDecrease;
    this.tvPriceSpreadIncrease = tvPriceSpreadIncrease;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout parameters stay unresolved until the caller adds
   * getRoot to a container.
   */
  @NonNull
  public static TradeLayoutStockOrderValueEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStockOrderValueEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so this method alone decides whether to add the root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.trade_layout_stock_order_value_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStockOrderValueEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // ib_decrease is checked before ib_increase, so if both are missing the message names
      // ib_decrease only.
      id = ViewIds.ib_decrease;
      RepeatingButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ibDecrease == null) {
        break missingId;
      }

      id = ViewIds.ib_increase;
      RepeatingButton ibIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ibIncrease == null) {
        break missingId;
      }

      id = ViewIds.order_value_edit_text;
      StockOrderKeyboardEditText orderValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderValueEditText == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_price_spread_decrease;
      AppCompatTextView tvPriceSpreadDecrease = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadDecrease == null) {
        break missingId;
      }

      id = ViewIds.tv_price_spread_increase;
      AppCompatTextView tvPriceSpreadIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSpreadIncrease == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a ConstraintLayout for this
      // cast to succeed.
      return new TradeLayoutStockOrderValueEditBinding((ConstraintLayout) rootView, ibDecrease,
          ibIncrease, orderValueEditText, tvName, tvPriceSpreadDecrease, tvPriceSpreadIncrease);
    }
    // A break lands here with id set to the lookup that failed; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
