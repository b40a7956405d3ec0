/*
 * Binds the market_fragment_hsgt layout, keeping the ConstraintLayout root and five required
 * children in final fields: a FailedLoadingEmptyLayout, a TitleMarketHeatMapView, a
 * MarketTabIndexView, a MarketTabRadioView and an AutoHeightViewPager. Both inflate overloads
 * inflate the layout and then call bind. bind looks each child up in a fixed order and throws on
 * the first one not found, so any returned binding is complete.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.MarketTabIndexView;
import cn.belnorex.market.widget.MarketTabRadioView;
import cn.belnorex.market.widget.TitleMarketHeatMapView;
import cn.belnorex.middleware.widget.viewpager.AutoHeightViewPager;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketFragmentHsgtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final TitleMarketHeatMapView hsgtHeatMapView;

  @NonNull
  public final MarketTabIndexView hsgtIndexView;

  @NonNull
  public final MarketTabRadioView hsgtRadioView;

  @NonNull
  public final AutoHeightViewPager hsgtViewPager;

  /**
   * Private, so only bind calls this, after every lookup has succeeded; that is what keeps the
   * non-null annotations on the fields true.
   */
  private MarketFragmentHsgtBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull TitleMarketHeatMapView hsgtHeatMapView, @NonNull MarketTabIndexView hsgtIndexView,
      @NonNull MarketTabRadioView hsgtRadioView, @NonNull AutoHeightViewPager hsgtViewPager) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.hsgtHeatMapView = hsgtHeatMapView;
    this.hsgtIndexView = hsgtIndexView;
    this.hsgtRadioView = hsgtRadioView;
    this.hsgtViewPager = hsgtViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentHsgtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentHsgtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the inflated root.
    // When attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.market_fragment_hsgt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentHsgtBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    // For example, if hsgt_radio_view is absent, hsgt_view_pager is never looked up and the error
    // names hsgt_radio_view.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.hsgt_heat_map_view;
      TitleMarketHeatMapView hsgtHeatMapView = ViewBindings.findChildViewById(rootView, id);
      if (hsgtHeatMapView == null) {
        break missingId;
      }

      id = ViewIds.hsgt_index_view;
      MarketTabIndexView hsgtIndexView = ViewBindings.findChildViewById(rootView, id);
      if (hsgtIndexView == null) {
        break missingId;
      }

      id = ViewIds.hsgt_radio_view;
      MarketTabRadioView hsgtRadioView = ViewBindings.findChildViewById(rootView, id);
      if (hsgtRadioView == null) {
        break missingId;
      }

      id = ViewIds.hsgt_view_pager;
      AutoHeightViewPager hsgtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (hsgtViewPager == null) {
        break missingId;
      }

      return new MarketFragmentHsgtBinding((ConstraintLayout) rootView, failedLoadingEmptyLayout,
          hsgtHeatMapView, hsgtIndexView, hsgtRadioView, hsgtViewPager);
    }
    // Reached only through a break in the block above; it resolves the numeric id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
