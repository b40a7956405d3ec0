/*
 * Binds one position-details market-value item, a ConstraintLayout root with three text views:
 * currency, current market value and market value. The inflate overloads create the view and route
 * it through bind, and bind alone can wrap a view inflated by other code. Construction succeeds
 * only when all three children are found. Otherwise no instance is returned and the missing one is
 * reported by resource name.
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

public final class TradeLayoutPositionDetailsMarketValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPositionDetailsCurrency;

  @NonNull
  public final TextView tvPositionDetailsCurrentMarketValue;

  @NonNull
  public final TextView tvPositionDetailsMarketValue;

  private TradeLayoutPositionDetailsMarketValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPositionDetailsCurrency,
      @NonNull TextView tvPositionDetailsCurrentMarketValue,
      @NonNull TextView tvPositionDetailsMarketValue) {
    this.rootView = rootView;
    this.tvPositionDetailsCurrency = tvPositionDetailsCurrency;
    this.tvPositionDetailsCurrentMarketValue = tvPositionDetailsCurrentMarketValue;
    this.tvPositionDetailsMarketValue = tvPositionDetailsMarketValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutPositionDetailsMarketValueItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout params for the root, so the container
    // that later receives it decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutPositionDetailsMarketValueItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while deferring
    // the actual add to the attachToParent check.
    View root = inflater.inflate(LayoutIds.trade_layout_position_details_market_value_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutPositionDetailsMarketValueItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: currency, current market value, market value. The first null
    // breaks out with id still set to that child. If only the third is absent, the message names
    // tv_position_details_market_value.
    missingId: {
      id = ViewIds.tv_position_details_currency;
      TextView tvPositionDetailsCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDetailsCurrency == null) {
        break missingId;
      }

      id = ViewIds.tv_position_details_current_market_value;
      TextView tvPositionDetailsCurrentMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDetailsCurrentMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tv_position_details_market_value;
      TextView tvPositionDetailsMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionDetailsMarketValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root fails here with
      // ClassCastException after all three children were found.
      return new TradeLayoutPositionDetailsMarketValueItemBinding((ConstraintLayout) rootView,
          tvPositionDetailsCurrency, tvPositionDetailsCurrentMarketValue,
          tvPositionDetailsMarketValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
