/*
 * Binds the title row layout rooted in a RelativeLayout: a LinkageHorizontalScrollView header, two
 * LinearLayout containers, a scroll-arrow image, a left title text and a divider. The inflate
 * overloads create the tree and pass it to bind. bind resolves all six ids in declaration order
 * and either returns a fully populated binding or throws naming the first absent one. Nothing here
 * adds children to the containers; llRightTitleContainer and llTitleContainer are handed out as
 * final fields for other code to fill.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrencyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinkageHorizontalScrollView, so the view under header_scroll_view must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinkageHorizontalScrollView headerScrollView;

  @NonNull
  public final ImageView ivScrollArrow;

  @NonNull
  public final LinearLayout llRightTitleContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final View vDividerLine;

  private MarketLayoutDigitalCurrencyTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkageHorizontalScrollView headerScrollView, @NonNull ImageView ivScrollArrow,
      @NonNull LinearLayout llRightTitleContainer, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView tvLeftTitle, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.headerScrollView = headerScrollView;
    this.ivScrollArrow = ivScrollArrow;
    this.llRightTitleContainer = llRightTitleContainer;
    this.llTitleContainer = llTitleContainer;
    this.tvLeftTitle = tvLeftTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, addView below attaches it afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.market_layout_digital_currency_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before running, so on a break id names the first failure. With the
    // scroll view, arrow and right container present but ll_title_container absent, id is
    // ViewIds.ll_title_container, and tv_left_title and v_divider_line are never fetched.
    missingId: {
      id = ViewIds.header_scroll_view;
      LinkageHorizontalScrollView headerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (headerScrollView == null) {
        break missingId;
      }

      id = ViewIds.iv_scroll_arrow;
      ImageView ivScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollArrow == null) {
        break missingId;
      }

      id = ViewIds.ll_right_title_container;
      LinearLayout llRightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new MarketLayoutDigitalCurrencyTitleBinding((RelativeLayout) rootView,
          headerScrollView, ivScrollArrow, llRightTitleContainer, llTitleContainer, tvLeftTitle,
          vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
