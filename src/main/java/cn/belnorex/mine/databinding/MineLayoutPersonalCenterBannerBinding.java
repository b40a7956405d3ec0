/*
 * Binds the personal-center banner layout, whose root is a rounded relative layout holding a
 * looping pager and a circle indicator. inflate builds the layout and delegates to bind, which
 * checks the two child views by id and throws a NullPointerException naming the first missing one.
 * The root is both getRoot's value and the rlBanner field, so those are one object.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.CircleIndicator;
import cn.belnorex.middleware.widget.LoopViewPager;
import cn.belnorex.ui.core.roundview.RoundRelativeLayout;

import mine.MineLayoutIds;
import mine.MineViewIds;

public final class MineLayoutPersonalCenterBannerBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final LoopViewPager loopViewPager;

  @NonNull
  public final RoundRelativeLayout rlBanner;

  private MineLayoutPersonalCenterBannerBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull LoopViewPager loopViewPager,
      @NonNull RoundRelativeLayout rlBanner) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.loopViewPager = loopViewPager;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutPersonalCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutPersonalCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it;
    // attaching happens only through addView when attachToParent is true.
    View root = inflater.inflate(MineLayoutIds.mineLayoutPersonalCenterBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutPersonalCenterBannerBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Only the indicator and the pager are looked up; the check order decides which id the error
    // reports, so if both are absent it names circleIndicator.
    missingId: {
      id = MineViewIds.circleIndicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = MineViewIds.loopViewPager;
      LoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // rlBanner needs no lookup because it is the root itself, so it can never cause a
      // missing-view error; a root of another type throws ClassCastException instead.
      RoundRelativeLayout rlBanner = (RoundRelativeLayout) rootView;

      return new MineLayoutPersonalCenterBannerBinding((RoundRelativeLayout) rootView,
          circleIndicator, loopViewPager, rlBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
