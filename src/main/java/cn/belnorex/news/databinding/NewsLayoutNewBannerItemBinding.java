/*
 * Binds the new-banner-item layout, whose root is a RoundConstraintLayout, to a title text view, a
 * CircleIndicator and a LoopViewPager. Both inflate overloads end in bind, which resolves the
 * three children by id in turn and throws naming the first one it cannot find. The root is exposed
 * twice: as the private rootView and as the public rlBanner field.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.CircleIndicator;
import cn.belnorex.middleware.widget.LoopViewPager;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutNewBannerItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bannerItemTitle;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final LoopViewPager loopViewPager;

  /**
   * Same object as rootView; bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final RoundConstraintLayout rlBanner;

  private NewsLayoutNewBannerItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView bannerItemTitle, @NonNull CircleIndicator circleIndicator,
      @NonNull LoopViewPager loopViewPager, @NonNull RoundConstraintLayout rlBanner) {
    this.rootView = rootView;
    this.bannerItemTitle = bannerItemTitle;
    this.circleIndicator = circleIndicator;
    this.loopViewPager = loopViewPager;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_new_banner_item, parent, false);
    // attachToParent true needs a non-null parent; with false the parent only lends layout params
    // and the caller attaches the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNewBannerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes2.banner_item_title;
      AppCompatTextView bannerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemTitle == null) {
        break missingId;
      }

      id = IdRes2.circle_indicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = IdRes2.loop_view_pager;
      LoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // No lookup is done for rlBanner, so this step cannot break out; the cast throws
      // ClassCastException if the root is some other view type.
      RoundConstraintLayout rlBanner = (RoundConstraintLayout) rootView;

      return new NewsLayoutNewBannerItemBinding((RoundConstraintLayout) rootView, bannerItemTitle,
          circleIndicator, loopViewPager, rlBanner);
    }
    // id holds whichever lookup last ran. For example, it holds loop_view_pager when the title and
    // indicator were found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
