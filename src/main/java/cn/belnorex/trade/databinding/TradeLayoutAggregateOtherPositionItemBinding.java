/*
 * Wraps one inflated copy of the layout LayoutIds.tradeLayoutAggregateOtherPositionItem and holds
 * typed references to its views, so callers need no repeated lookups. Either inflate overload
 * inflates the layout and hands its root to bind. bind can also be called on a view inflated
 * elsewhere: it resolves each required child by id and passes them all to the private constructor.
 * Every reference is fixed at construction and never reassigned, and a missing child stops
 * construction with a NullPointerException naming that id.
 */
package cn.belnorex.trade.databinding;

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

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutAggregateOtherPositionItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot. bind sets it from the same
   * argument as clStockPositionContentContainer, so both fields hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clStockPositionContentContainer;

  @NonNull
  public final ConstraintLayout cslAssetHiddenLayout;

  @NonNull
  public final ConstraintLayout cslContentLayout;

  @NonNull
  public final ConstraintLayout cslScrollContentLayout;

  @NonNull
  public final LinkageHorizontalScrollView lhsvContentScrollView;

  @NonNull
  public final AppCompatTextView tvFundMarketValueNumber;

  @NonNull
  public final AppCompatTextView tvFundPositionCode;

  @NonNull
  public final AppCompatTextView tvFundPositionName;

  @NonNull
  public final AppCompatTextView tvFundPositionProfitLossNumber;

  @NonNull
  public final AppCompatTextView tvFundPositionProfitLossPercent;

  @NonNull
  public final AppCompatTextView tvFundProfitLossYesterday;

  @NonNull
  public final TextView tvHiddenViewOne;

  @NonNull
  public final TextView tvHiddenViewThree;

  @NonNull
  public final TextView tvHiddenViewTwo;

  @NonNull
  public final AppCompatTextView tvStockPositionProfitLossRatio;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * refers to a live view from the bound tree.
   */
  private TradeLayoutAggregateOtherPositionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStockPositionContentContainer,
      @NonNull ConstraintLayout cslAssetHiddenLayout, @NonNull ConstraintLayout cslContentLayout,
      @NonNull ConstraintLayout cslScrollContentLayout,
      @NonNull LinkageHorizontalScrollView lhsvContentScrollView,
      @NonNull AppCompatTextView tvFundMarketValueNumber,
      @NonNull AppCompatTextView tvFundPositionCode,
      @NonNull AppCompatTextView tvFundPositionName,
      @NonNull AppCompatTextView tvFundPositionProfitLossNumber,
      @NonNull AppCompatTextView tvFundPositionProfitLossPercent,
      @NonNull AppCompatTextView tvFundProfitLossYesterday, @NonNull TextView tvHiddenViewOne,
      @NonNull TextView tvHiddenViewThree, @NonNull TextView tvHiddenViewTwo,
      @NonNull AppCompatTextView tvStockPositionProfitLossRatio) {
    this.rootView = rootView;
    this.clStockPositionContentContainer = clStockPositionContentContainer;
    this.cslAssetHiddenLayout = cslAssetHiddenLayout;
    this.cslContentLayout = cslContentLayout;
    this.cslScrollContentLayout = cslScrollContentLayout;
    this.lhsvContentScrollView = lhsvContentScrollView;
    this.tvFundMarketValueNumber = tvFundMarketValueNumber;
    this.tvFundPositionCode = tvFundPositionCode;
    this.tvFundPositionName = tvFundPositionName;
    this.tvFundPositionProfitLossNumber = tvFundPositionProfitLossNumber;
    this.tvFundPositionProfitLossPercent = tvFundPositionProfitLossPercent;
    this.tvFundProfitLossYesterday = tvFundProfitLossYesterday;
    this.tvHiddenViewOne = tvHiddenViewOne;
    this.tvHiddenViewThree = tvHiddenViewThree;
    this.tvHiddenViewTwo = tvHiddenViewTwo;
    this.tvStockPositionProfitLossRatio = tvStockPositionProfitLossRatio;
  }

  /**
   * Returns the root under its ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ attributes are dropped and the returned root is detached.
   */
  @NonNull
  public static TradeLayoutAggregateOtherPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent to build the root's layout params even when attachToParent is false.
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TradeLayoutAggregateOtherPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below. This keeps the
    // returned view the layout's own root; with true, inflate would return parent instead.
    View root = inflater.inflate(LayoutIds.tradeLayoutAggregateOtherPositionItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose root is a ConstraintLayout holding the children looked up below; the
   * casts throw ClassCastException for any other root class.
   */
  @NonNull
  public static TradeLayoutAggregateOtherPositionItemBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the child view with the current id is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so when two children are absent only
    // the earlier one is reported.
    missingId: {
      // findChildViewById searches only beneath the root, so the root is bound by a cast instead.
      // A root that is not a ConstraintLayout fails here, before any lookup runs.
      ConstraintLayout clStockPositionContentContainer = (ConstraintLayout) rootView;

      id = ViewIds.cslAssetHiddenLayout;
      ConstraintLayout cslAssetHiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslAssetHiddenLayout == null) {
        break missingId;
      }

      id = ViewIds.cslContentLayout;
      ConstraintLayout cslContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslContentLayout == null) {
        break missingId;
      }

      id = ViewIds.cslScrollContentLayout;
      ConstraintLayout cslScrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslScrollContentLayout == null) {
        break missingId;
      }

      id = ViewIds.lhsvContentScrollView;
      // The found view is cast to the declared type on assignment. A view with this id that is not
      // a LinkageHorizontalScrollView therefore throws ClassCastException rather than taking the
      // missing-view path.
      LinkageHorizontalScrollView lhsvContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lhsvContentScrollView == null) {
        break missingId;
      }

      id = ViewIds.tvFundMarketValueNumber;
      AppCompatTextView tvFundMarketValueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFundMarketValueNumber == null) {
        break missingId;
      }

      id = ViewIds.tvFundPositionCode;
      AppCompatTextView tvFundPositionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPositionCode == null) {
        break missingId;
      }

      id = ViewIds.tvFundPositionName;
      AppCompatTextView tvFundPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPositionName == null) {
        break missingId;
      }

      id = ViewIds.tvFundPositionProfitLossNumber;
      AppCompatTextView tvFundPositionProfitLossNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPositionProfitLossNumber == null) {
        break missingId;
      }

      id = ViewIds.tvFundPositionProfitLossPercent;
      AppCompatTextView tvFundPositionProfitLossPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPositionProfitLossPercent == null) {
        break missingId;
      }

      id = ViewIds.tvFundProfitLossYesterday;
      AppCompatTextView tvFundProfitLossYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvFundProfitLossYesterday == null) {
        break missingId;
      }

      id = ViewIds.tvHiddenViewOne;
      TextView tvHiddenViewOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewOne == null) {
        break missingId;
      }

      id = ViewIds.tvHiddenViewThree;
      TextView tvHiddenViewThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewThree == null) {
        break missingId;
      }

      id = ViewIds.tvHiddenViewTwo;
      TextView tvHiddenViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenViewTwo == null) {
        break missingId;
      }

      id = ViewIds.tvStockPositionProfitLossRatio;
      AppCompatTextView tvStockPositionProfitLossRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPositionProfitLossRatio == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The second cast of rootView cannot fail,
      // because the same cast already passed at the top of the block.
      return new TradeLayoutAggregateOtherPositionItemBinding((ConstraintLayout) rootView,
          clStockPositionContentContainer, cslAssetHiddenLayout, cslContentLayout,
          cslScrollContentLayout, lhsvContentScrollView, tvFundMarketValueNumber,
          tvFundPositionCode, tvFundPositionName, tvFundPositionProfitLossNumber,
          tvFundPositionProfitLossPercent, tvFundProfitLossYesterday, tvHiddenViewOne,
          tvHiddenViewThree, tvHiddenViewTwo, tvStockPositionProfitLossRatio);
    }
    // Example: if tvFundPositionName is absent, the six lookups before it succeed and id still
    // holds ViewIds.tvFundPositionName at the break. getResourceName then turns that id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so code that handles a layout mismatch must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
