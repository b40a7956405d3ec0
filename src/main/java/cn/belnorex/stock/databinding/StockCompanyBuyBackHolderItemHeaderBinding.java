/*
 * Binds the header row of a buy-back list, a LinearLayout holding time, price and amount texts. It
 * looks up the same three ids as the buy-back item binding, so header and rows expose matching
 * fields. inflate builds the header as its own view, attaches it only on request and binds it;
 * bind throws on the first missing id.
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

public final class StockCompanyBuyBackHolderItemHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast; bind casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private StockCompanyBuyBackHolderItemHeaderBinding(@NonNull LinearLayout rootView,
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
  public static StockCompanyBuyBackHolderItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go amount, price, time and stop at the first null: a missing tv_time leaves the
    // first two found and id at tv_time for the message.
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

      // The cast throws ClassCastException when the given view is not a LinearLayout, even with
      // all three texts found.
      return new StockCompanyBuyBackHolderItemHeaderBinding((LinearLayout) rootView, tvAmount,
          tvPrice, tvTime);
    }
    // The message gives the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockCompanyBuyBackHolderItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockCompanyBuyBackHolderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(ResourceIds.stock_company_buy_back_holder_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new header view, so lookups stay inside it even when item rows with the same ids
    // share its parent.
    return bind(root);
  }
}
