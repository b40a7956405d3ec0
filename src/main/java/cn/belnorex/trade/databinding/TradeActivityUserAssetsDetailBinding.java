/*
 * Ties the user-assets-detail layout to typed references: a ConstraintLayout root, nine required
 * children including a TabLayout and a ViewPager, and two included separators exposed as their own
 * bindings. inflate builds the tree, attaches it to a parent only on request, and passes it to
 * bind. bind checks each ID in declaration order and returns a fully filled binding or throws a
 * NullPointerException naming the first resource it could not find. The object holds only final
 * references, so it stays tied to one view tree.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.NetworkUnavailableTips;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

/**
 * No public constructor; bind is the single entry point, so a held instance has every field set.
 */
public final class TradeActivityUserAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeTab;

  @NonNull
  public final NetworkUnavailableTips llNetworkTip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlTradeIndicator;

  @NonNull
  public final TextView tradeTextview;

  /**
   * Both separators are bindings of the same included layout type, reached by two different IDs.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine2;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager vpTradeAggregate;

  /**
   * Private; used only after bind has found and checked every view.
   */
  private TradeActivityUserAssetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeTab, @NonNull NetworkUnavailableTips llNetworkTip,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tlTradeIndicator,
      @NonNull TextView tradeTextview, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine2,
      @NonNull VirtualStatusBar virtualStatusBar, @NonNull ViewPager vpTradeAggregate) {
    this.rootView = rootView;
    this.ctTradeTab = ctTradeTab;
    this.llNetworkTip = llNetworkTip;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlTradeIndicator = tlTradeIndicator;
    this.tradeTextview = tradeTextview;
    this.vCommonLine = vCommonLine;
    this.vCommonLine2 = vCommonLine2;
    this.virtualStatusBar = virtualStatusBar;
    this.vpTradeAggregate = vpTradeAggregate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityUserAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityUserAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(LayoutIds.tradeActivityUserAssetsDetail, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityUserAssetsDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which ID failed.
    int id;
    // Every missing view breaks here; the normal path returns from inside the block, so anything
    // after it is the failure path.
    missingId: {
      id = ViewIds.ctTradeTab;
      CustomToolbar ctTradeTab = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeTab == null) {
        break missingId;
      }

      id = ViewIds.llNetworkTip;
      NetworkUnavailableTips llNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTip == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tlTradeIndicator;
      TabLayout tlTradeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlTradeIndicator == null) {
        break missingId;
      }

      id = ViewIds.tradeTextview;
      TextView tradeTextview = ViewBindings.findChildViewById(rootView, id);
      if (tradeTextview == null) {
        break missingId;
      }

      id = ViewIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Built only once the included view is known to exist, so the nested bind never gets null.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = ViewIds.vCommonLine2;
      View vCommonLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine2 == null) {
        break missingId;
      }
      // Same pattern as the first separator; each include is wrapped separately, so the two
      // bindings do not share views.
      MiddlewareSeparator10LineBinding binding_vCommonLine2 = MiddlewareSeparator10LineBinding.bind(vCommonLine2);

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.vpTradeAggregate;
      ViewPager vpTradeAggregate = ViewBindings.findChildViewById(rootView, id);
      if (vpTradeAggregate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new TradeActivityUserAssetsDetailBinding((ConstraintLayout) rootView, ctTradeTab,
          llNetworkTip, swipeRefreshLayout, tlTradeIndicator, tradeTextview, binding_vCommonLine,
          binding_vCommonLine2, virtualStatusBar, vpTradeAggregate);
    }
    // Example: if everything up to vCommonLine2 is found but virtualStatusBar is not, id holds
    // ViewIds.virtualStatusBar and the message names it; getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
