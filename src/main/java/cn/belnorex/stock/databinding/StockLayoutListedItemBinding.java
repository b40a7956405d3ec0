/*
 * Binds the inflated listed-stock row layout to typed fields for its eight named children, so
 * callers reach views through fields instead of repeated ID lookups. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and then pass the
 * root to bind. bind resolves every child in a fixed order and throws a NullPointerException
 * naming the first absent ID, so a returned binding has every field set. The fields are final and
 * set once in the private constructor, so instances come only from inflate or bind.
 */
package cn.belnorex.stock.databinding;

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

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutListedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private so that every instance goes through bind's lookups; the root is kept apart from the
   * children so getRoot can return it typed as ConstraintLayout.
   */
  private StockLayoutListedItemBinding(@NonNull ConstraintLayout rootView,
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
  public static StockLayoutListedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutListedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand makes the returned view the row root rather than the
    // parent, while the parent still supplies layout params; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds.stock_layout_listed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutListedItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // id is assigned just before each lookup, so breaking out of this labeled block leaves id on
    // the view that was not found; if both tv_stock_code and v_divider_line are absent,
    // tv_stock_code is reported because it is searched first.
    missingId: {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new StockLayoutListedItemBinding((ConstraintLayout) rootView, groupStockInfo,
          ivStockDelay, llItemContainer, slhsvRightScroll, tlLabel, tvStockCode, tvStockName,
          vDividerLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
