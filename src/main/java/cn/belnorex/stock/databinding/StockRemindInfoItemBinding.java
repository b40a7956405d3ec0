/*
 * Wraps the stock_remind_info_item layout so callers reach its ConstraintLayout root and ten child
 * views through typed final fields instead of repeated id lookups. Either inflate overload creates
 * the view tree and hands it to bind, which can also be called directly on an existing root. bind
 * looks up each child id in a fixed order, stops at the first one it cannot find and reports that
 * id's resource name in a NullPointerException. Every field is set once in the private
 * constructor, so a returned binding always holds all of its views.
 */
package cn.belnorex.stock.databinding;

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

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockRemindInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references; the same holds for
   * the two Group fields below.
   */
  @NonNull
  public final Group groupChangeValueInfo;

  @NonNull
  public final Group groupPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final ImageView ivMarketLabel;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvChangeValueName;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvCurrentPriceName;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private StockRemindInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupChangeValueInfo,
      @NonNull Group groupPriceInfo, @NonNull Group groupStockInfo,
      @NonNull ImageView ivMarketLabel, @NonNull TextView tvChangeValue,
      @NonNull TextView tvChangeValueName, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvCurrentPriceName, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupChangeValueInfo = groupChangeValueInfo;
    this.groupPriceInfo = groupPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.ivMarketLabel = ivMarketLabel;
    this.tvChangeValue = tvChangeValue;
    this.tvChangeValueName = tvChangeValueName;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceName = tvCurrentPriceName;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRemindInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRemindInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params, and attaching
    // happens separately below. This means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds.stock_remind_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRemindInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id it
    // searched for, so the code after the block can name exactly which view was missing. When
    // several are missing, the one earliest in this order is reported.
    missingId: {
      // No lookup happens here; the root itself is cast. A root that is not a ConstraintLayout
      // fails with ClassCastException before any child is checked.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      id = ViewIds.group_change_value_info;
      Group groupChangeValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeValueInfo == null) {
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

      id = ViewIds.iv_market_label;
      ImageView ivMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_change_value;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_change_value_name;
      TextView tvChangeValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValueName == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price_name;
      AppCompatTextView tvCurrentPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceName == null) {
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

      return new StockRemindInfoItemBinding((ConstraintLayout) rootView, clSearchResultItem,
          groupChangeValueInfo, groupPriceInfo, groupStockInfo, ivMarketLabel, tvChangeValue,
          tvChangeValueName, tvCurrentPrice, tvCurrentPriceName, tvStockCode, tvStockName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing tv_stock_name shows up by that entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
