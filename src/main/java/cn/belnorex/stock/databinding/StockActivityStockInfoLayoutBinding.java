/*
 * Wraps one inflated screen layout and exposes its required child views as final fields, so
 * callers reach them without repeated lookups. Either inflate overload produces the root view and
 * hands it to bind, and bind can also wrap a view inflated elsewhere. bind resolves each child in
 * a fixed order and wraps two of them in their own nested binding objects. Only then does it call
 * the private constructor, so an instance never holds a missing view. If any lookup fails, bind
 * throws, naming the first missing id, instead of returning a partial binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.NetworkUnavailableTips;
import cn.belnorex.middleware.widget.StickyScrollView2;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockActivityStockInfoLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to ConstraintLayout only after
   * every lookup succeeds, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctStockPage;

  /**
   * Holds a nested binding for an included layout rather than the bare view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding lineSwitchClients;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final NetworkUnavailableTips llNetworkTip;

  @NonNull
  public final StockLastRemindItemBinding rlStockTipsLayout;

  @NonNull
  public final RecyclerView rvStockBottomBtn;

  @NonNull
  public final StickyScrollView2 ssvLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tlStockViewpagerItem;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager2 vpInformation;

  /**
   * Private, so bind is the only path to an instance and each argument has already passed its null
   * check.
   */
  private StockActivityStockInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctStockPage, @NonNull MiddlewareSeparator10LineBinding lineSwitchClients,
      @NonNull LinearLayout llInformation, @NonNull NetworkUnavailableTips llNetworkTip,
      @NonNull StockLastRemindItemBinding rlStockTipsLayout, @NonNull RecyclerView rvStockBottomBtn,
      @NonNull StickyScrollView2 ssvLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tlStockViewpagerItem, @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull ViewPager2 vpInformation) {
    this.rootView = rootView;
    this.ctStockPage = ctStockPage;
    this.lineSwitchClients = lineSwitchClients;
    this.llInformation = llInformation;
    this.llNetworkTip = llNetworkTip;
    this.rlStockTipsLayout = rlStockTipsLayout;
    this.rvStockBottomBtn = rvStockBottomBtn;
    this.ssvLayout = ssvLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tlStockViewpagerItem = tlStockViewpagerItem;
    this.virtualStatusBar = virtualStatusBar;
    this.vpInformation = vpInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockActivityStockInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityStockInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done by the flag check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_activity_stock_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityStockInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // Lookups run in this order, and the first null breaks out of the labelled block, so only the
    // earliest missing id is reported even when several are absent. findChildViewById searches
    // only beneath rootView and returns null when rootView is not a ViewGroup, in which case
    // ct_stock_page is the id reported.
    missingId: {
      id = ViewIds.ct_stock_page;
      CustomToolbar ctStockPage = ViewBindings.findChildViewById(rootView, id);
      if (ctStockPage == null) {
        break missingId;
      }

      id = ViewIds.line_switch_clients;
      View lineSwitchClients = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchClients == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      MiddlewareSeparator10LineBinding binding_lineSwitchClients = MiddlewareSeparator10LineBinding.bind(lineSwitchClients);

      id = ViewIds.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = ViewIds.ll_network_tip;
      NetworkUnavailableTips llNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTip == null) {
        break missingId;
      }

      id = ViewIds.rl_stock_tips_layout;
      View rlStockTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStockTipsLayout == null) {
        break missingId;
      }
      StockLastRemindItemBinding binding_rlStockTipsLayout = StockLastRemindItemBinding.bind(rlStockTipsLayout);

      id = ViewIds.rv_stock_bottom_btn;
      RecyclerView rvStockBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvStockBottomBtn == null) {
        break missingId;
      }

      id = ViewIds.ssv_layout;
      StickyScrollView2 ssvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssvLayout == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tl_stock_viewpager_item;
      TabLayout tlStockViewpagerItem = ViewBindings.findChildViewById(rootView, id);
      if (tlStockViewpagerItem == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.vp_information;
      ViewPager2 vpInformation = ViewBindings.findChildViewById(rootView, id);
      if (vpInformation == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new StockActivityStockInfoLayoutBinding((ConstraintLayout) rootView, ctStockPage,
          binding_lineSwitchClients, llInformation, llNetworkTip, binding_rlStockTipsLayout,
          rvStockBottomBtn, ssvLayout, swipeRefreshLayout, tlStockViewpagerItem, virtualStatusBar,
          vpInformation);
    }
    // Control arrives here only through a break, with id still holding the failed lookup;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
