/*
 * Binds the trade aggregate fragment layout, rooted at a SwipeRefreshLayout, to sixteen typed
 * public fields. inflate builds the tree from LayoutIds.tradeFragmentAggregate and hands the root
 * to bind. bind resolves fifteen children by id and reuses the root itself as swipeRefreshLayout.
 * The first lookup that finds nothing aborts bind with an exception naming that id, so no partly
 * filled binding is ever returned.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.widget.BannerView;
import cn.belnorex.middleware.widget.NetworkUnavailableTips;
import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.middleware.widget.kline.MiniKLineView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads also end
 * in bind.
 */
public final class TradeFragmentAggregateBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final NetworkUnavailableTips llNetworkTip;

  @NonNull
  public final RecyclerView rvAssetsDetail;

  /**
   * Not found by id: bind assigns the root view here, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final TabLayout tlTradeIndicator;

  @NonNull
  public final MiniKLineView totalAssetsTrendLine;

  @NonNull
  public final TextView tvAssetsCurrencySwitch;

  @NonNull
  public final TextView tvMrTestTips;

  @NonNull
  public final TextView tvTotalAssetsName;

  @NonNull
  public final YYAutoScaleTextView tvTotalAssetsValue;

  @NonNull
  public final ViewPager vpTradeAggregate;

  private TradeFragmentAggregateBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BannerView bannerView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull ImageView ivEdit,
      @NonNull NetworkUnavailableTips llNetworkTip, @NonNull RecyclerView rvAssetsDetail,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout tabContainer,
      @NonNull TabLayout tlTradeIndicator, @NonNull MiniKLineView totalAssetsTrendLine,
      @NonNull TextView tvAssetsCurrencySwitch, @NonNull TextView tvMrTestTips,
      @NonNull TextView tvTotalAssetsName, @NonNull YYAutoScaleTextView tvTotalAssetsValue,
      @NonNull ViewPager vpTradeAggregate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.coordinatorLayout = coordinatorLayout;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.ivEdit = ivEdit;
    this.llNetworkTip = llNetworkTip;
    this.rvAssetsDetail = rvAssetsDetail;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabContainer = tabContainer;
    this.tlTradeIndicator = tlTradeIndicator;
    this.totalAssetsTrendLine = totalAssetsTrendLine;
    this.tvAssetsCurrencySwitch = tvAssetsCurrencySwitch;
    this.tvMrTestTips = tvMrTestTips;
    this.tvTotalAssetsName = tvTotalAssetsName;
    this.tvTotalAssetsValue = tvTotalAssetsValue;
    this.vpTradeAggregate = vpTradeAggregate;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentAggregateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    // Lookups run in field order and any null breaks here to the error path; the return at the end
    // of the block is reached only after all fifteen lookups succeed.
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.failedLoadingEmptyLayout;
      // findChildViewById hands back the view typed by this assignment, so a view of another class
      // under this id surfaces as ClassCastException rather than the missing-id message.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = ViewIds.llNetworkTip;
      NetworkUnavailableTips llNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTip == null) {
        break missingId;
      }

      id = ViewIds.rvAssetsDetail;
      RecyclerView rvAssetsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetsDetail == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here; the next lookup sets it before it can
      // be read again.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast; a missing tabContainer is reported only if every child
      // before it was found.
      id = ViewIds.tabContainer;
      ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = ViewIds.tlTradeIndicator;
      TabLayout tlTradeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlTradeIndicator == null) {
        break missingId;
      }

      id = ViewIds.totalAssetsTrendLine;
      MiniKLineView totalAssetsTrendLine = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetsTrendLine == null) {
        break missingId;
      }

      id = ViewIds.tvAssetsCurrencySwitch;
      TextView tvAssetsCurrencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsCurrencySwitch == null) {
        break missingId;
      }

      id = ViewIds.tvMrTestTips;
      TextView tvMrTestTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMrTestTips == null) {
        break missingId;
      }

      id = ViewIds.tvTotalAssetsName;
      TextView tvTotalAssetsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsName == null) {
        break missingId;
      }

      id = ViewIds.tvTotalAssetsValue;
      YYAutoScaleTextView tvTotalAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsValue == null) {
        break missingId;
      }

      id = ViewIds.vpTradeAggregate;
      ViewPager vpTradeAggregate = ViewBindings.findChildViewById(rootView, id);
      if (vpTradeAggregate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefreshLayout; both go through
      // the same SwipeRefreshLayout cast, which fails with ClassCastException for any other root
      // type.
      return new TradeFragmentAggregateBinding((SwipeRefreshLayout) rootView, appBarLayout,
          bannerView, coordinatorLayout, failedLoadingEmptyLayout, ivEdit, llNetworkTip,
          rvAssetsDetail, swipeRefreshLayout, tabContainer, tlTradeIndicator, totalAssetsTrendLine,
          tvAssetsCurrencySwitch, tvMrTestTips, tvTotalAssetsName, tvTotalAssetsValue,
          vpTradeAggregate);
    }
    // Worked case: if only vpTradeAggregate is missing, the fifteenth lookup sets id to
    // ViewIds.vpTradeAggregate and breaks, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TradeFragmentAggregateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentAggregateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the SwipeRefreshLayout root instead
    // of parent, which bind needs.
    View root = inflater.inflate(LayoutIds.tradeFragmentAggregate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
