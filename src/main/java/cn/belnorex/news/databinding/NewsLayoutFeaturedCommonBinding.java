/*
 * Inflates the common featured-news item layout and keeps references to its thumbnail, stock info
 * view, category and title texts, layout guides, and a nested footer binding. inflate hands the
 * root to bind, which resolves eight children in a fixed order and throws, naming the first
 * missing ID, if any is absent; only when all are found is the immutable holder built. The footer
 * is an included layout, so it is wrapped in its own binding class rather than exposed as a view.
 * The root must be a ConstraintLayout, which also hosts the barrier and guidelines.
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

import cn.belnorex.middleware.widget.StockInfoContainerView;
import cn.belnorex.ui.core.circularview.RoundImageView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutFeaturedCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * The two guidelines are ConstraintLayout helpers; they carry IDs, so bind requires them like
   * any visible child.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A binding for the footer's included layout; its own views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter;

  @NonNull
  public final RoundImageView rivThumbnail;

  @NonNull
  public final StockInfoContainerView stockInfoContainer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutFeaturedCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter,
      @NonNull RoundImageView rivThumbnail, @NonNull StockInfoContainerView stockInfoContainer,
      @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.newsLayoutFooter = newsLayoutFooter;
    this.rivThumbnail = rivThumbnail;
    this.stockInfoContainer = stockInfoContainer;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFeaturedCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; callers that attach must pass the
   * parent.
   */
  @NonNull
  public static NewsLayoutFeaturedCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, comes back for bind to
    // cast.
    View root = inflater.inflate(LayoutIdConstants.news_layout_featured_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFeaturedCommonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the failure path knows which child was not found.
    int id;
    missingId: {
      id = IdRes2.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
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
      // Found as a plain View because only its children matter; it is wrapped into the footer
      // binding right after the null check.
      View newsLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutFooter == null) {
        break missingId;
      }
      // The nested bind receives the footer view itself as its root and resolves the footer's
      // children by their own IDs.
      NewsLayoutInfoViewHolderFooterBinding binding_newsLayoutFooter = NewsLayoutInfoViewHolderFooterBinding.bind(newsLayoutFooter);

      id = IdRes2.riv_thumbnail;
      RoundImageView rivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rivThumbnail == null) {
        break missingId;
      }

      id = IdRes2.stock_info_container;
      StockInfoContainerView stockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoContainer == null) {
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

      // The root is cast instead of searched for, since child lookups skip the root; a different
      // root type throws ClassCastException.
      return new NewsLayoutFeaturedCommonBinding((ConstraintLayout) rootView, barrierBottom, glLeft,
          glRight, binding_newsLayoutFooter, rivThumbnail, stockInfoContainer, tvCategory, tvTitle);
    }
    // Example: with no stock_info_container, lookups stop there with id at that value, so
    // tv_category and tv_title are never checked and the message names the stock container's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
