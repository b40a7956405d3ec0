/*
 * Collects typed references for a ConstraintLayout root that contains a barrier, two guidelines,
 * an included footer and two text views. The inflate overloads create the view tree and pass it to
 * bind, which checks the ids in order. bind wraps the footer through
 * NewsLayoutInfoViewHolderFooterBinding.bind and constructs the instance only when every lookup
 * succeeds. The first missing id is reported through a NullPointerException.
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

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutInfoCalenderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and the two Guideline fields are bound and checked like the visible children, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * This is a nested binding rather than a view; its root is available through getRoot.
   */
  @NonNull
  public final NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutInfoCalenderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull NewsLayoutInfoViewHolderFooterBinding newsLayoutFooter, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.newsLayoutFooter = newsLayoutFooter;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutInfoCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutInfoCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive LayoutParams from parent
    // while still returning the layout root for bind.
    View root = inflater.inflate(LayoutIdConstants.news_layout_info_calender_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutInfoCalenderItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Worked case: if barrier_top is absent, the block exits at the first check. id then equals
    // IdRes2.barrier_top, and no later id, the footer included, is examined.
    missingId: {
      id = IdRes2.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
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
      // A footer missing one of its own children throws from this nested call, naming that child,
      // before tv_time and tv_title are looked up.
      NewsLayoutInfoViewHolderFooterBinding binding__newsLayoutFooter = NewsLayoutInfoViewHolderFooterBinding.bind(newsLayoutFooter);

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

      return new NewsLayoutInfoCalenderItemBinding((ConstraintLayout) rootView, barrierTop, glLeft,
          glRight, binding__newsLayoutFooter, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
