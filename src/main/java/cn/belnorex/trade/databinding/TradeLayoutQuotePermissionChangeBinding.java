/*
 * Binds a quote-permission-change layout: a ConstraintLayout root plus one text view found by id.
 * bind exposes the root twice, as rootView and as layoutStockDelayTips, and requires only the
 * reset_quote_permisstion view to be present. Inflation goes through bind like the other bindings.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutQuotePermissionChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutStockDelayTips;

  @NonNull
  public final TextView resetQuotePermisstion;

  private TradeLayoutQuotePermissionChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutStockDelayTips, @NonNull TextView resetQuotePermisstion) {
    this.rootView = rootView;
    this.layoutStockDelayTips = layoutStockDelayTips;
    this.resetQuotePermisstion = resetQuotePermisstion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutQuotePermissionChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutQuotePermissionChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_quote_permission_change, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutQuotePermissionChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutStockDelayTips is the root itself, cast rather than looked up, so it cannot be
      // missing. A non-ConstraintLayout root throws ClassCastException here, before any id lookup.
      ConstraintLayout layoutStockDelayTips = (ConstraintLayout) rootView;

      // The only lookup, so any break reports reset_quote_permisstion.
      id = ViewIds.reset_quote_permisstion;
      TextView resetQuotePermisstion = ViewBindings.findChildViewById(rootView, id);
      if (resetQuotePermisstion == null) {
        break missingId;
      }

      // Both root arguments are the same object, so layoutStockDelayTips and getRoot() refer to
      // one view.
      return new TradeLayoutQuotePermissionChangeBinding((ConstraintLayout) rootView,
          layoutStockDelayTips, resetQuotePermisstion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
