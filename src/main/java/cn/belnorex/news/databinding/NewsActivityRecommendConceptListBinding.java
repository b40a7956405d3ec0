/*
 * Binds the recommended-concept list screen: a ConstraintLayout root with a custom toolbar, a
 * failed/loading/empty layout, a RecyclerView, a SwipeRefreshLayout and a virtual status bar. Both
 * inflate overloads end in bind, which resolves every child by id and stops at the first missing
 * one. The returned object exposes the found views as final public fields and the root through
 * getRoot; nothing is looked up again after bind.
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

public final class NewsActivityRecommendConceptListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctRecommendConcept;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvRecommendConcept;

  @NonNull
  public final SwipeRefreshLayout srlRecommendConcept;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so bind is the only place that constructs instances, after all five views were found.
   */
  private NewsActivityRecommendConceptListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctRecommendConcept,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView rvRecommendConcept,
      @NonNull SwipeRefreshLayout srlRecommendConcept,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctRecommendConcept = ctRecommendConcept;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvRecommendConcept = rvRecommendConcept;
    this.srlRecommendConcept = srlRecommendConcept;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityRecommendConceptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityRecommendConceptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the view is added to it below when asked.
    View root = inflater.inflate(LayoutIdConstants.newsActivityRecommendConceptList, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityRecommendConceptListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress, so after a break it still holds the id that was not found.
    missingId: {
      id = IdRes2.ctRecommendConcept;
      CustomToolbar ctRecommendConcept = ViewBindings.findChildViewById(rootView, id);
      if (ctRecommendConcept == null) {
        break missingId;
      }

      id = IdRes2.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.rvRecommendConcept;
      RecyclerView rvRecommendConcept = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendConcept == null) {
        break missingId;
      }

      id = IdRes2.srlRecommendConcept;
      SwipeRefreshLayout srlRecommendConcept = ViewBindings.findChildViewById(rootView, id);
      if (srlRecommendConcept == null) {
        break missingId;
      }

      id = IdRes2.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Cast of the root view; a root of another type makes this throw ClassCastException.
      return new NewsActivityRecommendConceptListBinding((ConstraintLayout) rootView,
          ctRecommendConcept, failedLoadingEmptyLayout, rvRecommendConcept, srlRecommendConcept,
          virtualStatusBar);
    }
    // Looks up the resource name of the missing id so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
