/*
 * Binds one fund-asset detail item: a RoundConstraintLayout root with a currency icon and title,
 * three title and value text pairs, three Space views and two plain View separators. Both inflate
 * overloads inflate the layout and hand the view to bind. bind looks up all twelve children in
 * declaration order, stops at the first null and throws with that id's resource name; otherwise it
 * builds the binding from those references. Nothing is computed or cached beyond the references
 * set once in the constructor.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutFundAssetsDetailItemBinding implements ViewBinding {
  /**
   * Cast to RoundConstraintLayout in bind, so the layout's root must be that class or a subclass.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrencyIcon;

  /**
   * The three Space references are required like any other child: a layout without
   * space_available_balance, space_frozen_balance or space_pending_balance cannot be bound even
   * though Space draws nothing.
   */
  @NonNull
  public final Space spaceAvailableBalance;

  @NonNull
  public final Space spaceFrozenBalance;

  @NonNull
  public final Space spacePendingBalance;

  @NonNull
  public final TextView tvCurrencyTitle;

  /**
   * Title and value views come in pairs for the available, frozen and pending balances, and all
   * six are typed AppCompatTextView, so each id must resolve to that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvFundAvailableBalanceTitle;

  @NonNull
  public final AppCompatTextView tvFundAvailableBalanceValue;

  @NonNull
  public final AppCompatTextView tvFundFrozenBalanceTitle;

  @NonNull
  public final AppCompatTextView tvFundFrozenBalanceValue;

  @NonNull
  public final AppCompatTextView tvFundPendingBalanceTitle;

  @NonNull
  public final AppCompatTextView tvFundPendingBalanceValue;

  /**
   * Typed only as View, so any view class carrying v_first_line or v_second_line passes the lookup
   * without a type failure.
   */
  @NonNull
  public final View vFirstLine;

  @NonNull
  public final View vSecondLine;

  /**
   * Fourteen parameters are stored in the same order as the fields; bind passes them in exactly
   * this order, so reordering either side would silently swap views of the same type.
   */
  private TradeLayoutFundAssetsDetailItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivCurrencyIcon, @NonNull Space spaceAvailableBalance,
      @NonNull Space spaceFrozenBalance, @NonNull Space spacePendingBalance,
      @NonNull TextView tvCurrencyTitle, @NonNull AppCompatTextView tvFundAvailableBalanceTitle,
      @NonNull AppCompatTextView tvFundAvailableBalanceValue,
      @NonNull AppCompatTextView tvFundFrozenBalanceTitle,
      @NonNull AppCompatTextView tvFundFrozenBalanceValue,
      @NonNull AppCompatTextView tvFundPendingBalanceTitle,
      @NonNull AppCompatTextView tvFundPendingBalanceValue, @NonNull View vFirstLine,
      @NonNull View vSecondLine) {
    this.rootView = rootView;
    this.ivCurrencyIcon = ivCurrencyIcon;
    this.spaceAvailableBalance = spaceAvailableBalance;
    this.spaceFrozenBalance = spaceFrozenBalance;
    this.spacePendingBalance = spacePendingBalance;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvFundAvailableBalanceTitle = tvFundAvailableBalanceTitle;
    this.tvFundAvailableBalanceValue = tvFundAvailableBalanceValue;
    this.tvFundFrozenBalanceTitle = tvFundFrozenBalanceTitle;
    this.tvFundFrozenBalanceValue = tvFundFrozenBalanceValue;
    this.tvFundPendingBalanceTitle = tvFundPendingBalanceTitle;
    this.tvFundPendingBalanceValue = tvFundPendingBalanceValue;
    this.vFirstLine = vFirstLine;
    this.vSecondLine = vSecondLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundAssetsDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation; addView is a separate step taken when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static TradeLayoutFundAssetsDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_fund_assets_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go icon, three spaces, currency title, the six balance text views, then the two
   * separators; if both tv_fund_frozen_balance_value and v_second_line were absent, the error
   * would name tv_fund_frozen_balance_value because it is reached first.
   */
  @NonNull
  public static TradeLayoutFundAssetsDetailItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.iv_currency_icon;
      ImageView ivCurrencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyIcon == null) {
        break missingId;
      }

      id = ViewIds.space_available_balance;
      Space spaceAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvailableBalance == null) {
        break missingId;
      }

      id = ViewIds.space_frozen_balance;
      Space spaceFrozenBalance = ViewBindings.findChildViewById(rootView, id);
      if (spaceFrozenBalance == null) {
        break missingId;
      }

      id = ViewIds.space_pending_balance;
      Space spacePendingBalance = ViewBindings.findChildViewById(rootView, id);
      if (spacePendingBalance == null) {
        break missingId;
      }

      id = ViewIds.tv_currency_title;
      TextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_available_balance_title;
      // The unchecked generic return means a view with this id that is a plain TextView throws
      // ClassCastException at this assignment, not the missing-view error.
      AppCompatTextView tvFundAvailableBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAvailableBalanceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_available_balance_value;
      AppCompatTextView tvFundAvailableBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAvailableBalanceValue == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_frozen_balance_title;
      AppCompatTextView tvFundFrozenBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundFrozenBalanceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_frozen_balance_value;
      AppCompatTextView tvFundFrozenBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFundFrozenBalanceValue == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_pending_balance_title;
      AppCompatTextView tvFundPendingBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPendingBalanceTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_pending_balance_value;
      AppCompatTextView tvFundPendingBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPendingBalanceValue == null) {
        break missingId;
      }

      id = ViewIds.v_first_line;
      // Declared as View, so only absence, never the view's class, can fail this lookup.
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = ViewIds.v_second_line;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      // The long argument list mirrors the constructor's order, with the cast root first and the
      // two separators last.
      return new TradeLayoutFundAssetsDetailItemBinding((RoundConstraintLayout) rootView,
          ivCurrencyIcon, spaceAvailableBalance, spaceFrozenBalance, spacePendingBalance,
          tvCurrencyTitle, tvFundAvailableBalanceTitle, tvFundAvailableBalanceValue,
          tvFundFrozenBalanceTitle, tvFundFrozenBalanceValue, tvFundPendingBalanceTitle,
          tvFundPendingBalanceValue, vFirstLine, vSecondLine);
    }
    // id still holds the value set just before the failed lookup, so the message names that single
    // child even though others after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
