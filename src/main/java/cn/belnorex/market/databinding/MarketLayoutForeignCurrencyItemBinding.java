/*
 * Binds a foreign-currency row layout rooted in a ConstraintLayout: an icon, a LinearLayout
 * container, a title text, three value texts and a divider. inflate creates the tree and delegates
 * to bind. bind resolves the seven ids in declaration order and constructs the binding only when
 * all are present; otherwise it throws with the name of the first one absent. The constructor is
 * private, so bind is the single route by which a binding with non-null fields is made.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutForeignCurrencyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivForeignCurrencyIcon;

  /**
   * A LinearLayout exposed for other code to use; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayout llForeignCurrencyMarket;

  @NonNull
  public final TextView tvForeignCurrencyTitle;

  /**
   * tvValue1, tvValue2 and tvValue3 map to tv_value1, tv_value2 and tv_value3 in that order, and
   * bind checks them in the same order.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final View vDividerLine;

  private MarketLayoutForeignCurrencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivForeignCurrencyIcon, @NonNull LinearLayout llForeignCurrencyMarket,
      @NonNull TextView tvForeignCurrencyTitle, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivForeignCurrencyIcon = ivForeignCurrencyIcon;
    this.llForeignCurrencyMarket = llForeignCurrencyMarket;
    this.tvForeignCurrencyTitle = tvForeignCurrencyTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutForeignCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching, so the caller places the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutForeignCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind is given the inflated root. Attaching is a
    // separate addView step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.market_layout_foreign_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutForeignCurrencyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the id that failed. If everything up to tv_value2 resolves but
    // tv_value3 does not, id is ViewIds.tv_value3, v_divider_line is never searched, and the
    // exception names tv_value3.
    missingId: {
      id = ViewIds.iv_foreign_currency_icon;
      ImageView ivForeignCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivForeignCurrencyIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_foreign_currency_market;
      LinearLayout llForeignCurrencyMarket = ViewBindings.findChildViewById(rootView, id);
      if (llForeignCurrencyMarket == null) {
        break missingId;
      }

      id = ViewIds.tv_foreign_currency_title;
      TextView tvForeignCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignCurrencyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = ViewIds.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = ViewIds.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new MarketLayoutForeignCurrencyItemBinding((ConstraintLayout) rootView,
          ivForeignCurrencyIcon, llForeignCurrencyMarket, tvForeignCurrencyTitle, tvValue1, tvValue2,
          tvValue3, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
