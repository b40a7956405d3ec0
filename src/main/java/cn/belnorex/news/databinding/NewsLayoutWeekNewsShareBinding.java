/*
 * Holds typed references into a ConstraintLayout inflated from LayoutIdConstants.F: a LinearLayout
 * and four TextViews. inflate builds the view tree, and bind resolves llTime, tvContent,
 * tvTimeDay, tvTimeYearMonth and tvTitle in that order, throwing on the first one not found.
 * getRoot returns the root passed to bind, so that is the view a caller attaches to a container.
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

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutWeekNewsShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeYearMonth;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutWeekNewsShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime, @NonNull TextView tvContent, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeYearMonth, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.tvContent = tvContent;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeYearMonth = tvTimeYearMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutWeekNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutWeekNewsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is what bind receives; parent, when given, supplies
    // LayoutParams and, with attachToParent true, must be non-null for addView.
    View root = inflater.inflate(LayoutIdConstants.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutWeekNewsShareBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the exception with id still set
    // to the failing lookup.
    missingId: {
      id = IdRes2.A;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = IdRes2.a0;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes2.s0;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      // The two time fields are resolved separately, so either can be the one reported as missing.
      id = IdRes2.t0;
      TextView tvTimeYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYearMonth == null) {
        break missingId;
      }

      id = IdRes2.u0;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new NewsLayoutWeekNewsShareBinding((ConstraintLayout) rootView, llTime, tvContent,
          tvTimeDay, tvTimeYearMonth, tvTitle);
    }
    // If tvTimeDay is missing, id holds IdRes2.s0 and the message contains that resource's full
    // name; getResourceName throws Resources.NotFoundException instead for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
