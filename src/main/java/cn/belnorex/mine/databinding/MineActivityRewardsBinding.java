/*
 * Binds the rewards screen layout to its toolbar, a FailedLoadingEmptyLayout, a list and a
 * status-bar view. inflate produces the tree, optionally adds it to a parent, and calls bind. bind
 * looks up the four children in a fixed order and either returns a fully set holder or throws on
 * the first missing id, so callers can use every field without null checks.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * The root is reachable only through getRoot; the four children are public and final, captured
 * once during bind.
 */
public final class MineActivityRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view, cast to ConstraintLayout when bind built the holder.
    return rootView;
  }

  @NonNull
  public static MineActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; a given parent only
    // determines layout params.
    View root = inflater.inflate(LayoutIds.mine_activity_rewards, parent, false);
    if (attachToParent) {
      // The explicit add needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Each id is assigned before its lookup, so the value at a break is the missing one; if the
      // toolbar and failed_loading_empty_layout resolve but recycler_view does not, recycler_view
      // is reported.
      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new MineActivityRewardsBinding((ConstraintLayout) rootView, customToolBar,
          failedLoadingEmptyLayout, recyclerView, virtualStatusBar);
    }
    // Only the break path reaches this line; the id becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
