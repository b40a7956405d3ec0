/*
 * Binds the views of one stock-row layout to typed fields so callers need no repeated lookups.
 * Either inflate overload inflates the layout resource from WatchlistLayouts and hands the new
 * root to bind. bind finds each required child by its WatchlistIds id, wraps the separator include
 * in its own binding, and passes everything to the private constructor. A required view that
 * cannot be found makes bind throw instead of returning a partly filled binding.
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

public final class WatchlistLayoutNewStockItemMfBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout's outermost element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWatchlistStockItem;

  @NonNull
  public final View diffMark;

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

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final RoundTextView tvQuoteChange;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * This holds a binding for the included separator layout, not a raw view, so the include's own
   * children are reached through it.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found.
   */
  private WatchlistLayoutNewStockItemMfBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clWatchlistStockItem, @NonNull View diffMark,
      @NonNull Guideline glPriceInfo, @NonNull Guideline glStockInfo, @NonNull ImageView ivMargin,
      @NonNull ImageView ivMarketLabel, @NonNull ImageView ivPosition, @NonNull ImageView ivRemind,
      @NonNull ImageView ivSpecialFocus, @NonNull ImageView ivStockDelay,
      @NonNull ImageView ivWatchlistPinTopTag, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull RoundTextView tvQuoteChange, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull MiddlewareSeparator10LineBinding vCommonLine) {
    this.rootView = rootView;
    this.clWatchlistStockItem = clWatchlistStockItem;
    this.diffMark = diffMark;
    this.glPriceInfo = glPriceInfo;
    this.glStockInfo = glStockInfo;
    this.ivMargin = ivMargin;
    this.ivMarketLabel = ivMarketLabel;
    this.ivPosition = ivPosition;
    this.ivRemind = ivRemind;
    this.ivSpecialFocus = ivSpecialFocus;
    this.ivStockDelay = ivStockDelay;
    this.ivWatchlistPinTopTag = ivWatchlistPinTopTag;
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
  public static WatchlistLayoutNewStockItemMfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutNewStockItemMfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match its type, while
    // attaching stays false here and is done by hand below.
    View root = inflater.inflate(WatchlistLayouts.layoutNewStockItemMf, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistLayoutNewStockItemMfBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before it searches. A break out of this labelled block therefore
    // leaves id holding the first id, in listed order, that was not found, and the code after the
    // block turns it into the message.
    missingId: {
      id = WatchlistIds.clWatchlistStockItemId;
      // The generic result is cast to the local's type, so a view with the right id but a
      // different class fails with ClassCastException rather than null.
      ConstraintLayout clWatchlistStockItem = ViewBindings.findChildViewById(rootView, id);
      if (clWatchlistStockItem == null) {
        break missingId;
      }

      id = WatchlistIds.diffMarkId;
      View diffMark = ViewBindings.findChildViewById(rootView, id);
      if (diffMark == null) {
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
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding; any checks on the include's children happen
      // inside that call.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      // This is reached only when all sixteen lookups succeed.
      return new WatchlistLayoutNewStockItemMfBinding((FrameLayout) rootView, clWatchlistStockItem,
          diffMark, glPriceInfo, glStockInfo, ivMargin, ivMarketLabel, ivPosition, ivRemind,
          ivSpecialFocus, ivStockDelay, ivWatchlistPinTopTag, tvCurrentPrice, tvQuoteChange,
          tvStockCode, tvStockName, binding_vCommonLine);
    }
    // Example: if ivRemind is absent, id still holds ivRemindId when the block is left.
    // getResourceName gives its full name in package:type/entry form, and the exception names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never run, so only the first absent id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
