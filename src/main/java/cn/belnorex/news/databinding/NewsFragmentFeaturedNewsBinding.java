/*
 * Binds the featured news fragment layout, whose root is itself the SwipeRefreshLayout. inflate
 * builds the tree and calls bind, which has only two children to look up, the failed/loading/empty
 * layout and the RecyclerView, and throws a NullPointerException naming the first one not found.
 * srlFeatured and getRoot return the same object.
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

public final class NewsFragmentFeaturedNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvFeatured;

  @NonNull
  public final SwipeRefreshLayout srlFeatured;

  private NewsFragmentFeaturedNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull RecyclerView rvFeatured,
      @NonNull SwipeRefreshLayout srlFeatured) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvFeatured = rvFeatured;
    this.srlFeatured = srlFeatured;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the view is added to parent only when attachToParent is set, which
    // then needs a non-null parent.
    View root = inflater.inflate(LayoutIdConstants.newsFragmentFeaturedNews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentFeaturedNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break carries the unresolved id to the throw after the block.
    missingId: {
      id = IdRes2.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.rvFeatured;
      RecyclerView rvFeatured = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatured == null) {
        break missingId;
      }

      // Not looked up: the swipe layout is the root, so it is taken by cast instead of by id.
      SwipeRefreshLayout srlFeatured = (SwipeRefreshLayout) rootView;

      // The root and srlFeatured arguments are the same view, so both fields point at one object.
      return new NewsFragmentFeaturedNewsBinding((SwipeRefreshLayout) rootView,
          failedLoadingEmptyLayout, rvFeatured, srlFeatured);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
