/*
 * Binds the single-thumbnail recommend-news layout, a ConstraintLayout root, to its barrier, two
 * guidelines, thumbnail, category and title views, plus a nested footer binding. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves children in field order.
 * For the included footer it finds the footer view by id, then delegates to
 * NewsLayoutRecommendItemFooterBinding.bind, which checks the footer's own close icon and source
 * text. A missing view at either level ends in a NullPointerException naming its id.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutRecommendNewsSingleThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier brBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Holds a full binding for the included footer rather than a raw view, so callers reach its
   * children as newsLayoutFooter.ivClose and newsLayoutFooter.tvSource.
   */
  @NonNull
  public final NewsLayoutRecommendItemFooterBinding newsLayoutFooter;

  @NonNull
  public final RoundImageView rivThumbnail;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutRecommendNewsSingleThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull NewsLayoutRecommendItemFooterBinding newsLayoutFooter,
      @NonNull RoundImageView rivThumbnail, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brBottom = brBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.newsLayoutFooter = newsLayoutFooter;
    this.rivThumbnail = rivThumbnail;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutRecommendNewsSingleThumbnailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutRecommendNewsSingleThumbnailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_recommend_news_single_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutRecommendNewsSingleThumbnailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Barrier and Guideline are ConstraintLayout helpers, but their ids must still be present or
      // binding fails.
      id = IdRes2.br_bottom;
      Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
      if (brBottom == null) {
        break missingId;
      }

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

      id = IdRes2.news_layout_footer;
      View newsLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutFooter == null) {
        break missingId;
      }
      // The nested bind throws on its own. So if the footer lacks tv_source and the layout also
      // lacks tv_title, the error names tv_source, because the footer is checked first.
      NewsLayoutRecommendItemFooterBinding binding_newsLayoutFooter = NewsLayoutRecommendItemFooterBinding.bind(newsLayoutFooter);

      // Lookups resume on the outer root after the footer; id is reassigned, so later failures
      // report outer ids again.
      id = IdRes2.riv_thumbnail;
      RoundImageView rivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rivThumbnail == null) {
        break missingId;
      }

      id = IdRes2.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every outer child and the footer's children exist; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new NewsLayoutRecommendNewsSingleThumbnailBinding((ConstraintLayout) rootView, brBottom,
          glLeft, glRight, binding_newsLayoutFooter, rivThumbnail, tvCategory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
