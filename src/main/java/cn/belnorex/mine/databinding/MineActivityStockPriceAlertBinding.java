/*
 * Gives typed access to the views of the layout inflated from LayoutIds.activityStockPriceAlert.
 * These are an add button, a swipe-refresh container, a RecyclerView, a loading/empty state view,
 * a status bar, a toolbar and an included banner. The banner is exposed as its own nested binding
 * rather than as a plain view. Both inflate overloads funnel into bind, which checks the views in
 * a fixed order. bind returns a complete instance or throws for the first view it cannot find.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareLayoutRemindBannerBinding;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityStockPriceAlertBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind casts whatever root it is given to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddAlert;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding over the included banner layout, built in bind from the view found under
   * remindBanner; reach the banner's children through its fields.
   */
  @NonNull
  public final MiddlewareLayoutRemindBannerBinding remindBanner;

  @NonNull
  public final RecyclerView rvAlert;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final VirtualStatusBar statusBar;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private MineActivityStockPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddAlert, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MiddlewareLayoutRemindBannerBinding remindBanner, @NonNull RecyclerView rvAlert,
      @NonNull FailedLoadingEmptyLayout stateView, @NonNull VirtualStatusBar statusBar,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.btnAddAlert = btnAddAlert;
    this.refreshLayout = refreshLayout;
    this.remindBanner = remindBanner;
    this.rvAlert = rvAlert;
    this.stateView = stateView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityStockPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but attach false, so layout params come from the parent, then adds
   * the root itself when asked. Passing attachToParent true with a null parent would fail at
   * addView.
   */
  @NonNull
  public static MineActivityStockPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityStockPriceAlert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityStockPriceAlertBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it at the first missing view, and
    // getResourceName after the block turns that into a readable name.
    int id;
    missingId: {
      id = ViewIds.btnAddAlert;
      TextView btnAddAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAlert == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.remindBanner;
      // Looked up as a plain View because only its presence matters here; the typed children are
      // resolved by the nested bind below.
      View remindBanner = ViewBindings.findChildViewById(rootView, id);
      if (remindBanner == null) {
        break missingId;
      }
      // Runs before the rvAlert, stateView, statusBar and toolbar lookups. If the banner's own
      // layout lacks a child, the nested bind throws first, ahead of any view missing later in
      // this layout.
      MiddlewareLayoutRemindBannerBinding binding_remindBanner = MiddlewareLayoutRemindBannerBinding.bind(remindBanner);

      id = ViewIds.rvAlert;
      RecyclerView rvAlert = ViewBindings.findChildViewById(rootView, id);
      if (rvAlert == null) {
        break missingId;
      }

      id = ViewIds.stateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.statusBar;
      VirtualStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new MineActivityStockPriceAlertBinding((ConstraintLayout) rootView, btnAddAlert,
          refreshLayout, binding_remindBanner, rvAlert, stateView, statusBar, toolbar);
    }
    // Reached only by a break; for example, a missing rvAlert leaves id at ViewIds.rvAlert and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
