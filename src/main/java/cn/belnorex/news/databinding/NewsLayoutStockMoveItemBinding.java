/*
 * Binds the stock-move item layout, a ConstraintLayout root, to two guidelines, a StockInfoView
 * tag, description and title text views, and a nested footer binding. Both inflate overloads
 * inflate the layout and call bind. bind checks children in field order. It finds the footer view
 * by id and wraps it with NewsLayoutInfoViewHolderFooterBinding.bind before moving on, and it
 * throws a NullPointerException naming the first id it cannot find.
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

import cn.belnorex.middleware.widget.StockInfoView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutStockMoveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A binding object for the included footer, not a bare view, built from the view found under
   * news_layout_footer.
   */
  @NonNull
  public final NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter;

  @NonNull
  public final StockInfoView sivTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutStockMoveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter,
      @NonNull StockInfoView sivTag, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.newsLayoutFooter = newsLayoutFooter;
    this.sivTag = sivTag;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutStockMoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutStockMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_stock_move_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise the parent only supplies layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutStockMoveItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // gl_left is checked first, so a layout missing both guidelines reports gl_left.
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
      // Runs before siv_tag is looked up, so any exception from this nested bind surfaces ahead of
      // a missing tag, description or title.
      NewsLayoutInfoViewHolderFooterBinding binding_newsLayoutFooter = NewsLayoutInfoViewHolderFooterBinding.bind(newsLayoutFooter);

      // id moves back to outer ids here. For example, a missing tv_desc after a good footer is
      // reported as tv_desc.
      id = IdRes2.siv_tag;
      StockInfoView sivTag = ViewBindings.findChildViewById(rootView, id);
      if (sivTag == null) {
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

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new NewsLayoutStockMoveItemBinding((ConstraintLayout) rootView, glLeft, glRight,
          binding_newsLayoutFooter, sivTag, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
