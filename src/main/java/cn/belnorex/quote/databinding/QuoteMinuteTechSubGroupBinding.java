/*
 * Wraps an inflated quote_minute_tech_sub_group layout and holds typed references to its root
 * LinearLayout and five child views. inflate turns the layout resource into a view tree and passes
 * it to bind. bind looks each required child up by id and builds an instance only once all five
 * are found; otherwise it throws, naming the absent id. Callers reach the children through the
 * public final fields and the whole tree through getRoot.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalravex.chart.view.MinuteTechSubView;

import app.resources4.ResourceIdsTwo;
import resources.LayoutIds;

public final class QuoteMinuteTechSubGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView klineTechDeleteView;

  @NonNull
  public final MinuteTechSubView subTechMain;

  @NonNull
  public final TextView subTechTitle;

  @NonNull
  public final TextView subTechValue;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * non-null.
   */
  private QuoteMinuteTechSubGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView klineTechDeleteView,
      @NonNull MinuteTechSubView subTechMain, @NonNull TextView subTechTitle,
      @NonNull TextView subTechValue) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.klineTechDeleteView = klineTechDeleteView;
    this.subTechMain = subTechMain;
    this.subTechTitle = subTechTitle;
    this.subTechValue = subTechValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteMinuteTechSubGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteMinuteTechSubGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so a given parent only supplies layout params; the view
    // is added by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.quote_minute_tech_sub_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteMinuteTechSubGroupBinding bind(@NonNull View rootView) {
    // id keeps the most recent id looked up, so after a break it names the first child not found.
    // For example, if subTechMain is absent, the lookups stop there and the message uses its
    // resource name, never reaching subTechTitle.
    int id;
    missingId: {
      id = ResourceIdsTwo.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIdsTwo.klineTechDeleteView;
      ImageView klineTechDeleteView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (klineTechDeleteView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechMain;
      MinuteTechSubView subTechMain = (MinuteTechSubView) ViewBindings.findChildViewById(rootView, id);
      if (subTechMain == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechTitle;
      TextView subTechTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTechTitle == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechValue;
      TextView subTechValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTechValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QuoteMinuteTechSubGroupBinding((LinearLayout) rootView, constraintLayout3,
          klineTechDeleteView, subTechMain, subTechTitle, subTechValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
