/*
 * Binds the views of one list row to final typed fields. The row holds a stock name and code, two
 * pairs of current price and rate texts, a change value text, a tag layout, a delay icon, four
 * ConstraintLayout Group helpers and a divider line. The inflate overloads load the layout,
 * optionally add it to a parent, and hand the root to bind. bind can also be used on a view
 * inflated elsewhere. It finds fourteen children beneath the root, checking them in field order,
 * and throws on the first one that is absent, so a binding never holds a null view.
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

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutAhListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * This and the three fields after it are ConstraintLayout Groups. Visibility set on a Group is
   * applied to every view it references, so a caller can show or hide one block of this row with a
   * single call.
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
  public final TextView tvChangeValue;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvCurrentPriceRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vCommonLine;

  private MarketLayoutAhListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupAPriceInfo,
      @NonNull Group groupChangeValueInfo, @NonNull Group groupHPriceInfo,
      @NonNull Group groupStockInfo, @NonNull ImageView ivStockDelay, @NonNull TagLayout tlLabel,
      @NonNull AppCompatTextView tvACurrentPrice, @NonNull AppCompatTextView tvACurrentPriceRate,
      @NonNull TextView tvChangeValue, @NonNull AppCompatTextView tvCurrentPrice,
      @NonNull AppCompatTextView tvCurrentPriceRate, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull View vCommonLine) {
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
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutAhListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutAhListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; the optional attach
    // follows and requires a non-null parent when the flag is true.
    View root = inflater.inflate(LayoutIds2.market_layout_ah_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutAhListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any missing-view check is made.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = ViewIds.group_a_price_info;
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
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already stored in
      // clSearchResultItem.
      return new MarketLayoutAhListItemBinding((ConstraintLayout) rootView, clSearchResultItem,
          groupAPriceInfo, groupChangeValueInfo, groupHPriceInfo, groupStockInfo, ivStockDelay,
          tlLabel, tvACurrentPrice, tvACurrentPriceRate, tvChangeValue, tvCurrentPrice,
          tvCurrentPriceRate, tvStockCode, tvStockName, vCommonLine);
    }
    // Only a break reaches here. For example, if every lookup passes until tv_change_value, the
    // message carries that ID's resource name, and none of the later views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
