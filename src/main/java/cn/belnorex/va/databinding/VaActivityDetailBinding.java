/*
 * Gives typed, null-checked access to the children of the activity detail layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up each required child by id, wraps the included separator in its own binding, and builds
 * an instance only once every lookup has succeeded. If any child is absent, it throws an exception
 * that names the first missing id. All fields are final and set once by the private constructor,
 * so an instance stays tied to one view tree.
 */
package cn.belnorex.va.databinding;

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
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;
import resources.ViewIds;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.NetworkUnavailableTips;
import cn.belnorex.middleware.widget.StickyScrollView2;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

public final class VaActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctStockPage;

  /**
   * Holds a nested binding rather than a view; the separator's own root view is reached through
   * its getRoot.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding lineSwitchClients;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final NetworkUnavailableTips llNetworkTip;

  @NonNull
  public final RecyclerView rvStockBottomBtn;

  @NonNull
  public final StickyScrollView2 ssvLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VaActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctStockPage, @NonNull MiddlewareSeparator10LineBinding lineSwitchClients,
      @NonNull LinearLayout llInformation, @NonNull NetworkUnavailableTips llNetworkTip,
      @NonNull RecyclerView rvStockBottomBtn, @NonNull StickyScrollView2 ssvLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctStockPage = ctStockPage;
    this.lineSwitchClients = lineSwitchClients;
    this.llInformation = llInformation;
    this.llNetworkTip = llNetworkTip;
    this.rvStockBottomBtn = rvStockBottomBtn;
    this.ssvLayout = ssvLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's own
    // layout attributes from XML take effect only once a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params, while attaching is
    // done by hand below; attachToParent true with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(LayoutIds.activityDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaActivityDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id tried last, so when a lookup returns null, the break skips the return
    // and the code below reports exactly that view.
    missingId: {
      id = ViewIds.ctStockPage;
      // findChildViewById searches the root's descendants, not the root view itself.
      CustomToolbar ctStockPage = ViewBindings.findChildViewById(rootView, id);
      if (ctStockPage == null) {
        break missingId;
      }

      id = ViewIds.lineSwitchClients;
      View lineSwitchClients = ViewBindings.findChildViewById(rootView, id);
      if (lineSwitchClients == null) {
        break missingId;
      }
      // This nested bind checks the separator's own required children and can throw on its own,
      // before the remaining views here are looked up.
      MiddlewareSeparator10LineBinding binding2_lineSwitchClients = MiddlewareSeparator10LineBinding.bind(lineSwitchClients);

      id = ViewIds.llInformation;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = ViewIds.llNetworkTip;
      NetworkUnavailableTips llNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTip == null) {
        break missingId;
      }

      id = ViewIds.rvStockBottomBtn;
      RecyclerView rvStockBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvStockBottomBtn == null) {
        break missingId;
      }

      id = ViewIds.ssvLayout;
      StickyScrollView2 ssvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssvLayout == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; it runs
      // only after all ten lookups have succeeded.
      return new VaActivityDetailBinding((ConstraintLayout) rootView, ctStockPage,
          binding2_lineSwitchClients, llInformation, llNetworkTip, rvStockBottomBtn, ssvLayout,
          swipeRefreshLayout, tabLayout, viewPager, virtualStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
