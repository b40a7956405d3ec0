/*
 * Binds the views of one ranking row to final typed fields: an image, four text views and an inner
 * ConstraintLayout under a LinearLayout root. The inflate overloads load the layout without
 * attaching it, add it to the parent only on request, and then call bind. bind can also be used on
 * an already inflated view. It looks up all six children beneath the root and constructs the
 * binding only when every lookup succeeds.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketItemVaRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final ConstraintLayout viewCryptoInfo;

  private MarketItemVaRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvValue,
      @NonNull ConstraintLayout viewCryptoInfo) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvValue = tvValue;
    this.viewCryptoInfo = viewCryptoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemVaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemVaRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here; attaching happens in
    // the next step, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(LayoutIds2.market_item_va_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemVaRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw below with id set to the ID that was not found.
    missingId: {
      id = ViewIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ViewIds.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = ViewIds.view_crypto_info;
      ConstraintLayout viewCryptoInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewCryptoInfo == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // but has every child fails here with ClassCastException instead of the missing-view error.
      return new MarketItemVaRankBinding((LinearLayout) rootView, ivCoin, tvCode, tvName, tvPrice,
          tvValue, viewCryptoInfo);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
