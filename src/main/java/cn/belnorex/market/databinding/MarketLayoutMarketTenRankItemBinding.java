/*
 * Binds the ten-rank list item layout to typed view fields. bind walks a fixed list of ids under
 * the root, stops at the first missing view to report its resource name, and otherwise passes
 * every view to the private constructor. The two inflate overloads only create the view tree and
 * then rely on bind, so both forms fail in the same way on a layout that lacks a view.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

/**
 * The constructor is private, so a non-null instance always means all ten looked-up views plus the
 * root were found.
 */
public final class MarketLayoutMarketTenRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root itself rather than from a lookup, so it refers to the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * ConstraintLayout Groups: setting visibility on one applies it to the views it references in
   * the layout.
   */
  @NonNull
  public final Group groupPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final Group groupTradeAmount;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvCurrentRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvTradeAmount;

  @NonNull
  public final View vDividerLine;

  /**
   * Only stores the arguments; all presence checks have already happened in bind.
   */
  private MarketLayoutMarketTenRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupPriceInfo,
      @NonNull Group groupStockInfo, @NonNull Group groupTradeAmount, @NonNull ImageView ivLabel,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvCurrentRate,
      @NonNull TextView tvStockCode, @NonNull AppCompatTextView tvStockName,
      @NonNull AppCompatTextView tvTradeAmount, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupPriceInfo = groupPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.groupTradeAmount = groupTradeAmount;
    this.ivLabel = ivLabel;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentRate = tvCurrentRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTradeAmount = tvTradeAmount;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutMarketTenRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutMarketTenRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the parent only supplies layout
    // params here; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds2.market_layout_market_ten_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutMarketTenRankItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other class fails this cast before any lookup runs.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      // id is set before each search so that, after a break, it still holds the id that was not
      // found; with tv_current_rate absent, the message names tv_current_rate.
      id = ViewIds.group_price_info;
      // Returns null when no descendant of the root has the id; the cast to Group is inferred from
      // the variable type.
      Group groupPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceInfo == null) {
        break missingId;
      }

      id = ViewIds.group_stock_info;
      Group groupStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupStockInfo == null) {
        break missingId;
      }

      id = ViewIds.group_trade_amount;
      Group groupTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupTradeAmount == null) {
        break missingId;
      }

      id = ViewIds.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_current_rate;
      AppCompatTextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_trade_amount;
      AppCompatTextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAmount == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new MarketLayoutMarketTenRankItemBinding((ConstraintLayout) rootView,
          clSearchResultItem, groupPriceInfo, groupStockInfo, groupTradeAmount, ivLabel,
          tvCurrentPrice, tvCurrentRate, tvStockCode, tvStockName, tvTradeAmount, vDividerLine);
    }
    // getResourceName maps the stored id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, and out of inflate when called from it, with the view tree left as it
    // was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
