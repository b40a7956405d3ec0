/*
 * Wraps a LinearLayout-rooted layout that holds a tab strip, an auto-height pager, a title text
 * and an update-time text, and exposes them as final fields. Either inflate overload creates the
 * tree and routes it through bind, which resolves each child once in a fixed order and throws on
 * the first that is absent. The private constructor is reached only after all four lookups
 * succeed, so no field of a returned binding is null.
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

public final class MarketLayoutTitleTenRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout rankIndicator;

  @NonNull
  public final AutoHeightViewPager rankPager;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private MarketLayoutTitleTenRankBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout rankIndicator, @NonNull AutoHeightViewPager rankPager,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.rankIndicator = rankIndicator;
    this.rankPager = rankPager;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutTitleTenRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutTitleTenRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added manually, so callers passing
    // attachToParent as true must supply a non-null parent.
    View root = inflater.inflate(LayoutIds2.titleTenRank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutTitleTenRankBinding bind(@NonNull View rootView) {
    // Looks up each required direct child in turn; the first missing ID is reported.
    int id;
    // A break leaves id set to the failed lookup, and the code after the block turns it into a
    // resource name. For example, if all views except tvUpdateTime exist, the exception names the
    // tvUpdateTime resource.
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

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MarketLayoutTitleTenRankBinding((LinearLayout) rootView, rankIndicator, rankPager,
          tvTitle, tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
