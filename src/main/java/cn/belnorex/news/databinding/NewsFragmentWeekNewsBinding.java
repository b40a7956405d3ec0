/*
 * Inflates the week-news fragment layout and keeps references to its tab indicator and view pager.
 * inflate delegates to bind, which finds the two children by ID in order and throws, naming the
 * first one missing, if either is absent. Unlike the list layouts, the root here is a
 * ConstraintLayout that is not itself exposed as a field, only through getRoot.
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

import com.google.android.material.tabs.TabLayout;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsFragmentWeekNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlWeekNewsIndicator;

  @NonNull
  public final ViewPager vpWeekNews;

  private NewsFragmentWeekNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlWeekNewsIndicator, @NonNull ViewPager vpWeekNews) {
    this.rootView = rootView;
    this.tlWeekNewsIndicator = tlWeekNewsIndicator;
    this.vpWeekNews = vpWeekNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentWeekNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static NewsFragmentWeekNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_fragment_week_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentWeekNewsBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a break leaves the block, it holds the ID that was not found.
    int id;
    missingId: {
      id = IdRes2.tl_week_news_indicator;
      TabLayout tlWeekNewsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlWeekNewsIndicator == null) {
        break missingId;
      }

      id = IdRes2.vp_week_news;
      ViewPager vpWeekNews = ViewBindings.findChildViewById(rootView, id);
      if (vpWeekNews == null) {
        break missingId;
      }

      // The root is cast, not searched for, since child lookups skip the root; a root of another
      // type throws ClassCastException.
      return new NewsFragmentWeekNewsBinding((ConstraintLayout) rootView, tlWeekNewsIndicator,
          vpWeekNews);
    }
    // Example: if tl_week_news_indicator is absent, the pager lookup is never made and the message
    // names the indicator ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
