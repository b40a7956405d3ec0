/*
 * Typed, non-null references to the views of the featured news list screen, rooted at a
 * ConstraintLayout that holds a custom toolbar, a failed/loading/empty state layout, a
 * RecyclerView, a SwipeRefreshLayout and a virtual status bar. inflate creates the tree from its
 * layout resource, adds it to the parent only on request, and passes it to bind. bind finds each
 * child by id in declaration order, checking for null after each lookup, and builds the binding
 * only when all five exist; the first absent one ends in a NullPointerException that names its
 * resource.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsActivityFeaturedNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctNewsDetail;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final SwipeRefreshLayout srlFeatured;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private NewsActivityFeaturedNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctNewsDetail,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull RecyclerView rvNews,
      @NonNull SwipeRefreshLayout srlFeatured, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctNewsDetail = ctNewsDetail;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvNews = rvNews;
    this.srlFeatured = srlFeatured;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityFeaturedNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is not attached anywhere and receives no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityFeaturedNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params; adding happens by hand, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LayoutIdConstants.newsActivityFeaturedNewsList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityFeaturedNewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found;
    // success returns from inside.
    missingId: {
      id = IdRes2.ctNewsDetail;
      CustomToolbar ctNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctNewsDetail == null) {
        break missingId;
      }

      id = IdRes2.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = IdRes2.srlFeatured;
      SwipeRefreshLayout srlFeatured = ViewBindings.findChildViewById(rootView, id);
      if (srlFeatured == null) {
        break missingId;
      }

      id = IdRes2.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new NewsActivityFeaturedNewsListBinding((ConstraintLayout) rootView, ctNewsDetail,
          failedLoadingEmptyLayout, rvNews, srlFeatured, virtualStatusBar);
    }
    // The message carries the resource name of the missing id in place of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
