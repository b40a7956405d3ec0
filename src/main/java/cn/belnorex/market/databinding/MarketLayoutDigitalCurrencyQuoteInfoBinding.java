/*
 * Holds direct references to the ten text views of an inflated quote-info layout rooted in a
 * ConstraintLayout, so callers can fill them without repeated id lookups. Both inflate overloads
 * build the view tree and pass it to bind. A caller with an existing tree calls bind directly.
 * bind resolves every id and constructs the object only when all ten are present. The fields are
 * final and set once in the private constructor, so a binding keeps pointing at the same views for
 * its lifetime.
 */
package cn.belnorex.market.databinding;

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

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrencyQuoteInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoinDollarValue;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinRate;

  @NonNull
  public final TextView tvCoinRmbValue;

  /**
   * tvDealValue, tvHighestValue and tvLowestValue are declared as AppCompatTextView, so bind
   * assigns the looked-up views to that narrower type, and a plain TextView under those ids fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDealValue;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final AppCompatTextView tvHighestValue;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final AppCompatTextView tvLowestValue;

  private MarketLayoutDigitalCurrencyQuoteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCoinDollarValue, @NonNull TextView tvCoinName,
      @NonNull TextView tvCoinRate, @NonNull TextView tvCoinRmbValue,
      @NonNull AppCompatTextView tvDealValue, @NonNull TextView tvHighest,
      @NonNull AppCompatTextView tvHighestValue, @NonNull TextView tvLowest,
      @NonNull AppCompatTextView tvLowestValue) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCoinDollarValue = tvCoinDollarValue;
    this.tvCoinName = tvCoinName;
    this.tvCoinRate = tvCoinRate;
    this.tvCoinRmbValue = tvCoinRmbValue;
    this.tvDealValue = tvDealValue;
    this.tvHighest = tvHighest;
    this.tvHighestValue = tvHighestValue;
    this.tvLowest = tvLowest;
    this.tvLowestValue = tvLowestValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyQuoteInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyQuoteInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and bind still receives the layout root; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(LayoutIds2.market_layout_digital_currency_quote_info, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyQuoteInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order and id is set before each lookup, so a break leaves it
    // naming the first absent view. For example, if tv_amount resolves but tv_coin_dollar_value
    // does not, the block exits at the second check, the exception names tv_coin_dollar_value, and
    // the later eight are never looked up.
    missingId: {
      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_dollar_value;
      TextView tvCoinDollarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDollarValue == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_rate;
      TextView tvCoinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRate == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_rmb_value;
      TextView tvCoinRmbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinRmbValue == null) {
        break missingId;
      }

      id = ViewIds.tv_deal_value;
      AppCompatTextView tvDealValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDealValue == null) {
        break missingId;
      }

      id = ViewIds.tv_highest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = ViewIds.tv_highest_value;
      AppCompatTextView tvHighestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestValue == null) {
        break missingId;
      }

      id = ViewIds.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = ViewIds.tv_lowest_value;
      AppCompatTextView tvLowestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new MarketLayoutDigitalCurrencyQuoteInfoBinding((ConstraintLayout) rootView, tvAmount,
          tvCoinDollarValue, tvCoinName, tvCoinRate, tvCoinRmbValue, tvDealValue, tvHighest,
          tvHighestValue, tvLowest, tvLowestValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
