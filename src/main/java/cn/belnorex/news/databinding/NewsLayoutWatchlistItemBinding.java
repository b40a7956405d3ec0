/*
 * Provides typed access to a ConstraintLayout row inflated from LayoutIdConstants.D, holding two
 * Guidelines, a StockInfoContainerView and two TextViews. Callers get an instance from either
 * inflate overload or by passing an already inflated view to bind, since the constructor is
 * private. bind checks the children in field order and throws a NullPointerException naming the
 * first absent one, so it never returns a partly bound object.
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

import cn.belnorex.middleware.widget.StockInfoContainerView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutWatchlistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final StockInfoContainerView stockInfoContainer;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutWatchlistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull StockInfoContainerView stockInfoContainer, @NonNull TextView tvSource,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.stockInfoContainer = stockInfoContainer;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutWatchlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is created detached and has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutWatchlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so bind always
    // receives the layout's own top view.
    View root = inflater.inflate(LayoutIdConstants.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutWatchlistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline lookups use the same IdRes2.r and IdRes2.s ids as
      // NewsLayoutBelnorexResearchBinding; each binding searches only its own root.
      id = IdRes2.r;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = IdRes2.s;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = IdRes2.T;
      // findChildViewById's generic result takes the variable's type, so a child with this id but
      // of another class throws ClassCastException here rather than yielding null.
      StockInfoContainerView stockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoContainer == null) {
        break missingId;
      }

      id = IdRes2.n0;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = IdRes2.u0;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new NewsLayoutWatchlistItemBinding((ConstraintLayout) rootView, glLeft, glRight,
          stockInfoContainer, tvSource, tvTitle);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
