/*
 * Binds the news detail screen layout to typed fields for its toolbar, loading and empty-state
 * layout, stock-info container, scroll view, five text views and status bar. inflate builds the
 * layout from its resource and passes the root to bind; bind can also be called on a root the
 * caller already has. bind resolves the ten child views in a fixed order and stops at the first
 * that is absent, turning its id into a resource name for the NullPointerException message. A
 * binding is created only once every lookup has succeeded.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import news.NewsLayoutIds;
import news.NewsViewIds;

public final class NewsActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctNewsDetail;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final FrameLayout flStockInfoContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private so that instances come only from bind, which has already checked each child argument
   * for null.
   */
  private NewsActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctNewsDetail,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull FrameLayout flStockInfoContainer, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvLink, @NonNull TextView tvSource,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctNewsDetail = ctNewsDetail;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.flStockInfoContainer = flStockInfoContainer;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets the root's layout params match that
    // parent; the optional attach is done separately below.
    View root = inflater.inflate(NewsLayoutIds.newsActivityNewsDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Each step stores the id first and then searches for it, so a break leaves id pointing at the
    // failed view; for example, if tvContent is found but tvLink is missing, the message names
    // tvLink and tvSource through virtualStatusBar are not searched.
    missingId: {
      id = NewsViewIds.ctNewsDetail;
      CustomToolbar ctNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctNewsDetail == null) {
        break missingId;
      }

      id = NewsViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = NewsViewIds.flStockInfoContainer;
      FrameLayout flStockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStockInfoContainer == null) {
        break missingId;
      }

      id = NewsViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NewsViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = NewsViewIds.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = NewsViewIds.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = NewsViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = NewsViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = NewsViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new NewsActivityNewsDetailBinding((ConstraintLayout) rootView, ctNewsDetail,
          failedLoadingEmptyLayout, flStockInfoContainer, scrollView, tvContent, tvLink, tvSource,
          tvTime, tvTitle, virtualStatusBar);
    }
    // getResourceName turns the numeric id held in id into its full resource name so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
