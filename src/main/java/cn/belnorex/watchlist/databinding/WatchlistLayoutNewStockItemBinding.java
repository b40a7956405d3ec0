/*
 * Binds the stock row layout: a FrameLayout root whose children include an inner ConstraintLayout,
 * three guidelines, several status icons, a chart view, price, change, code and name texts, and an
 * included separator layout. The inflate overloads load the layout and call bind. bind resolves
 * the eighteen children one after another and turns the included separator into its own binding
 * object. If any lookup fails, construction stops and the exception names the missing ID. The
 * resulting object exposes every child as a final public field, so a list adapter can fill a row
 * without repeated lookups.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.roundview.RoundTextView;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutNewStockItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWatchlistStockItem;

  /**
   * Typed as plain View, so bind accepts any class of view with this ID. Callers get no subclass
   * methods without casting.
   */
  @NonNull
  public final View diffMark;

  /**
   * The three Guideline fields are ConstraintLayout helper views. bind treats them like content
   * views, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glKline;

  @NonNull
  public final Guideline glPriceInfo;

  @NonNull
  public final Guideline glStockInfo;

  @NonNull
  public final ImageView ivMargin;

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
  public final ImageView ivWatchlistPinTopTag;

  /**
   * Declared as View, so the lookup only requires a view with this ID, whatever class the layout
   * uses for it.
   */
  @NonNull
  public final View mlvKline;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  /**
   * RoundTextView comes from the shared UI core module. The lookup in bind succeeds only if the
   * view with this ID is that class.
   */
  @NonNull
  public final RoundTextView tvQuoteChange;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * This field holds a binding for the included separator layout, not a view. The separator's root
   * is reached through that binding's own accessors.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  private WatchlistLayoutNewStockItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWatchlistStockItem, @NonNull View diffMark,
      @NonNull Guideline glKline, @NonNull Guideline glPriceInfo, @NonNull Guideline glStockInfo,
      @NonNull ImageView ivMargin, @NonNull ImageView ivMarketLabel, @NonNull ImageView ivPosition,
      @NonNull ImageView ivRemind, @NonNull ImageView ivSpecialFocus,
      @NonNull ImageView ivStockDelay, @NonNull ImageView ivWatchlistPinTopTag,
      @NonNull View mlvKline, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull RoundTextView tvQuoteChange, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull MiddlewareSeparator10LineBinding vCommonLine) {
    this.rootView = rootView;
    this.clWatchlistStockItem = clWatchlistStockItem;
    this.diffMark = diffMark;
    this.glKline = glKline;
    this.glPriceInfo = glPriceInfo;
    this.glStockInfo = glStockInfo;
    this.ivMargin = ivMargin;
    this.ivMarketLabel = ivMarketLabel;
    this.ivPosition = ivPosition;
    this.ivRemind = ivRemind;
    this.ivSpecialFocus = ivSpecialFocus;
    this.ivStockDelay = ivStockDelay;
    this.ivWatchlistPinTopTag = ivWatchlistPinTopTag;
    this.mlvKline = mlvKline;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvQuoteChange = tvQuoteChange;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutNewStockItemBinding bind(@NonNull View rootView) {
    // id records the child being looked up. When a lookup returns null, the break exits the
    // labeled block with id still naming it. For example, if every view up to ivRemind exists but
    // ivSpecialFocus does not, the ten earlier lookups succeed and id holds ivSpecialFocusId at
    // the throw.
    int id;
    missingId: {
      // Children are checked in declaration order, so when several are missing only the first in
      // this sequence is reported.
      id = WatchlistIds.clWatchlistStockItemId;
      ConstraintLayout clWatchlistStockItem = ViewBindings.findChildViewById(rootView, id);
      if (clWatchlistStockItem == null) {
        break missingId;
      }

      id = WatchlistIds.diffMarkId;
      View diffMark = ViewBindings.findChildViewById(rootView, id);
      if (diffMark == null) {
        break missingId;
      }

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

      id = WatchlistIds.ivMarginId;
      ImageView ivMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin == null) {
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

      id = WatchlistIds.ivWatchlistPinTopTagId;
      ImageView ivWatchlistPinTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchlistPinTopTag == null) {
        break missingId;
      }

      id = WatchlistIds.mlvKlineId;
      View mlvKline = ViewBindings.findChildViewById(rootView, id);
      if (mlvKline == null) {
        break missingId;
      }

      id = WatchlistIds.tvCurrentPriceId;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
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
      // The included layout's root is first found as a generic View by the include's ID. It is
      // then handed to the separator's own bind.
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // This nested bind call runs only after the include was found. Any failure inside it
      // propagates out of this method rather than passing through the missing-ID path below.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      // Reached only when all eighteen lookups succeed. The FrameLayout cast of the root is the
      // last check, and a differently typed root fails here with ClassCastException.
      return new WatchlistLayoutNewStockItemBinding((FrameLayout) rootView, clWatchlistStockItem,
          diffMark, glKline, glPriceInfo, glStockInfo, ivMargin, ivMarketLabel, ivPosition,
          ivRemind, ivSpecialFocus, ivStockDelay, ivWatchlistPinTopTag, mlvKline, tvCurrentPrice,
          tvQuoteChange, tvStockCode, tvStockName, binding_vCommonLine);
    }
    // The message is built from the resource name of the last ID tried, so it names the first
    // absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WatchlistLayoutNewStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutNewStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root rather than parent, while parent still
    // supplies layout params. The optional addView afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutNewStockItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
