/*
 * Wraps a LinearLayout-rooted layout that holds a tab strip, an auto-height pager, a title row and
 * a title text, and exposes those views as final fields. Both inflate overloads build the view
 * tree and pass it to bind, which finds each child once and throws on the first one that is
 * absent. A binding that is returned therefore has all four views set, and getRoot hands back the
 * root for the caller to place.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.viewpager.AutoHeightViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutTitleMultiRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout rankIndicator;

  @NonNull
  public final AutoHeightViewPager rankPager;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the fields is ever null.
   */
  private MarketLayoutTitleMultiRankBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout rankIndicator, @NonNull AutoHeightViewPager rankPager,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rankIndicator = rankIndicator;
    this.rankPager = rankPager;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutTitleMultiRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach means the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutTitleMultiRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and then added by hand, so passing
    // attachToParent as true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds2.titleMultiRank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutTitleMultiRankBinding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing ID is reported.
    int id;
    // A break out of this block skips the return and falls through to the error path, where id
    // still holds the lookup that failed. For example, if the tab strip is found but the pager is
    // not, the exception names the ViewIds.rankPager resource.
    missingId: {
      id = ViewIds.rankIndicator;
      TabLayout rankIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rankIndicator == null) {
        break missingId;
      }

      id = ViewIds.rankPager;
      AutoHeightViewPager rankPager = ViewBindings.findChildViewById(rootView, id);
      if (rankPager == null) {
        break missingId;
      }

      id = ViewIds.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MarketLayoutTitleMultiRankBinding((LinearLayout) rootView, rankIndicator, rankPager,
          titleLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
