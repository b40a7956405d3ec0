/*
 * Binds a stock list row layout to typed view references. inflate creates the tree and hands its
 * root to bind. bind takes the root itself as clSearchResultItem, then finds nine more required
 * views by id in a fixed order and stops at the first one missing. On success every public field
 * is non-null. On failure bind throws NullPointerException carrying the missing view's resource
 * name.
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

public final class MarketLayoutStockListItemBinding implements ViewBinding {
  /**
   * Same object as clSearchResultItem, since both are set from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view to get it.
   */
  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * A ConstraintLayout Group. Setting its visibility shows or hides all the views it references at
   * once, which also applies to the other two Group fields.
   */
  @NonNull
  public final Group groupChangeValueInfo;

  @NonNull
  public final Group groupPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final TagLayout tlLabel;

  @NonNull
  public final AppCompatTextView tvChangeValue;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Private and called only from bind once every lookup has passed, so all eleven arguments are
   * non-null.
   */
  private MarketLayoutStockListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupChangeValueInfo,
      @NonNull Group groupPriceInfo, @NonNull Group groupStockInfo, @NonNull ImageView ivStockDelay,
      @NonNull TagLayout tlLabel, @NonNull AppCompatTextView tvChangeValue,
      @NonNull AppCompatTextView tvCurrentPrice, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupChangeValueInfo = groupChangeValueInfo;
    this.groupPriceInfo = groupPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.ivStockDelay = ivStockDelay;
    this.tlLabel = tlLabel;
    this.tvChangeValue = tvChangeValue;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent. Attaching
    // is done below only when requested.
    View root = inflater.inflate(LayoutIds2.market_layout_stock_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutStockListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      // This unchecked cast runs before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before any id is tried.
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
      // The typed assignment casts the found view, so a view of another type under this id throws
      // ClassCastException instead of counting as missing.
      AppCompatTextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price;
      AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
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

      return new MarketLayoutStockListItemBinding((ConstraintLayout) rootView, clSearchResultItem,
          groupChangeValueInfo, groupPriceInfo, groupStockInfo, ivStockDelay, tlLabel,
          tvChangeValue, tvCurrentPrice, tvStockCode, tvStockName);
    }
    // Reached only through a break, so id holds the failed lookup. The resource name makes the
    // message readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
