/*
 * Binds the more-stock-move layout, a RelativeLayout root holding an AnimatedArrow and a text
 * view, to typed fields. Both inflate overloads end in bind, which resolves the two children by id
 * and refuses to build an instance when either is absent.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.AnimatedArrow;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutMoreStockMoveViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedArrow arrow;

  @NonNull
  public final TextView tvMore;

  private NewsLayoutMoreStockMoveViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedArrow arrow, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutMoreStockMoveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutMoreStockMoveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_more_stock_move_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutMoreStockMoveViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // arrow is checked before tv_more, so when both are missing the error names arrow.
      id = IdRes2.arrow;
      AnimatedArrow arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = IdRes2.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException for a root
      // that is not a RelativeLayout.
      return new NewsLayoutMoreStockMoveViewBinding((RelativeLayout) rootView, arrow, tvMore);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
