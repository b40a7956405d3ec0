/*
 * Inflates the weekly sub-news fragment layout and holds references to its daily list, its
 * failed/empty view and its swipe-refresh root. inflate always finishes in bind, which checks the
 * two child IDs in turn and either builds the holder or throws with the first missing ID's
 * resource name. The root view does double duty: getRoot and the refresh field return the same
 * SwipeRefreshLayout, so the layout's top element must be of that type.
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

public final class NewsFragmentWeekSubNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvDailyList;

  @NonNull
  public final SwipeRefreshLayout srlWeekNews;

  /**
   * Private constructor; bind is the only caller and passes the root twice, once as root and once
   * as refresh view.
   */
  private NewsFragmentWeekSubNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView rvDailyList, @NonNull SwipeRefreshLayout srlWeekNews) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvDailyList = rvDailyList;
    this.srlWeekNews = srlWeekNews;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentWeekSubNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentWeekSubNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; attaching follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(LayoutIdConstants.news_fragment_week_sub_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentWeekSubNewsBinding bind(@NonNull View rootView) {
    // Remembers which ID is being resolved so the failure message can name it.
    int id;
    missingId: {
      id = IdRes2.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.rv_daily_list;
      RecyclerView rvDailyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyList == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only the root's descendants;
      // a different root type throws ClassCastException.
      SwipeRefreshLayout srlWeekNews = (SwipeRefreshLayout) rootView;

      return new NewsFragmentWeekSubNewsBinding((SwipeRefreshLayout) rootView,
          failedLoadingEmptyLayout, rvDailyList, srlWeekNews);
    }
    // Reached only when a lookup returned null: e.g. a missing rv_daily_list leaves id at that
    // value, so its name is reported and the holder is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
