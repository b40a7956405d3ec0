/*
 * Wraps one inflated layout in an object that holds typed references to its root and six child
 * views. Either inflate overload builds the view tree and passes it to bind, and callers that
 * already hold a tree call bind directly. bind resolves each id in a fixed order and constructs
 * the binding only when all six are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutFeaturedHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a layout whose
   * top-level view is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView rivCalendar;

  @NonNull
  public final RoundImageView rivObservation;

  @NonNull
  public final RoundImageView rivResearch;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvObservation;

  @NonNull
  public final TextView tvResearch;

  private NewsLayoutFeaturedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivCalendar, @NonNull RoundImageView rivObservation,
      @NonNull RoundImageView rivResearch, @NonNull TextView tvCalendar,
      @NonNull TextView tvObservation, @NonNull TextView tvResearch) {
    this.rootView = rootView;
    this.rivCalendar = rivCalendar;
    this.rivObservation = rivObservation;
    this.rivResearch = rivResearch;
    this.tvCalendar = tvCalendar;
    this.tvObservation = tvObservation;
    this.tvResearch = tvResearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but with attach set to false. The LayoutParams then come from
    // parent, while the returned view stays the layout root that bind needs. Any requested
    // attachment is done afterwards by addView.
    View root = inflater.inflate(LayoutIdConstants.news_layout_featured_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFeaturedHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id is set before every lookup, so after a break it still holds the id that failed. For
    // example, with riv_calendar found but riv_observation absent, the block exits at the second
    // check and the message names riv_observation's resource.
    missingId: {
      id = IdRes2.riv_calendar;
      RoundImageView rivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rivCalendar == null) {
        break missingId;
      }

      id = IdRes2.riv_observation;
      RoundImageView rivObservation = ViewBindings.findChildViewById(rootView, id);
      if (rivObservation == null) {
        break missingId;
      }

      id = IdRes2.riv_research;
      RoundImageView rivResearch = ViewBindings.findChildViewById(rootView, id);
      if (rivResearch == null) {
        break missingId;
      }

      id = IdRes2.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = IdRes2.tv_observation;
      TextView tvObservation = ViewBindings.findChildViewById(rootView, id);
      if (tvObservation == null) {
        break missingId;
      }

      id = IdRes2.tv_research;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      return new NewsLayoutFeaturedHeaderBinding((ConstraintLayout) rootView, rivCalendar,
          rivObservation, rivResearch, tvCalendar, tvObservation, tvResearch);
    }
    // getResourceName gives the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
