/*
 * Wraps the filter layout so callers get typed references to its inner container, chevron radio
 * button and three text views without calling findViewById themselves. Both inflate overloads end
 * in bind, which resolves each child once and either returns a binding holding them all or throws
 * naming the first absent one. After construction the object only hands out these references, and
 * getRoot gives back the inflated root.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutFilterViewBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to ConstraintLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id under the root, distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clFilterLayout;

  @NonNull
  public final RadioButton rbChevronIcon;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSelectBeginTime;

  @NonNull
  public final TextView tvSelectEndTime;

  private TradeLayoutFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilterLayout, @NonNull RadioButton rbChevronIcon,
      @NonNull TextView tvFilter, @NonNull TextView tvSelectBeginTime,
      @NonNull TextView tvSelectEndTime) {
    this.rootView = rootView;
    this.clFilterLayout = clFilterLayout;
    this.rbChevronIcon = rbChevronIcon;
    this.tvFilter = tvFilter;
    this.tvSelectBeginTime = tvSelectBeginTime;
    this.tvSelectEndTime = tvSelectEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent forced to false, so the parent only supplies layout
   * params, and it is then added by hand when requested; parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static TradeLayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in declaration order and the first null ends the search, so if both
   * tv_filter and tv_select_end_time were absent the error would name tv_filter.
   */
  @NonNull
  public static TradeLayoutFilterViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.cl_filter_layout;
      ConstraintLayout clFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.rb_chevron_icon;
      RadioButton rbChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_select_begin_time;
      TextView tvSelectBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBeginTime == null) {
        break missingId;
      }

      id = ViewIds.tv_select_end_time;
      TextView tvSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEndTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new TradeLayoutFilterViewBinding((ConstraintLayout) rootView, clFilterLayout,
          rbChevronIcon, tvFilter, tvSelectBeginTime, tvSelectEndTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
