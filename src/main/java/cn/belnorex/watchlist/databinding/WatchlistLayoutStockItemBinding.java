/*
 * Holds typed references to every view of one watchlist stock row: name and code text, price and
 * change text, a mini K-line chart, several status icons, an off-exchange group with its own text,
 * three guidelines and a nested separator binding. The inflate overloads inflate the row layout
 * and pass its root to bind. bind looks up each child in a fixed order and builds one immutable
 * instance, or throws naming the first child it could not find. bind also accepts a row view
 * inflated elsewhere.
 */
package cn.belnorex.watchlist.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.kline.MiniKLineView;
import cn.belnorex.ui.core.roundview.RoundTextView;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWatchlistStockItem;

  /**
   * Guidelines draw nothing, but bind still requires each one to be present, like any other child.
   */
  @NonNull
  public final Guideline glKline;

  @NonNull
  public final Guideline glPriceInfo;

  @NonNull
  public final Guideline glStockInfo;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
   * references in one call.
   */
  @NonNull
  public final Group groupOffExchange;

  @NonNull
  public final ImageView ivMarketLabel;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final ImageView ivSpecialFocus;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final ImageView ivStockOffExchangeDelay;

  @NonNull
  public final ImageView ivWatchlistPinTopTag;

  @NonNull
  public final MiniKLineView mlvKline;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final TextView tvOffExchange;

  @NonNull
  public final AppCompatTextView tvOffExchangePrice;

  @NonNull
  public final AppCompatTextView tvOffExchangeValue;

  @NonNull
  public final RoundTextView tvQuoteChange;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Not a View but the binding of the separator layout. Its root is the view found under
   * vCommonLineId.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  private WatchlistLayoutStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWatchlistStockItem, @NonNull Guideline glKline,
      @NonNull Guideline glPriceInfo, @NonNull Guideline glStockInfo,
      @NonNull Group groupOffExchange, @NonNull ImageView ivMarketLabel,
      @NonNull ImageView ivPosition, @NonNull ImageView ivRemind,
      @NonNull ImageView ivSpecialFocus, @NonNull ImageView ivStockDelay,
      @NonNull ImageView ivStockOffExchangeDelay, @NonNull ImageView ivWatchlistPinTopTag,
      @NonNull MiniKLineView mlvKline, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull TextView tvOffExchange, @NonNull AppCompatTextView tvOffExchangePrice,
      @NonNull AppCompatTextView tvOffExchangeValue, @NonNull RoundTextView tvQuoteChange,
      @NonNull TextView tvStockCode, @NonNull AppCompatTextView tvStockName,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine) {
    this.rootView = rootView;
    this.clWatchlistStockItem = clWatchlistStockItem;
    this.glKline = glKline;
    this.glPriceInfo = glPriceInfo;
    this.glStockInfo = glStockInfo;
    this.groupOffExchange = groupOffExchange;
    this.ivMarketLabel = ivMarketLabel;
    this.ivPosition = ivPosition;
    this.ivRemind = ivRemind;
    this.ivSpecialFocus = ivSpecialFocus;
    this.ivStockDelay = ivStockDelay;
    this.ivStockOffExchangeDelay = ivStockOffExchangeDelay;
    this.ivWatchlistPinTopTag = ivWatchlistPinTopTag;
    this.mlvKline = mlvKline;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOffExchange = tvOffExchange;
    this.tvOffExchangePrice = tvOffExchangePrice;
    this.tvOffExchangeValue = tvOffExchangeValue;
    this.tvQuoteChange = tvQuoteChange;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row root, and a given parent only
    // supplies layout params. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutStockItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistLayoutStockItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup and without a check, so a root that is not a ConstraintLayout
      // throws ClassCastException before any ID is searched.
      ConstraintLayout clWatchlistStockItem = (ConstraintLayout) rootView;
      // Each step sets id before searching, so a break leaves exactly the failing child's ID. For
      // example, if glKline and glPriceInfo are found but glStockInfo is not, id equals
      // glStockInfoId at the break and that name appears in the message. findChildViewById
      // searches below rootView, not rootView itself.
      id = WatchlistIds.glKlineId;
      Guideline glKline = ViewBindings.findChildViewById(rootView, id);
      if (glKline == null) {
        break missingId;
      }
      id = WatchlistIds.glPriceInfoId;
      Guideline glPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (glPriceInfo == null) {
        break missingId;
      }
      id = WatchlistIds.glStockInfoId;
      Guideline glStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (glStockInfo == null) {
        break missingId;
      }
      id = WatchlistIds.groupOffExchangeId;
      Group groupOffExchange = ViewBindings.findChildViewById(rootView, id);
      if (groupOffExchange == null) {
        break missingId;
      }
      id = WatchlistIds.ivMarketLabelId;
      ImageView ivMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketLabel == null) {
        break missingId;
      }
      id = WatchlistIds.ivPositionId;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }
      id = WatchlistIds.ivRemindId;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }
      id = WatchlistIds.ivSpecialFocusId;
      ImageView ivSpecialFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialFocus == null) {
        break missingId;
      }
      id = WatchlistIds.ivStockDelayId;
      ImageView ivStockDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivStockDelay == null) {
        break missingId;
      }
      id = WatchlistIds.ivStockOffExchangeDelayId;
      ImageView ivStockOffExchangeDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivStockOffExchangeDelay == null) {
        break missingId;
      }
      id = WatchlistIds.ivWatchlistPinTopTagId;
      ImageView ivWatchlistPinTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchlistPinTopTag == null) {
        break missingId;
      }
      id = WatchlistIds.mlvKlineId;
      MiniKLineView mlvKline = ViewBindings.findChildViewById(rootView, id);
      if (mlvKline == null) {
        break missingId;
      }
      id = WatchlistIds.tvCurrentPriceId;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }
      id = WatchlistIds.tvOffExchangeId;
      TextView tvOffExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvOffExchange == null) {
        break missingId;
      }
      id = WatchlistIds.tvOffExchangePriceId;
      AppCompatTextView tvOffExchangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffExchangePrice == null) {
        break missingId;
      }
      id = WatchlistIds.tvOffExchangeValueId;
      AppCompatTextView tvOffExchangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOffExchangeValue == null) {
        break missingId;
      }
      id = WatchlistIds.tvQuoteChangeId;
      RoundTextView tvQuoteChange = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteChange == null) {
        break missingId;
      }
      id = WatchlistIds.tvStockCodeId;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }
      id = WatchlistIds.tvStockNameId;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }
      id = WatchlistIds.vCommonLineId;
      // Looked up as a plain View because the separator has its own binding class rather than a
      // single widget type.
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Wraps the found separator view in the separator layout's binding, which is what the
      // vCommonLine field exposes.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      return new WatchlistLayoutStockItemBinding((ConstraintLayout) rootView, clWatchlistStockItem,
          glKline, glPriceInfo, glStockInfo, groupOffExchange, ivMarketLabel, ivPosition, ivRemind,
          ivSpecialFocus, ivStockDelay, ivStockOffExchangeDelay, ivWatchlistPinTopTag, mlvKline,
          tvCurrentPrice, tvOffExchange, tvOffExchangePrice, tvOffExchangeValue, tvQuoteChange,
          tvStockCode, tvStockName, binding_vCommonLine);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
