/*
 * Gives callers typed, non-null access to the views of the search_activity_more layout, whose root
 * is a DrawerLayout. Both inflate overloads build the tree and pass it to bind, and bind can also
 * be used on a tree inflated elsewhere. bind walks the required IDs in a fixed order, wraps the
 * bottom-button view in its own nested binding, and either builds the holder or throws on the
 * first absent view. The root is exposed twice, through getRoot and through the drawerLayout
 * field.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.MultiStateTextView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchActivityMoreBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a nested binding built from the btn_bottom view rather than the raw view, so that view's
   * children are reached through this object.
   */
  @NonNull
  public final SearchFilterBottomButtonBinding btnBottom;

  @NonNull
  public final CustomToolbar customToolBar;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView recyclerViewResult;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CheckedTextView tvFilter;

  @NonNull
  public final MultiStateTextView tvSortSwitch;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final VirtualStatusBar virtualStatusBarRight;

  /**
   * Private so that instances come only from bind, after every argument has been found and
   * checked.
   */
  private SearchActivityMoreBinding(@NonNull DrawerLayout rootView,
      @NonNull SearchFilterBottomButtonBinding btnBottom, @NonNull CustomToolbar customToolBar,
      @NonNull DrawerLayout drawerLayout, @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull Guideline guideLineCenter, @NonNull RecyclerView recyclerViewFilter,
      @NonNull RecyclerView recyclerViewResult, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CheckedTextView tvFilter, @NonNull MultiStateTextView tvSortSwitch,
      @NonNull VirtualStatusBar virtualStatusBar, @NonNull VirtualStatusBar virtualStatusBarRight) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.customToolBar = customToolBar;
    this.drawerLayout = drawerLayout;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.guideLineCenter = guideLineCenter;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerViewResult = recyclerViewResult;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilter = tvFilter;
    this.tvSortSwitch = tvSortSwitch;
    this.virtualStatusBar = virtualStatusBar;
    this.virtualStatusBarRight = virtualStatusBarRight;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent for layout parameters; attaching
    // is done by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.search_activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break leaves id set to the first view that
    // was not found. For example, if guide_line_center and tv_filter are both absent, id still
    // holds guide_line_center when the block is left, the message names that one, and tv_filter is
    // never looked up.
    missingId: {
      id = ViewIds.btn_bottom;
      View btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }
      // The nested binding is created as soon as btn_bottom is found, before any of the later IDs
      // are checked.
      SearchFilterBottomButtonBinding btnBottom_binding = SearchFilterBottomButtonBinding.bind(btnBottom);

      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      // Needs no lookup and no null check because it is the root; the cast throws
      // ClassCastException if the layout's root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.guide_line_center;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_filter;
      // findChildViewById is generic, so the type is taken from the assignment; a view with this
      // id but an incompatible class fails with ClassCastException here rather than returning
      // null.
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_result;
      RecyclerView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResult == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_filter;
      CheckedTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_sort_switch;
      MultiStateTextView tvSortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSortSwitch == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar_right;
      VirtualStatusBar virtualStatusBarRight = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBarRight == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field, so getRoot and drawerLayout hand back
      // the same instance.
      return new SearchActivityMoreBinding((DrawerLayout) rootView, btnBottom_binding, customToolBar,
          drawerLayout, failedLoadingEmptyLayout, guideLineCenter, recyclerViewFilter,
          recyclerViewResult, swipeRefreshLayout, tvFilter, tvSortSwitch, virtualStatusBar,
          virtualStatusBarRight);
    }
    // getResourceName maps the integer id back to its resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
