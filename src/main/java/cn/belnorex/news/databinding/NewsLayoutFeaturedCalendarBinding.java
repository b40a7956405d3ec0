/*
 * Inflates the featured-calendar item layout and keeps references to a bottom barrier and four
 * text views. inflate passes the inflated root to bind, which resolves the five children in a
 * fixed order, stopping at the first one that is absent and throwing with its resource name. The
 * root must be a ConstraintLayout, which it needs anyway since the barrier is a ConstraintLayout
 * helper. Every field is set once, from a lookup already checked for null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutFeaturedCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, not a visible widget, but it has an ID in the layout, so it is
   * required and found the same way as the text views.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final TextView tvReleaseType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private NewsLayoutFeaturedCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull TextView tvReleaseType, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.tvReleaseType = tvReleaseType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFeaturedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static NewsLayoutFeaturedCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; the parent
    // only supplies layout params.
    View root = inflater.inflate(LayoutIdConstants.news_layout_featured_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFeaturedCalendarBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so that after a break it identifies the missing child.
    int id;
    missingId: {
      id = IdRes2.barrier_bottom;
      // Lookups run in the order barrier, release type, time, title, update time; a missing
      // earlier view hides whether later ones exist.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = IdRes2.tv_release_type;
      TextView tvReleaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseType == null) {
        break missingId;
      }

      id = IdRes2.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes2.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Child lookups never match the root, so the root is cast; a root of another type throws
      // ClassCastException.
      return new NewsLayoutFeaturedCalendarBinding((ConstraintLayout) rootView, barrierBottom,
          tvReleaseType, tvTime, tvTitle, tvUpdateTime);
    }
    // Example: if tv_time is absent, id holds tv_time when the block is left, so that resource
    // name is reported and tv_title and tv_update_time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
