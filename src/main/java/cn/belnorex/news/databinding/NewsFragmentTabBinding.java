/*
 * Inflates the news tab fragment layout and exposes its toolbar, tab indicator, pager, status-bar
 * view, bulletin view and a nested separator binding. inflate always delegates to bind, which
 * resolves six children in a fixed order and stops at the first absent one, throwing an exception
 * that carries that child's resource name. The root is cast to ConstraintLayout, so the layout
 * must use that type at its top level. Instances are built only after every lookup succeeds, so
 * each public field is non-null.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.middleware.widget.BulletinLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsFragmentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BulletinLayout blBulletinLayout;

  @NonNull
  public final CustomToolbar ctlNews;

  @NonNull
  public final TabLayout tlNewsIndicator;

  /**
   * Holds a binding object, not a view, because the separator child is an included layout with its
   * own binding class.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding topLine;

  @NonNull
  public final ViewPager vpNews;

  @NonNull
  public final VirtualStatusBar vsbStatusBar;

  private NewsFragmentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull BulletinLayout blBulletinLayout, @NonNull CustomToolbar ctlNews,
      @NonNull TabLayout tlNewsIndicator, @NonNull MiddlewareSeparator20LineBinding topLine,
      @NonNull ViewPager vpNews, @NonNull VirtualStatusBar vsbStatusBar) {
    this.rootView = rootView;
    this.blBulletinLayout = blBulletinLayout;
    this.ctlNews = ctlNews;
    this.tlNewsIndicator = tlNewsIndicator;
    this.topLine = topLine;
    this.vpNews = vpNews;
    this.vsbStatusBar = vsbStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling inflate with attachToParent true and a null parent fails at addView, so callers that
   * attach must supply the parent.
   */
  @NonNull
  public static NewsFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(LayoutIdConstants.news_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTabBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = IdRes2.bl_bulletin_layout;
      BulletinLayout blBulletinLayout = ViewBindings.findChildViewById(rootView, id);
      if (blBulletinLayout == null) {
        break missingId;
      }

      id = IdRes2.ctl_news;
      CustomToolbar ctlNews = ViewBindings.findChildViewById(rootView, id);
      if (ctlNews == null) {
        break missingId;
      }

      id = IdRes2.tl_news_indicator;
      TabLayout tlNewsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlNewsIndicator == null) {
        break missingId;
      }

      id = IdRes2.top_line;
      // Looked up as a plain View because only its child views matter; the separator binding below
      // wraps it.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // Binding happens only after the null check, so the nested bind always receives an existing
      // view.
      MiddlewareSeparator20LineBinding binding_topLine = MiddlewareSeparator20LineBinding.bind(topLine);

      id = IdRes2.vp_news;
      ViewPager vpNews = ViewBindings.findChildViewById(rootView, id);
      if (vpNews == null) {
        break missingId;
      }

      id = IdRes2.vsb_status_bar;
      VirtualStatusBar vsbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vsbStatusBar == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, since findChildViewById does not match the
      // root itself; a non-ConstraintLayout root throws ClassCastException.
      return new NewsFragmentTabBinding((ConstraintLayout) rootView, blBulletinLayout, ctlNews,
          tlNewsIndicator, binding_topLine, vpNews, vsbStatusBar);
    }
    // Example: if the pager is absent, id equals vp_news at the break, so getResourceName yields
    // that pager's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
