/*
 * Binds a buy-back record row whose LinearLayout root holds time, price and amount texts. inflate
 * builds the row as its own view, attaches it to a parent only on request and binds the new view;
 * bind throws on the first of the three ids it cannot find. It looks up the same ids as the
 * buy-back header binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockComBuyBackHolderItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private StockComBuyBackHolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockComBuyBackHolderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go amount, price, time; if tv_price is missing, tv_amount was found, id stays at
    // tv_price, and tv_time is never searched.
    missingId: {
      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout.
      return new StockComBuyBackHolderItemBinding((LinearLayout) rootView, tvAmount, tvPrice,
          tvTime);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockComBuyBackHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockComBuyBackHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(ResourceIds.stock_com_buy_back_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new row, not parent, so rows sharing a parent each resolve their own texts.
    return bind(root);
  }
}
