/*
 * Binds the market_fragment_hsgt_sub layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to ten required children. These are four TextViews, two
 * DailyQuotaBalanceLayout views, one TitleMarketAHRankView, one TitleMarketMultiRankView, one
 * TitleMarketTenRankView and an inner LinearLayout. Either inflate overload produces the root and
 * passes it to bind. bind finds each child in a fixed order, builds the binding only when all ten
 * exist and throws otherwise.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.DailyQuotaBalanceLayout;
import cn.belnorex.market.widget.TitleMarketAHRankView;
import cn.belnorex.market.widget.TitleMarketMultiRankView;
import cn.belnorex.market.widget.TitleMarketTenRankView;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentHsgtSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bmpTips;

  @NonNull
  public final TextView delayTips;

  /**
   * dqblPriceLeft and dqblPriceRight share the DailyQuotaBalanceLayout type and differ only by id,
   * so swapping their ids in the layout would swap them here without any error.
   */
  @NonNull
  public final DailyQuotaBalanceLayout dqblPriceLeft;

  @NonNull
  public final DailyQuotaBalanceLayout dqblPriceRight;

  @NonNull
  public final TitleMarketAHRankView hsgtAhMarketRankView;

  @NonNull
  public final TitleMarketMultiRankView hsgtMarketRankView;

  @NonNull
  public final TitleMarketTenRankView hsgtMarketTenRankView;

  /**
   * Like every field, this is typed by the layout. findChildViewById returns a generic type, so a
   * view of another class under rl_stock_today_capital fails with a ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final LinearLayout rlStockTodayCapital;

  @NonNull
  public final TextView tvFundingTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private MarketFragmentHsgtSubBinding(@NonNull LinearLayout rootView, @NonNull TextView bmpTips,
      @NonNull TextView delayTips, @NonNull DailyQuotaBalanceLayout dqblPriceLeft,
      @NonNull DailyQuotaBalanceLayout dqblPriceRight,
      @NonNull TitleMarketAHRankView hsgtAhMarketRankView,
      @NonNull TitleMarketMultiRankView hsgtMarketRankView,
      @NonNull TitleMarketTenRankView hsgtMarketTenRankView,
      @NonNull LinearLayout rlStockTodayCapital, @NonNull TextView tvFundingTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.bmpTips = bmpTips;
    this.delayTips = delayTips;
    this.dqblPriceLeft = dqblPriceLeft;
    this.dqblPriceRight = dqblPriceRight;
    this.hsgtAhMarketRankView = hsgtAhMarketRankView;
    this.hsgtMarketRankView = hsgtMarketRankView;
    this.hsgtMarketTenRankView = hsgtMarketTenRankView;
    this.rlStockTodayCapital = rlStockTodayCapital;
    this.tvFundingTitle = tvFundingTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, matching the root that bind casts, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MarketFragmentHsgtSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHsgtSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, since that would return the parent rather than
    // this layout's root. The addView call below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds2.market_fragment_hsgt_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHsgtSubBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, and each stores its id first; the first null
    // breaks out with id still set. For example, if only tv_funding_title and tv_update_time are
    // missing, eight lookups succeed and the error names tv_funding_title, never tv_update_time.
    missingId: {
      id = ViewIds.bmp_tips;
      TextView bmpTips = ViewBindings.findChildViewById(rootView, id);
      if (bmpTips == null) {
        break missingId;
      }

      id = ViewIds.delay_tips;
      TextView delayTips = ViewBindings.findChildViewById(rootView, id);
      if (delayTips == null) {
        break missingId;
      }

      id = ViewIds.dqbl_price_left;
      DailyQuotaBalanceLayout dqblPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (dqblPriceLeft == null) {
        break missingId;
      }

      id = ViewIds.dqbl_price_right;
      DailyQuotaBalanceLayout dqblPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (dqblPriceRight == null) {
        break missingId;
      }

      id = ViewIds.hsgt_ah_market_rank_view;
      TitleMarketAHRankView hsgtAhMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (hsgtAhMarketRankView == null) {
        break missingId;
      }

      id = ViewIds.hsgt_market_rank_view;
      TitleMarketMultiRankView hsgtMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (hsgtMarketRankView == null) {
        break missingId;
      }

      id = ViewIds.hsgt_market_ten_rank_view;
      TitleMarketTenRankView hsgtMarketTenRankView = ViewBindings.findChildViewById(rootView, id);
      if (hsgtMarketTenRankView == null) {
        break missingId;
      }

      id = ViewIds.rl_stock_today_capital;
      LinearLayout rlStockTodayCapital = ViewBindings.findChildViewById(rootView, id);
      if (rlStockTodayCapital == null) {
        break missingId;
      }

      id = ViewIds.tv_funding_title;
      TextView tvFundingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundingTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root must be a LinearLayout, or this
      // cast throws a ClassCastException.
      return new MarketFragmentHsgtSubBinding((LinearLayout) rootView, bmpTips, delayTips,
          dqblPriceLeft, dqblPriceRight, hsgtAhMarketRankView, hsgtMarketRankView,
          hsgtMarketTenRankView, rlStockTodayCapital, tvFundingTitle, tvUpdateTime);
    }
    // The local string shares the label's name without clashing, because Java keeps labels apart
    // from variables. It holds the readable resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
