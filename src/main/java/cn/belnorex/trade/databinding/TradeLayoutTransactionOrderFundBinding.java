/*
 * Binds the inflated order fund layout to typed fields: inflate builds the view tree and hands it
 * to bind, which looks up the one required child and fails fast with the missing id's resource
 * name. The root must be a FrameLayout, since bind casts it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

/**
 * Binds the order fund block, whose view holds the fund rows. It is required.
 */
public final class TradeLayoutTransactionOrderFundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout orderFundView;

  private TradeLayoutTransactionOrderFundBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout orderFundView) {
    this.rootView = rootView;
    this.orderFundView = orderFundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutTransactionOrderFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutTransactionOrderFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still supplies layout
    // params. Attaching is done by hand just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trade_layout_transaction_order_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutTransactionOrderFundBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the view that was not found, which the lines
    // after it turn into the exception message.
    missingId: {
      id = R.id.order_fund_view;
      LinearLayout orderFundView = ViewBindings.findChildViewById(rootView, id);
      if (orderFundView == null) {
        break missingId;
      }

      return new TradeLayoutTransactionOrderFundBinding((FrameLayout) rootView, orderFundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
