/*
 * View binding for the market_activity_rank_list layout. Its ConstraintLayout root holds a
 * toolbar, a rank tab layout, a status-bar view and a ViewPager. inflate inflates the layout
 * detached, optionally adds the root to parent, and returns the result of bind. bind fetches the
 * four children by id in order and throws a NullPointerException with the resource name of the
 * first missing one.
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
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketActivityRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar marketListCustomToolBar;

  @NonNull
  public final TabLayout tlRankIndicator;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager vpRank;

  private MarketActivityRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar marketListCustomToolBar, @NonNull TabLayout tlRankIndicator,
      @NonNull VirtualStatusBar virtualStatusBar, @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.marketListCustomToolBar = marketListCustomToolBar;
    this.tlRankIndicator = tlRankIndicator;
    this.virtualStatusBar = virtualStatusBar;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind expects; attaching
    // follows by hand.
    View root = inflater.inflate(LayoutIds2.market_activity_rank_list, parent, false);
    // If parent is null and attachToParent is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityRankListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores its id first, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = ViewIds.market_list_custom_tool_bar;
      CustomToolbar marketListCustomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (marketListCustomToolBar == null) {
        break missingId;
      }

      id = ViewIds.tl_rank_indicator;
      TabLayout tlRankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlRankIndicator == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.vp_rank;
      ViewPager vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the ConstraintLayout cast throws for any other root
      // type.
      return new MarketActivityRankListBinding((ConstraintLayout) rootView,
          marketListCustomToolBar, tlRankIndicator, virtualStatusBar, vpRank);
    }
    // Builds the error message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
