/*
 * Binds the views of the watchlist edit activity layout to typed fields. inflate creates the
 * layout and hands its root to bind. bind looks up the toolbar, status bar and pager by id, then
 * either builds the binding or throws, naming the first id that was not found.
 */
package cn.belnorex.watchlist.databinding;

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
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistActivityEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctWatchlistPage;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager vpWatchlistEdit;

  @NonNull
  public final ConstraintLayout watchlistEditActivityLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private WatchlistActivityEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctWatchlistPage, @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull ViewPager vpWatchlistEdit, @NonNull ConstraintLayout watchlistEditActivityLayout) {
    this.rootView = rootView;
    this.ctWatchlistPage = ctWatchlistPage;
    this.virtualStatusBar = virtualStatusBar;
    this.vpWatchlistEdit = vpWatchlistEdit;
    this.watchlistEditActivityLayout = watchlistEditActivityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root can be added explicitly below; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(WatchlistLayouts.layoutActivityEdit, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // message below names it.
    missingId: {
      id = WatchlistIds.ctWatchlistPageId;
      CustomToolbar ctWatchlistPage = ViewBindings.findChildViewById(rootView, id);
      if (ctWatchlistPage == null) {
        break missingId;
      }

      id = WatchlistIds.virtualStatusBarId;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = WatchlistIds.vpWatchlistEditId;
      ViewPager vpWatchlistEdit = ViewBindings.findChildViewById(rootView, id);
      if (vpWatchlistEdit == null) {
        break missingId;
      }

      // The root view itself doubles as this field, so both refer to one object; a root that is
      // not a ConstraintLayout fails the cast.
      ConstraintLayout watchlistEditActivityLayout = (ConstraintLayout) rootView;

      return new WatchlistActivityEditBinding((ConstraintLayout) rootView, ctWatchlistPage,
          virtualStatusBar, vpWatchlistEdit, watchlistEditActivityLayout);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
