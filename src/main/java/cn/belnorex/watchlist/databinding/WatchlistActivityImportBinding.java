/*
 * Binds the watchlist import activity layout: a toolbar, a RecyclerView and a status bar, plus the
 * root cast to ConstraintLayout. inflate always goes through bind, which checks the three views in
 * order and fails on the first one missing.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistActivityImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctWatchlistImport;

  @NonNull
  public final RecyclerView rvWatchlistImport;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ConstraintLayout watchlistEditActivityLayout;

  /**
   * Only bind calls this, once every required view has been resolved.
   */
  private WatchlistActivityImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctWatchlistImport, @NonNull RecyclerView rvWatchlistImport,
      @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull ConstraintLayout watchlistEditActivityLayout) {
    this.rootView = rootView;
    this.ctWatchlistImport = ctWatchlistImport;
    this.rvWatchlistImport = rvWatchlistImport;
    this.virtualStatusBar = virtualStatusBar;
    this.watchlistEditActivityLayout = watchlistEditActivityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when asked, added to parent afterwards, so a null
    // parent is allowed only with attachToParent false.
    View root = inflater.inflate(WatchlistLayouts.layoutActivityImport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistActivityImportBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out here, leaving id on the missing view; the lookups
    // after it are not attempted.
    missingId: {
      id = WatchlistIds.ctWatchlistImportId;
      CustomToolbar ctWatchlistImport = ViewBindings.findChildViewById(rootView, id);
      if (ctWatchlistImport == null) {
        break missingId;
      }

      id = WatchlistIds.rvWatchlistImportId;
      RecyclerView rvWatchlistImport = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchlistImport == null) {
        break missingId;
      }

      // Uses the same status bar id as the edit layout, but searches only below this root.
      id = WatchlistIds.virtualStatusBarId;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // watchlistEditActivityLayout is the root itself, not a child, so it needs no lookup.
      ConstraintLayout watchlistEditActivityLayout = (ConstraintLayout) rootView;

      return new WatchlistActivityImportBinding((ConstraintLayout) rootView, ctWatchlistImport,
          rvWatchlistImport, virtualStatusBar, watchlistEditActivityLayout);
    }
    // The thrown NullPointerException carries the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
