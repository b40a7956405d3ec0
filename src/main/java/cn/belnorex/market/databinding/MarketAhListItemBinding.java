/*
 * Holds typed references to the views of the market_ah_list_item layout, so callers need no
 * repeated id lookups. Both inflate overloads inflate that layout and hand the new tree to bind.
 * bind casts the root, looks up each required child by id and passes everything to the private
 * constructor. A caller can also call bind directly on a tree it inflated itself. All fields are
 * final and set once, so a binding stays tied to one view tree, and a missing child makes bind
 * throw instead of returning a partly filled binding.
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

public final class MarketAhListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of searching
   * for it, because the child lookup does not examine the root view.
   */
  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * Group is a ConstraintLayout helper, and setting its visibility changes the views it
   * references; each of the four groups is found by id like the other children.
   */
  @NonNull
  public final Group groupAPriceInfo;

  @NonNull
  public final Group groupChangeValueInfo;

  @NonNull
  public final Group groupHPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final TagLayout tlLabel;

  @NonNull
  public final AppCompatTextView tvACurrentPrice;

  @NonNull
  public final AppCompatTextView tvACurrentPriceRate;

  @NonNull
  public final AppCompatTextView tvChangeValue;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvCurrentPriceRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vDividerLine;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private MarketAhListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupAPriceInfo,
      @NonNull Group groupChangeValueInfo, @NonNull Group groupHPriceInfo,
      @NonNull Group groupStockInfo, @NonNull ImageView ivStockDelay, @NonNull TagLayout tlLabel,
      @NonNull AppCompatTextView tvACurrentPrice, @NonNull AppCompatTextView tvACurrentPriceRate,
      @NonNull AppCompatTextView tvChangeValue, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvCurrentPriceRate, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupAPriceInfo = groupAPriceInfo;
    this.groupChangeValueInfo = groupChangeValueInfo;
    this.groupHPriceInfo = groupHPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.ivStockDelay = ivStockDelay;
    this.tlLabel = tlLabel;
    this.tvACurrentPrice = tvACurrentPrice;
    this.tvACurrentPriceRate = tvACurrentPriceRate;
    this.tvChangeValue = tvChangeValue;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceRate = tvCurrentPriceRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketAhListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketAhListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a non-null parent still supplies the
    // root's layout params; attachment happens below only when asked for.
    View root = inflater.inflate(LayoutIds2.market_ah_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketAhListItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing child is checked.
    ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out, id
    // still names the missing view. Lookups run in field order and the first absent one is
    // reported. For example, if only tv_stock_code is absent, eleven lookups succeed, the twelfth
    // breaks, and id holds ViewIds.tv_stock_code.
    missingId: {
      id = ViewIds.group_a_price_info;
      // findChildViewById searches the root's descendants but not the root itself, and returns the
      // view already cast to the declared type.
      Group groupAPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupAPriceInfo == null) {
        break missingId;
      }

      id = ViewIds.group_change_value_info;
      Group groupChangeValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupChangeValueInfo == null) {
        break missingId;
      }

      id = ViewIds.group_h_price_info;
      Group groupHPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupHPriceInfo == null) {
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

      id = ViewIds.tv_a_current_price;
      AppCompatTextView tvACurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvACurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_a_current_price_rate;
      AppCompatTextView tvACurrentPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvACurrentPriceRate == null) {
        break missingId;
      }

      id = ViewIds.tv_change_value;
      AppCompatTextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price_rate;
      AppCompatTextView tvCurrentPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceRate == null) {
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

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is passed twice, once as the
      // root and once as clSearchResultItem.
      return new MarketAhListItemBinding((ConstraintLayout) rootView, clSearchResultItem,
          groupAPriceInfo, groupChangeValueInfo, groupHPriceInfo, groupStockInfo, ivStockDelay,
          tlLabel, tvACurrentPrice, tvACurrentPriceRate, tvChangeValue, tvCurrentPrice,
          tvCurrentPriceRate, tvStockCode, tvStockName, vDividerLine);
    }
    // getResourceName turns the saved id into its full resource name for the message, which is
    // built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
