/*
 * Binds the no-watchlist-news layout, a ConstraintLayout root, to a Guideline, an add icon and a
 * description text view. The inflate overloads inflate the layout and pass the root to bind, which
 * also works on its own for a view inflated elsewhere. bind requires all three children and fails
 * with a NullPointerException naming the first one missing.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutNoWatchlistNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper, so it is looked up like any child even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline glBaseLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvDesc;

  private NewsLayoutNoWatchlistNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glBaseLine, @NonNull ImageView ivAdd, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.glBaseLine = glBaseLine;
    this.ivAdd = ivAdd;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutNoWatchlistNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutNoWatchlistNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_no_watchlist_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutNoWatchlistNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in the order gl_base_line, iv_add, tv_desc; only the first absent one is
      // reported.
      id = IdRes2.gl_base_line;
      Guideline glBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (glBaseLine == null) {
        break missingId;
      }

      id = IdRes2.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = IdRes2.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new NewsLayoutNoWatchlistNewsBinding((ConstraintLayout) rootView, glBaseLine, ivAdd,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
