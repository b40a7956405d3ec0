/*
 * Connects a pull-to-refresh screen to its views. Its SwipeRefreshLayout root holds a bulletin
 * view, a bulletin container, an included separator, a nested scroll view, a list, a tab row and a
 * view pager. inflate builds the tree, and bind looks up each child by id, wraps the included
 * separator in its own binding and returns everything in final fields. The root is kept both as
 * rootView, returned by getRoot, and as srlTradeStock. A missing child stops bind with an
 * exception naming it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.middleware.widget.BulletinLayout;
import cn.belnorex.middleware.widget.viewpager.AutoHeightViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentStockBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BulletinLayout blBulletinLayout;

  @NonNull
  public final LinearLayout clBulletinContentLayout;

  /**
   * A nested binding object, not a view; its views are reached through that binding's own fields.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeStockChildLine;

  /**
   * Unlike rootView, this NestedScrollView is a child that bind finds by id.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTradeStock;

  /**
   * The same instance as rootView; bind fills it with a cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout srlTradeStock;

  @NonNull
  public final TabLayout tlTradeStockChildIndicator;

  @NonNull
  public final AutoHeightViewPager vpTradeStockChildPage;

  /**
   * Private; bind is the only caller and calls it only after all seven lookups have succeeded.
   */
  private TradeFragmentStockBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BulletinLayout blBulletinLayout, @NonNull LinearLayout clBulletinContentLayout,
      @NonNull MiddlewareSeparator20LineBinding icTradeStockChildLine,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTradeStock,
      @NonNull SwipeRefreshLayout srlTradeStock, @NonNull TabLayout tlTradeStockChildIndicator,
      @NonNull AutoHeightViewPager vpTradeStockChildPage) {
    this.rootView = rootView;
    this.blBulletinLayout = blBulletinLayout;
    this.clBulletinContentLayout = clBulletinContentLayout;
    this.icTradeStockChildLine = icTradeStockChildLine;
    this.nestedScrollView = nestedScrollView;
    this.rvTradeStock = rvTradeStock;
    this.srlTradeStock = srlTradeStock;
    this.tlTradeStockChildIndicator = tlTradeStockChildIndicator;
    this.vpTradeStockChildPage = vpTradeStockChildPage;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. The result is
    // therefore the SwipeRefreshLayout root that bind needs.
    View root = inflater.inflate(LayoutIds.tradeFragmentStock, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.blBulletinLayout;
      BulletinLayout blBulletinLayout = ViewBindings.findChildViewById(rootView, id);
      if (blBulletinLayout == null) {
        break missingId;
      }

      id = ViewIds.clBulletinContentLayout;
      LinearLayout clBulletinContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBulletinContentLayout == null) {
        break missingId;
      }

      id = ViewIds.icTradeStockChildLine;
      // The included layout is looked up as a plain View first, so a missing include can leave the
      // block before it is wrapped.
      View icTradeStockChildLine = ViewBindings.findChildViewById(rootView, id);
      if (icTradeStockChildLine == null) {
        break missingId;
      }
      // Wrapping happens right away, so any failure inside the nested bind occurs before the later
      // lookups.
      MiddlewareSeparator20LineBinding binding_icTradeStockChildLine = MiddlewareSeparator20LineBinding.bind(icTradeStockChildLine);

      id = ViewIds.nestedScrollView;
      // Found by id among the root's descendants, not by casting, because here it is not the root.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.rvTradeStock;
      RecyclerView rvTradeStock = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeStock == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws a ClassCastException here, after the first
      // five lookups succeeded but before the tab and pager lookups.
      SwipeRefreshLayout srlTradeStock = (SwipeRefreshLayout) rootView;

      id = ViewIds.tlTradeStockChildIndicator;
      TabLayout tlTradeStockChildIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlTradeStockChildIndicator == null) {
        break missingId;
      }

      id = ViewIds.vpTradeStockChildPage;
      // The generic lookup is typed to AutoHeightViewPager, so a view with this id of another
      // class throws a ClassCastException at this assignment.
      AutoHeightViewPager vpTradeStockChildPage = ViewBindings.findChildViewById(rootView, id);
      if (vpTradeStockChildPage == null) {
        break missingId;
      }

      // The root is cast again for the private field; rootView and srlTradeStock end up as the
      // same object.
      return new TradeFragmentStockBinding((SwipeRefreshLayout) rootView, blBulletinLayout,
          clBulletinContentLayout, binding_icTradeStockChildLine, nestedScrollView, rvTradeStock,
          srlTradeStock, tlTradeStockChildIndicator, vpTradeStockChildPage);
    }
    // For example, if tlTradeStockChildIndicator is absent, id still holds its ViewIds value after
    // the break, so the message names that resource and not the earlier views that were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
