/*
 * Binds the stock delay tips layout, whose ConstraintLayout root is exposed both through getRoot
 * and as layoutStockDelayTips, alongside the close icon delayClose. inflate builds the tree and
 * passes the root to bind, where delayClose is the only child that is looked up.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutStockDelayTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delayClose;

  @NonNull
  public final ConstraintLayout layoutStockDelayTips;

  private TradeLayoutStockDelayTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delayClose, @NonNull ConstraintLayout layoutStockDelayTips) {
    this.rootView = rootView;
    this.delayClose = delayClose;
    this.layoutStockDelayTips = layoutStockDelayTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockDelayTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStockDelayTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the inflater returns the layout's own root for bind.
    View root = inflater.inflate(LayoutIds.trade_layout_stock_delay_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStockDelayTipsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error message below can name the view that
    // was missing.
    int id;
    missingId: {
      id = ViewIds.delay_close;
      ImageView delayClose = ViewBindings.findChildViewById(rootView, id);
      if (delayClose == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this line cannot report a missing view. It
      // fails with ClassCastException only if the root is not a ConstraintLayout.
      ConstraintLayout layoutStockDelayTips = (ConstraintLayout) rootView;

      return new TradeLayoutStockDelayTipsBinding((ConstraintLayout) rootView, delayClose,
          layoutStockDelayTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
