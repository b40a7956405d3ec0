/*
 * Keeps references to the banner item's views: a CircleIndicator, a LoopViewPager and the
 * ConstraintLayout root. The inflate overloads build the layout and hand its root to bind. bind
 * looks up the two children by id and throws if either one is absent. The root must be a
 * ConstraintLayout and is stored both as rootView and as rlBannerLayout.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.middleware.widget.CircleIndicator;
import cn.belnorex.middleware.widget.LoopViewPager;

public final class StockBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final LoopViewPager loopViewPager;

  @NonNull
  public final ConstraintLayout rlBannerLayout;

  private StockBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull LoopViewPager loopViewPager,
      @NonNull ConstraintLayout rlBannerLayout) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.loopViewPager = loopViewPager;
    this.rlBannerLayout = rlBannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because addView is then called on it.
   * Otherwise the inflater uses parent only to build layout params.
   */
  @NonNull
  public static StockBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stockBannerItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockBannerItemBinding bind(@NonNull View rootView) {
    // Any missing required view leaves this block with its id still in "id".
    int id;
    missingId: {
      id = ViewIds.circleIndicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = ViewIds.loopViewPager;
      LoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search skips the root itself. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rlBannerLayout = (ConstraintLayout) rootView;

      return new StockBannerItemBinding((ConstraintLayout) rootView, circleIndicator, loopViewPager,
          rlBannerLayout);
    }
    // Reached only through a break. At that point id holds whichever of the circleIndicator or
    // loopViewPager ids was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
