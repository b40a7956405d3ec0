/*
 * Binds the children of one inflated layout resource to typed final fields, so callers reach each
 * view without their own findViewById calls and casts. Either inflate overload inflates the layout
 * and passes its root to bind, and bind can also be called directly on a view tree the caller
 * already has. bind looks up each required child by id in a fixed order and throws at the first
 * one that is absent, so a constructed instance never holds a null field. The root must be a
 * LinearLayout, and it is stored twice: once as rootView and once as llBrokerHoldRatio.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.scrollView.StickyScrollView;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Fields are set once at construction and never refreshed, so they keep pointing at the views
 * found during bind even if the tree changes later.
 */
public final class StockActivityBrokerHoldingRatioBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llBrokerHoldRatio, because bind casts the root
   * once and passes that one reference for both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brokerNumberLayout;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final LinkageHorizontalScrollView headerScrollView;

  @NonNull
  public final ImageView ivBackwards;

  @NonNull
  public final ImageView ivIconTip;

  /**
   * Unlike the other public views, this one is not found by id lookup; it is the root itself,
   * since the child search in bind never matches the root view.
   */
  @NonNull
  public final LinearLayout llBrokerHoldRatio;

  @NonNull
  public final LinearLayout llBrokerRatio;

  @NonNull
  public final RelativeLayout llListHeader;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final ListView lvListView;

  @NonNull
  public final LinearLayout scrollTitleContainer;

  @NonNull
  public final StickyScrollView stickyScrollView;

  @NonNull
  public final TextView tvBrokerNumber;

  @NonNull
  public final TextView tvBusinessHoldAllRatio;

  @NonNull
  public final TextView tvBusinessNum;

  @NonNull
  public final TextView tvFirstItem;

  @NonNull
  public final TextView tvHoldAmount;

  @NonNull
  public final TextView tvHoldRatio;

  @NonNull
  public final TextView tvNewMarketValue;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalRatio;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Argument order must match the call in bind: many parameters share a type, so a swap would
   * still compile.
   */
  private StockActivityBrokerHoldingRatioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brokerNumberLayout,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull LinkageHorizontalScrollView headerScrollView, @NonNull ImageView ivBackwards,
      @NonNull ImageView ivIconTip, @NonNull LinearLayout llBrokerHoldRatio,
      @NonNull LinearLayout llBrokerRatio, @NonNull RelativeLayout llListHeader,
      @NonNull LinearLayout llTitleContainer, @NonNull ListView lvListView,
      @NonNull LinearLayout scrollTitleContainer, @NonNull StickyScrollView stickyScrollView,
      @NonNull TextView tvBrokerNumber, @NonNull TextView tvBusinessHoldAllRatio,
      @NonNull TextView tvBusinessNum, @NonNull TextView tvFirstItem, @NonNull TextView tvHoldAmount,
      @NonNull TextView tvHoldRatio, @NonNull TextView tvNewMarketValue,
      @NonNull TextView tvStockName, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvTotalRatio, @NonNull TextView tvUpdateTime, @NonNull View vDividerLine,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.brokerNumberLayout = brokerNumberLayout;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.headerScrollView = headerScrollView;
    this.ivBackwards = ivBackwards;
    this.ivIconTip = ivIconTip;
    this.llBrokerHoldRatio = llBrokerHoldRatio;
    this.llBrokerRatio = llBrokerRatio;
    this.llListHeader = llListHeader;
    this.llTitleContainer = llTitleContainer;
    this.lvListView = lvListView;
    this.scrollTitleContainer = scrollTitleContainer;
    this.stickyScrollView = stickyScrollView;
    this.tvBrokerNumber = tvBrokerNumber;
    this.tvBusinessHoldAllRatio = tvBusinessHoldAllRatio;
    this.tvBusinessNum = tvBusinessNum;
    this.tvFirstItem = tvFirstItem;
    this.tvHoldAmount = tvHoldAmount;
    this.tvHoldRatio = tvHoldRatio;
    this.tvNewMarketValue = tvNewMarketValue;
    this.tvStockName = tvStockName;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalRatio = tvTotalRatio;
    this.tvUpdateTime = tvUpdateTime;
    this.vDividerLine = vDividerLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, which a covariant return type
   * allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no container, so the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static StockActivityBrokerHoldingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so the inflated view is
   * the layout root rather than the parent. A non-null parent still supplies layout params for the
   * root. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static StockActivityBrokerHoldingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_activity_broker_holding_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static StockActivityBrokerHoldingRatioBinding bind(@NonNull View rootView) {
    // The labeled block sends every failed lookup to the single error path below it. id always
    // holds the last id tried, which is the missing one when control reaches the throw.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is named. For
      // example, if both tvHoldAmount and tvUpdateTime are absent, the message names tvHoldAmount.
      id = ViewIds.brokerNumberLayout;
      LinearLayout brokerNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerNumberLayout == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.headerScrollView;
      LinkageHorizontalScrollView headerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (headerScrollView == null) {
        break missingId;
      }

      id = ViewIds.ivBackwards;
      ImageView ivBackwards = ViewBindings.findChildViewById(rootView, id);
      if (ivBackwards == null) {
        break missingId;
      }

      id = ViewIds.ivIconTip;
      ImageView ivIconTip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTip == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only below the
      // root. A root that is not a LinearLayout fails here with a ClassCastException, not with the
      // missing-view message.
      LinearLayout llContent = (LinearLayout) rootView;

      id = ViewIds.llBrokerRatio;
      LinearLayout llBrokerRatio = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerRatio == null) {
        break missingId;
      }

      id = ViewIds.llListHeader;
      RelativeLayout llListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llListHeader == null) {
        break missingId;
      }

      id = ViewIds.llTitleContainer;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.lvListView;
      ListView lvListView = ViewBindings.findChildViewById(rootView, id);
      if (lvListView == null) {
        break missingId;
      }

      id = ViewIds.scrollTitleContainer;
      LinearLayout scrollTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.stickyScrollView;
      StickyScrollView stickyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stickyScrollView == null) {
        break missingId;
      }

      id = ViewIds.tvBrokerNumber;
      TextView tvBrokerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerNumber == null) {
        break missingId;
      }

      id = ViewIds.tvBusinessHoldAllRatio;
      TextView tvBusinessHoldAllRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoldAllRatio == null) {
        break missingId;
      }

      id = ViewIds.tvBusinessNum;
      TextView tvBusinessNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessNum == null) {
        break missingId;
      }

      id = ViewIds.tvFirstItem;
      TextView tvFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstItem == null) {
        break missingId;
      }

      id = ViewIds.tvHoldAmount;
      TextView tvHoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldAmount == null) {
        break missingId;
      }

      id = ViewIds.tvHoldRatio;
      TextView tvHoldRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldRatio == null) {
        break missingId;
      }

      id = ViewIds.tvNewMarketValue;
      TextView tvNewMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTotalRatio;
      TextView tvTotalRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatio == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // llContent fills the llBrokerHoldRatio slot and the cast root fills rootView, so both refer
      // to one instance.
      return new StockActivityBrokerHoldingRatioBinding((LinearLayout) rootView, brokerNumberLayout,
          failedLoadingEmptyLayout, headerScrollView, ivBackwards, ivIconTip, llContent,
          llBrokerRatio, llListHeader, llTitleContainer, lvListView, scrollTitleContainer,
          stickyScrollView, tvBrokerNumber, tvBusinessHoldAllRatio, tvBusinessNum, tvFirstItem,
          tvHoldAmount, tvHoldRatio, tvNewMarketValue, tvStockName, tvToolbarTitle, tvTotalRatio,
          tvUpdateTime, vDividerLine, virtualStatusBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
