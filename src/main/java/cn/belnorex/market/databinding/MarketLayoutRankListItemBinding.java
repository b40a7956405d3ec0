/*
 * Binds one rank list row layout to typed view references. inflate builds the view tree and passes
 * its root to bind. bind looks up eight required descendants by id in a fixed order and stores
 * them, with the root, in final fields that callers read instead of calling findViewById. The
 * constructor is private, so instances come only from bind. Each instance therefore holds non-null
 * references to all eight views, or bind throws before one is built.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.SyncLinkageHorizontalScrollView;
import cn.belnorex.middleware.widget.tag.TagLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketLayoutRankListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final SyncLinkageHorizontalScrollView slhsvRightScroll;

  @NonNull
  public final TagLayout tlLabel;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vDividerLine;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaches it as null.
   */
  private MarketLayoutRankListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupStockInfo, @NonNull ImageView ivStockDelay,
      @NonNull LinearLayout llItemContainer,
      @NonNull SyncLinkageHorizontalScrollView slhsvRightScroll, @NonNull TagLayout tlLabel,
      @NonNull TextView tvStockCode, @NonNull AppCompatTextView tvStockName,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.groupStockInfo = groupStockInfo;
    this.ivStockDelay = ivStockDelay;
    this.llItemContainer = llItemContainer;
    this.slhsvRightScroll = slhsvRightScroll;
    this.tlLabel = tlLabel;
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
  public static MarketLayoutRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand below. Passing parent still lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(LayoutIds2.market_layout_rank_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutRankListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.group_stock_info;
      // findChildViewById is generic, so assigning to a typed local casts the found view. A view
      // of the wrong type under this id throws ClassCastException rather than being reported as
      // missing.
      Group groupStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupStockInfo == null) {
        break missingId;
      }

      id = ViewIds.iv_stock_delay;
      ImageView ivStockDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivStockDelay == null) {
        break missingId;
      }

      id = ViewIds.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = ViewIds.slhsv_right_scroll;
      SyncLinkageHorizontalScrollView slhsvRightScroll = ViewBindings.findChildViewById(rootView, id);
      if (slhsvRightScroll == null) {
        break missingId;
      }

      id = ViewIds.tl_label;
      TagLayout tlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tlLabel == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new MarketLayoutRankListItemBinding((ConstraintLayout) rootView, groupStockInfo,
          ivStockDelay, llItemContainer, slhsvRightScroll, tlLabel, tvStockCode, tvStockName,
          vDividerLine);
    }
    // Reached only through a break, so id still holds the failed lookup. getResourceName turns it
    // into the package:type/entry form, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
