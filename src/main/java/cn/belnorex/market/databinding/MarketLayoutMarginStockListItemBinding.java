/*
 * Connects one inflated stock list item layout to typed fields for its views. The inflate
 * overloads build the view tree and pass its root to bind, the one place where each child is
 * looked up by id, checked for presence and handed to the private constructor. Lookups run in a
 * fixed order, and the first absent view ends the search with an exception that names it. Once
 * built, an instance only holds references, since every field is final and set once in the
 * constructor.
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

import cn.belnorex.middleware.widget.tag.TagLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

/**
 * Instances come only from bind, so any instance a caller holds has all of its views present.
 */
public final class MarketLayoutMarginStockListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as clSearchResultItem because bind fills both
   * from the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never searched for by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * ConstraintLayout Group widgets: changing a group's visibility applies to the views it
   * references in the layout, not only to the group itself.
   */
  @NonNull
  public final Group groupChangeValueInfo;

  @NonNull
  public final Group groupMortgage;

  @NonNull
  public final Group groupPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final TagLayout tlLabel;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final TextView tvMortgage;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vCommonLine;

  /**
   * Takes views that bind has already resolved and checked; it does no checking of its own.
   */
  private MarketLayoutMarginStockListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupChangeValueInfo,
      @NonNull Group groupMortgage, @NonNull Group groupPriceInfo, @NonNull Group groupStockInfo,
      @NonNull ImageView ivStockDelay, @NonNull TagLayout tlLabel, @NonNull TextView tvChangeValue,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull TextView tvMortgage,
      @NonNull TextView tvStockCode, @NonNull AppCompatTextView tvStockName,
      @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupChangeValueInfo = groupChangeValueInfo;
    this.groupMortgage = groupMortgage;
    this.groupPriceInfo = groupPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.ivStockDelay = ivStockDelay;
    this.tlLabel = tlLabel;
    this.tvChangeValue = tvChangeValue;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMortgage = tvMortgage;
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
  public static MarketLayoutMarginStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutMarginStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are made for it, and attachToRoot stays false so
    // that adding is left to the next step. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds2.market_layout_margin_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static MarketLayoutMarginStockListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Unchecked cast: a root that is not a ConstraintLayout fails here with ClassCastException
      // before any lookup runs.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      // Setting id before each search is what lets the code after the block report the right view;
      // if only tv_mortgage is absent, the block exits with id still equal to ViewIds.tv_mortgage.
      id = ViewIds.group_change_value_info;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; its type is inferred from the variable, so a view of another class fails at this
      // assignment.
      Group groupChangeValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeValueInfo == null) {
        break missingId;
      }

      id = ViewIds.group_mortgage;
      Group groupMortgage = ViewBindings.findChildViewById(rootView, id);
      if (groupMortgage == null) {
        break missingId;
      }

      id = ViewIds.group_price_info;
      Group groupPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceInfo == null) {
        break missingId;
      }

      id = ViewIds.group_stock_info;
      Group groupStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupStockInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_stock_delay;
      ImageView ivStockDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivStockDelay == null) {
        break missingId;
      }

      id = ViewIds.tl_label;
      TagLayout tlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tlLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_change_value;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_mortgage;
      TextView tvMortgage = ViewBindings.findChildViewById(rootView, id);
      if (tvMortgage == null) {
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

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new MarketLayoutMarginStockListItemBinding((ConstraintLayout) rootView,
          clSearchResultItem, groupChangeValueInfo, groupMortgage, groupPriceInfo, groupStockInfo,
          ivStockDelay, tlLabel, tvChangeValue, tvCurrentPrice, tvMortgage, tvStockCode,
          tvStockName, vCommonLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here, so it leaves bind and also any inflate call that led to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
