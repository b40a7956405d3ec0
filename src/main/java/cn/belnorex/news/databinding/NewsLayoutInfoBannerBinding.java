/*
 * Builds a binding over a ConstraintLayout root that holds two guidelines, a round image view, two
 * text views and an included footer. The footer is wrapped in its own
 * NewsLayoutInfoViewHolderFooterBinding rather than kept as a bare view. inflate creates the tree
 * and calls bind, which resolves the ids in order and hands the footer's children to the footer
 * binding's bind. The instance is constructed only when everything is found. Any absent id, here
 * or inside the footer, ends in a NullPointerException.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutInfoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * This field is a binding, not a view; the footer's root view is reached through
   * newsLayoutFooter.getRoot().
   */
  @NonNull
  public final NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter;

  @NonNull
  public final RoundImageView rivThumbnail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutInfoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter,
      @NonNull RoundImageView rivThumbnail, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.newsLayoutFooter = newsLayoutFooter;
    this.rivThumbnail = rivThumbnail;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIdConstants.news_layout_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutInfoBannerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = IdRes2.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = IdRes2.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      // The footer is found as a plain View and must be present before it is bound. Its own bind
      // then casts it to ConstraintLayout and looks up its three children.
      id = IdRes2.news_layout_footer;
      View newsLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutFooter == null) {
        break missingId;
      }
      // Errors raised inside this nested bind name the footer's missing child, not
      // news_layout_footer. They also surface before riv_thumbnail, tv_desc and tv_title are
      // checked, so a tree lacking both a footer child and tv_title reports the footer child.
      NewsLayoutInfoViewHolderFooterBinding binding__newsLayoutFooter = NewsLayoutInfoViewHolderFooterBinding.bind(newsLayoutFooter);

      id = IdRes2.riv_thumbnail;
      RoundImageView rivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rivThumbnail == null) {
        break missingId;
      }

      id = IdRes2.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsLayoutInfoBannerBinding((ConstraintLayout) rootView, glLeft, glRight,
          binding__newsLayoutFooter, rivThumbnail, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
