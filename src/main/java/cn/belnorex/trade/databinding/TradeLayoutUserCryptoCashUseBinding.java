/*
 * Binds the crypto cash layout: inflate builds the tree, and bind looks up the rounded container,
 * the divider view and two TextViews and returns them as fields over a LinearLayout root. A
 * missing view stops the lookups and raises NullPointerException naming it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

/**
 * Binds the crypto cash panel: its rounded box, the divider and the usable HKD and USD cash. All are required.
 */
public final class TradeLayoutUserCryptoCashUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout cryptoCashUseParent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHkdCashUse;

  @NonNull
  public final TextView tvUsdCashUse;

  private TradeLayoutUserCryptoCashUseBinding(@NonNull LinearLayout rootView, @NonNull RoundLinearLayout cryptoCashUseParent, @NonNull View line, @NonNull TextView tvHkdCashUse, @NonNull TextView tvUsdCashUse) {
    this.rootView = rootView;
    this.cryptoCashUseParent = cryptoCashUseParent;
    this.line = line;
    this.tvHkdCashUse = tvHkdCashUse;
    this.tvUsdCashUse = tvUsdCashUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutUserCryptoCashUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutUserCryptoCashUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params but leaves attaching to the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trade_layout_user_crypto_cash_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutUserCryptoCashUseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order crypto_cash_use_parent, line, tv_hkd_cash_use, tv_usd_cash_use, and
    // id is set before each, so after a break it names the first one absent. If only
    // tv_usd_cash_use is missing, the three found views are dropped and that id is reported.
    missingId: {
      id = R.id.crypto_cash_use_parent;
      // findChildViewById searches below rootView, not rootView itself, so these ids must sit on
      // descendants.
      RoundLinearLayout cryptoCashUseParent = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCashUseParent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hkd_cash_use;
      TextView tvHkdCashUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHkdCashUse == null) {
        break missingId;
      }

      id = R.id.tv_usd_cash_use;
      TextView tvUsdCashUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdCashUse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs the layout's root to be one.
      return new TradeLayoutUserCryptoCashUseBinding((LinearLayout) rootView, cryptoCashUseParent, line, tvHkdCashUse, tvUsdCashUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
