/*
 * Wraps a ConstraintLayout inflated from LayoutIdConstants.G and holds typed references to its two
 * guidelines, a nested footer binding, a RoundImageView and two TextViews. Both inflate overloads
 * end in the three-argument form, which hands the root to bind. bind performs the lookups in field
 * order and either builds the binding through the private constructor or throws when a required
 * child is absent. Every field is final and set once, so the object reflects the view tree only as
 * it was when bind ran.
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

public final class NewsLayoutBelnorexResearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Holds the binding object produced from the footer child view, not the footer view itself.
   */
  @NonNull
  public final NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter;

  @NonNull
  public final RoundImageView rivThumbnail;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutBelnorexResearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter,
      @NonNull RoundImageView rivThumbnail, @NonNull TextView tvMark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.newsLayoutFooter = newsLayoutFooter;
    this.rivThumbnail = rivThumbnail;
    this.tvMark = tvMark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutBelnorexResearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutBelnorexResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than parent; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(LayoutIdConstants.G, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutBelnorexResearchBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so after a break it still names the child that
    // was not found.
    int id;
    // Any missing child breaks out of this block to the exception below; only a complete set of
    // lookups reaches the return.
    missingId: {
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

      id = IdRes2.D;
      View newsLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (newsLayoutFooter == null) {
        break missingId;
      }
      // The footer binding is built as soon as its view is found, before the later lookups run, so
      // a later failure simply discards it.
      NewsLayoutInfoViewHolderFooterBinding binding_newsLayoutFooter = NewsLayoutInfoViewHolderFooterBinding.bind(newsLayoutFooter);

      id = IdRes2.H;
      RoundImageView rivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rivThumbnail == null) {
        break missingId;
      }

      id = IdRes2.e0;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = IdRes2.u0;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new NewsLayoutBelnorexResearchBinding((ConstraintLayout) rootView, glLeft, glRight,
          binding_newsLayoutFooter, rivThumbnail, tvMark, tvTitle);
    }
    // Example: if rivThumbnail is absent, id still holds IdRes2.H, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
