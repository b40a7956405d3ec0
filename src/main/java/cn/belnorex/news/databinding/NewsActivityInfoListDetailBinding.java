/*
 * Holds typed references to the views of the info list detail screen: inside a ConstraintLayout
 * root sit a custom toolbar, a failed/loading/empty layout, a NestedScrollView, five TextViews and
 * a virtual status bar. The binding only locates views; it sets no text or state on them. inflate
 * creates the tree from its layout resource, attaches it on request and calls bind, which looks up
 * all nine children in a fixed order. A complete set yields the binding; the first absent view
 * ends the search and raises a NullPointerException with that view's resource name.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class NewsActivityInfoListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctInfoListDetail;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private NewsActivityInfoListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctInfoListDetail,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvLink,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvSource, @NonNull TextView tvTime,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctInfoListDetail = ctInfoListDetail;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvNewsTitle = tvNewsTitle;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityInfoListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityInfoListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so the view is added exactly once, by addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIdConstants.newsActivityInfoListDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityInfoListDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss, with id at the break telling the
    // throw which view was missing. For example, if tvLink is absent, the four views after it are
    // never searched and the message names tvLink's resource.
    missingId: {
      id = IdRes2.ctInfoListDetail;
      CustomToolbar ctInfoListDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctInfoListDetail == null) {
        break missingId;
      }

      id = IdRes2.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes2.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes2.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = IdRes2.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = IdRes2.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = IdRes2.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes2.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new NewsActivityInfoListDetailBinding((ConstraintLayout) rootView, ctInfoListDetail,
          failedLoadingEmptyLayout, scrollView, tvContent, tvLink, tvNewsTitle, tvSource, tvTime,
          virtualStatusBar);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
