/*
 * Binds the hot stock item layout, giving typed access to its groups, image, text views and an
 * included separator. inflate builds the layout and passes its root to bind. bind searches twelve
 * children by id in a fixed order and throws at the first missing one. The separator view is then
 * wrapped in its own MiddlewareSeparator10LineBinding, so callers reach it through vCommonLine as
 * a binding rather than a raw View. The root is also stored as clSearchResultItem.
 */
package cn.belnorex.search.databinding;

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

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutHotStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchResultItem;

  @NonNull
  public final Group groupChangeValueInfo;

  @NonNull
  public final Group groupPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final ImageView ivStockDelay;

  @NonNull
  public final TextView tvChangeRatio;

  @NonNull
  public final TextView tvPeriodChangePct;

  @NonNull
  public final AppCompatTextView tvPeriodPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  private SearchLayoutHotStockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupChangeValueInfo,
      @NonNull Group groupPriceInfo, @NonNull Group groupStockInfo, @NonNull ImageView ivStockDelay,
      @NonNull TextView tvChangeRatio, @NonNull TextView tvPeriodChangePct,
      @NonNull AppCompatTextView tvPeriodPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRank, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull MiddlewareSeparator10LineBinding vCommonLine) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupChangeValueInfo = groupChangeValueInfo;
    this.groupPriceInfo = groupPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.ivStockDelay = ivStockDelay;
    this.tvChangeRatio = tvChangeRatio;
    this.tvPeriodChangePct = tvPeriodChangePct;
    this.tvPeriodPrice = tvPeriodPrice;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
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
  public static SearchLayoutHotStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutHotStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root can be handed to bind. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.search_layout_hot_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutHotStockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      // Each step stores its id in id before the lookup, so the error path names the first absent
      // child. For example, if group_price_info is missing, id still holds that value and the
      // remaining ten lookups are skipped.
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

      id = ViewIds.tv_change_ratio;
      TextView tvChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_period_change_pct;
      TextView tvPeriodChangePct = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodChangePct == null) {
        break missingId;
      }

      id = ViewIds.tv_period_price;
      AppCompatTextView tvPeriodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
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
      // This check covers only the included separator's root view; the views inside it are left to
      // MiddlewareSeparator10LineBinding.bind.
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      return new SearchLayoutHotStockItemBinding((ConstraintLayout) rootView, clSearchResultItem,
          groupChangeValueInfo, groupPriceInfo, groupStockInfo, ivStockDelay, tvChangeRatio,
          tvPeriodChangePct, tvPeriodPrice, tvPrice, tvRank, tvStockCode, tvStockName,
          binding_vCommonLine);
    }
    // Resolves id to its resource name and throws NullPointerException naming the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
