/*
 * Inflates the watchlist-news fragment layout and holds references to its list, its failed/empty
 * view and its swipe-refresh root. Callers go through inflate or bind; bind verifies the two child
 * views in order and builds the holder only when both exist, otherwise it throws with the resource
 * name of the first one absent. The refresh field and getRoot both return the same root view,
 * which must be a SwipeRefreshLayout.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsFragmentWatchlistNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvWatchlist;

  @NonNull
  public final SwipeRefreshLayout srlWatchlist;

  /**
   * All fields are set once here and never reassigned, so a binding always refers to the view tree
   * it was built from.
   */
  private NewsFragmentWatchlistNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull RecyclerView rvWatchlist,
      @NonNull SwipeRefreshLayout srlWatchlist) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvWatchlist = rvWatchlist;
    this.srlWatchlist = srlWatchlist;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentWatchlistNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentWatchlistNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not the parent, is returned; addView below
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(LayoutIdConstants.news_fragment_watchlist_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentWatchlistNewsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the code after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = IdRes2.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.rv_watchlist;
      RecyclerView rvWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchlist == null) {
        break missingId;
      }

      // The root itself is the refresh view; findChildViewById looks only at descendants, so a
      // cast is used, and a root of another type throws ClassCastException.
      SwipeRefreshLayout srlWatchlist = (SwipeRefreshLayout) rootView;

      return new NewsFragmentWatchlistNewsBinding((SwipeRefreshLayout) rootView,
          failedLoadingEmptyLayout, rvWatchlist, srlWatchlist);
    }
    // Only a break reaches here: e.g. a layout without rv_watchlist leaves id set to rv_watchlist,
    // and that name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
