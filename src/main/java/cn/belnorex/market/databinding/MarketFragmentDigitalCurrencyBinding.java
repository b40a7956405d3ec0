/*
 * Binds the market_fragment_digital_currency layout, whose root is a SwipeRefreshLayout. Its
 * descendants include a CoordinatorLayout, an AppBarLayout, a banner container and scroll view, a
 * tab indicator, a ViewPager2, a divider and a FailedLoadingEmptyLayout. inflate delegates to
 * bind, which finds eight children by id and reuses the root for the swipeRefreshLayout field. It
 * throws on the first missing child, so every field of a returned binding is set.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.middleware.widget.HorizontalInterceptTabLayout;
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentDigitalCurrencyBinding implements ViewBinding {
  /**
   * This is the same object as the public swipeRefreshLayout field; getRoot returns it typed as
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinkageHorizontalScrollView bannerScrollView;

  @NonNull
  public final HorizontalInterceptTabLayout currencyIndicator;

  @NonNull
  public final AppBarLayout digitalCurrencyAppBarLayout;

  @NonNull
  public final CoordinatorLayout digitalCurrencyCoordinatorLayout;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final ViewPager2 viewPager;

  private MarketFragmentDigitalCurrencyBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bannerContainer,
      @NonNull LinkageHorizontalScrollView bannerScrollView,
      @NonNull HorizontalInterceptTabLayout currencyIndicator,
      @NonNull AppBarLayout digitalCurrencyAppBarLayout,
      @NonNull CoordinatorLayout digitalCurrencyCoordinatorLayout,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View vDividerLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerScrollView = bannerScrollView;
    this.currencyIndicator = currencyIndicator;
    this.digitalCurrencyAppBarLayout = digitalCurrencyAppBarLayout;
    this.digitalCurrencyCoordinatorLayout = digitalCurrencyCoordinatorLayout;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vDividerLine = vDividerLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentDigitalCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; a given parent only supplies layout params, and
    // attachment happens through addView when requested.
    View root = inflater.inflate(LayoutIds2.market_fragment_digital_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentDigitalCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view. If the first
    // five are found and failed_loading_empty_layout is absent, the message names that id.
    missingId: {
      id = ViewIds.backgroundRes;
      // The bannerContainer field is filled from the view whose id is ViewIds.backgroundRes, and
      // the error message names that id if the view is absent.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = ViewIds.banner_scroll_view;
      LinkageHorizontalScrollView bannerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bannerScrollView == null) {
        break missingId;
      }

      id = ViewIds.currency_indicator;
      HorizontalInterceptTabLayout currencyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currencyIndicator == null) {
        break missingId;
      }

      id = ViewIds.digital_currency_app_bar_layout;
      AppBarLayout digitalCurrencyAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalCurrencyAppBarLayout == null) {
        break missingId;
      }

      id = ViewIds.digital_currency_coordinator_layout;
      CoordinatorLayout digitalCurrencyCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (digitalCurrencyCoordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      // The root is used directly because the child lookup does not examine the root itself. A
      // root of another type throws ClassCastException here, after the first six lookups have
      // passed.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed as both the root and swipeRefreshLayout, so the two fields refer to one
      // view.
      return new MarketFragmentDigitalCurrencyBinding((SwipeRefreshLayout) rootView, bannerContainer,
          bannerScrollView, currencyIndicator, digitalCurrencyAppBarLayout,
          digitalCurrencyCoordinatorLayout, failedLoadingEmptyLayout, swipeRefreshLayout,
          vDividerLine, viewPager);
    }
    // Reached only through a break. The resource name makes the message readable, and the error
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
