/*
 * Binds one layout's root and three child views (a BounceScrollView, a LinearLayout and a
 * TextView) into final typed fields. inflate creates the tree and delegates to bind. bind looks
 * the three ids up in order and constructs the binding only when every one is present.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.BounceScrollView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutFeaturedStockMoveItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a ConstraintLayout root a precondition.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BounceScrollView bsvContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCategory;

  private NewsLayoutFeaturedStockMoveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BounceScrollView bsvContent, @NonNull LinearLayout llContent,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.bsvContent = bsvContent;
    this.llContent = llContent;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFeaturedStockMoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutFeaturedStockMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the inflated root, not parent, comes back
    // for bind, while parent still supplies the LayoutParams.
    View root = inflater.inflate(LayoutIdConstants.news_layout_featured_stock_move_item, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFeaturedStockMoveItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the id just looked up. If bsv_content and
    // ll_content resolve but tv_category does not, the exception names tv_category's resource.
    missingId: {
      id = IdRes2.bsv_content;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when none matches.
      BounceScrollView bsvContent = ViewBindings.findChildViewById(rootView, id);
      if (bsvContent == null) {
        break missingId;
      }

      id = IdRes2.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = IdRes2.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new NewsLayoutFeaturedStockMoveItemBinding((ConstraintLayout) rootView, bsvContent,
          llContent, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
