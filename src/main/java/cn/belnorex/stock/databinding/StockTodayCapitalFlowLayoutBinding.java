/*
 * Binds the capital-flow layout's views to typed final fields so callers can reach them without
 * looking up IDs. Callers either use inflate, which builds the layout from
 * ResourceIds.stockTodayCapitalFlowLayout and passes its root to bind, or call bind on a root they
 * already hold. bind looks up each required child by its ViewIds entry, stopping at the first one
 * it cannot find. Only when all thirty-four are present does it call the private constructor, so a
 * constructed binding never holds a null view. Failure ends in a NullPointerException that names
 * the missing ID's resource.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.BarGraph;
import cn.belnorex.middleware.widget.chart.view.RainbowRing;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockTodayCapitalFlowLayoutBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts whatever root it is given to that type; getRoot
   * returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view for the detail rows; the binding only exposes it and sets no visibility or
   * content on it.
   */
  @NonNull
  public final ConstraintLayout clTodayCapitalDetailContainer;

  /**
   * Ring and bar chart views from the chart widget package; nothing here feeds them data, so
   * callers must do that after binding.
   */
  @NonNull
  public final RainbowRing rbrRainbowRing;

  @NonNull
  public final BarGraph todayBarGraph;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * treats it as required and fails if it is absent.
   */
  @NonNull
  public final Guideline tvGuideline;

  /**
   * The inflow text views come in big, middle and small tiers, each with an order view and a
   * percent view, plus the totals in tvInflowNumber and tvInflowPercent; the outflow fields mirror
   * this set one for one.
   */
  @NonNull
  public final TextView tvInflow;

  @NonNull
  public final TextView tvInflowBigOrder;

  @NonNull
  public final TextView tvInflowBigPercent;

  @NonNull
  public final TextView tvInflowMiddleOrder;

  @NonNull
  public final TextView tvInflowMiddlePercent;

  @NonNull
  public final TextView tvInflowNumber;

  @NonNull
  public final TextView tvInflowPercent;

  @NonNull
  public final TextView tvInflowSmallOrder;

  @NonNull
  public final TextView tvInflowSmallPercent;

  /**
   * Text view for the no-data case; bind requires it like every other view, and showing or hiding
   * it is left to callers.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOutflow;

  @NonNull
  public final TextView tvOutflowBigOrder;

  @NonNull
  public final TextView tvOutflowBigPercent;

  @NonNull
  public final TextView tvOutflowMiddleOrder;

  @NonNull
  public final TextView tvOutflowMiddlePercent;

  @NonNull
  public final TextView tvOutflowNumber;

  @NonNull
  public final TextView tvOutflowPercent;

  @NonNull
  public final TextView tvOutflowSmallOrder;

  @NonNull
  public final TextView tvOutflowSmallPercent;

  @NonNull
  public final TextView tvTodayCapital;

  @NonNull
  public final TextView tvTodayCapitalUnit;

  @NonNull
  public final TextView tvTodayCapitalUpdateTime;

  /**
   * Plain View fields: bind asks only for a View here, so any widget type under these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View vInflowBigIcon;

  @NonNull
  public final View vInflowMiddleIcon;

  @NonNull
  public final View vInflowSmallIcon;

  @NonNull
  public final View vOutflowBigIcon;

  @NonNull
  public final View vOutflowMiddleIcon;

  @NonNull
  public final View vOutflowSmallIcon;

  @NonNull
  public final View vTodayCapitalDivider;

  @NonNull
  public final View vTodayCapitalHintIcon;

  private StockTodayCapitalFlowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTodayCapitalDetailContainer,
      @NonNull RainbowRing rbrRainbowRing, @NonNull BarGraph todayBarGraph,
      @NonNull Guideline tvGuideline, @NonNull TextView tvInflow,
      @NonNull TextView tvInflowBigOrder, @NonNull TextView tvInflowBigPercent,
      @NonNull TextView tvInflowMiddleOrder, @NonNull TextView tvInflowMiddlePercent,
      @NonNull TextView tvInflowNumber, @NonNull TextView tvInflowPercent,
      @NonNull TextView tvInflowSmallOrder, @NonNull TextView tvInflowSmallPercent,
      @NonNull TextView tvNoData, @NonNull TextView tvOutflow, @NonNull TextView tvOutflowBigOrder,
      @NonNull TextView tvOutflowBigPercent, @NonNull TextView tvOutflowMiddleOrder,
      @NonNull TextView tvOutflowMiddlePercent, @NonNull TextView tvOutflowNumber,
      @NonNull TextView tvOutflowPercent, @NonNull TextView tvOutflowSmallOrder,
      @NonNull TextView tvOutflowSmallPercent, @NonNull TextView tvTodayCapital,
      @NonNull TextView tvTodayCapitalUnit, @NonNull TextView tvTodayCapitalUpdateTime,
      @NonNull View vInflowBigIcon, @NonNull View vInflowMiddleIcon, @NonNull View vInflowSmallIcon,
      @NonNull View vOutflowBigIcon, @NonNull View vOutflowMiddleIcon,
      @NonNull View vOutflowSmallIcon, @NonNull View vTodayCapitalDivider,
      @NonNull View vTodayCapitalHintIcon) {
    this.rootView = rootView;
    this.clTodayCapitalDetailContainer = clTodayCapitalDetailContainer;
    this.rbrRainbowRing = rbrRainbowRing;
    this.todayBarGraph = todayBarGraph;
    this.tvGuideline = tvGuideline;
    this.tvInflow = tvInflow;
    this.tvInflowBigOrder = tvInflowBigOrder;
    this.tvInflowBigPercent = tvInflowBigPercent;
    this.tvInflowMiddleOrder = tvInflowMiddleOrder;
    this.tvInflowMiddlePercent = tvInflowMiddlePercent;
    this.tvInflowNumber = tvInflowNumber;
    this.tvInflowPercent = tvInflowPercent;
    this.tvInflowSmallOrder = tvInflowSmallOrder;
    this.tvInflowSmallPercent = tvInflowSmallPercent;
    this.tvNoData = tvNoData;
    this.tvOutflow = tvOutflow;
    this.tvOutflowBigOrder = tvOutflowBigOrder;
    this.tvOutflowBigPercent = tvOutflowBigPercent;
    this.tvOutflowMiddleOrder = tvOutflowMiddleOrder;
    this.tvOutflowMiddlePercent = tvOutflowMiddlePercent;
    this.tvOutflowNumber = tvOutflowNumber;
    this.tvOutflowPercent = tvOutflowPercent;
    this.tvOutflowSmallOrder = tvOutflowSmallOrder;
    this.tvOutflowSmallPercent = tvOutflowSmallPercent;
    this.tvTodayCapital = tvTodayCapital;
    this.tvTodayCapitalUnit = tvTodayCapitalUnit;
    this.tvTodayCapitalUpdateTime = tvTodayCapitalUpdateTime;
    this.vInflowBigIcon = vInflowBigIcon;
    this.vInflowMiddleIcon = vInflowMiddleIcon;
    this.vInflowSmallIcon = vInflowSmallIcon;
    this.vOutflowBigIcon = vOutflowBigIcon;
    this.vOutflowMiddleIcon = vOutflowMiddleIcon;
    this.vOutflowSmallIcon = vOutflowSmallIcon;
    this.vTodayCapitalDivider = vTodayCapitalDivider;
    this.vTodayCapitalHintIcon = vTodayCapitalHintIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout has no container to take LayoutParams from, and the
   * layout_ attributes on its root are dropped.
   */
  @NonNull
  public static StockTodayCapitalFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTodayCapitalFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from that
    // parent without adding the view yet; adding it is done by hand below.
    View root = inflater.inflate(ResourceIds.stockTodayCapitalFlowLayout, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks a fixed list of IDs under rootView, keeping each found view in a local. The first ID
   * that is missing breaks out of the labeled block to the error path. If all are found, it passes
   * the locals to the constructor in the same order as its parameters.
   */
  @NonNull
  public static StockTodayCapitalFlowLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID tried last, so after a break it is the exact ID that was not found, and
    // the error message names that one.
    int id;
    // A break from this labeled block skips the return at its end and lands on the throw after it,
    // so one error path serves all thirty-four checks.
    missingId: {
      id = ViewIds.clTodayCapitalDetailContainer;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing carries the ID.
      ConstraintLayout clTodayCapitalDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTodayCapitalDetailContainer == null) {
        break missingId;
      }

      id = ViewIds.rbrRainbowRing;
      RainbowRing rbrRainbowRing = ViewBindings.findChildViewById(rootView, id);
      if (rbrRainbowRing == null) {
        break missingId;
      }

      id = ViewIds.todayBarGraph;
      BarGraph todayBarGraph = ViewBindings.findChildViewById(rootView, id);
      if (todayBarGraph == null) {
        break missingId;
      }

      id = ViewIds.tvGuideline;
      Guideline tvGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideline == null) {
        break missingId;
      }

      id = ViewIds.tvInflow;
      TextView tvInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvInflow == null) {
        break missingId;
      }

      id = ViewIds.tvInflowBigOrder;
      TextView tvInflowBigOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowBigOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowBigPercent;
      TextView tvInflowBigPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowBigPercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowMiddleOrder;
      TextView tvInflowMiddleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowMiddleOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowMiddlePercent;
      TextView tvInflowMiddlePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowMiddlePercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowNumber;
      TextView tvInflowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowNumber == null) {
        break missingId;
      }

      id = ViewIds.tvInflowPercent;
      TextView tvInflowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowPercent == null) {
        break missingId;
      }

      id = ViewIds.tvInflowSmallOrder;
      TextView tvInflowSmallOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowSmallOrder == null) {
        break missingId;
      }

      id = ViewIds.tvInflowSmallPercent;
      TextView tvInflowSmallPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowSmallPercent == null) {
        break missingId;
      }

      id = ViewIds.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = ViewIds.tvOutflow;
      TextView tvOutflow = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflow == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowBigOrder;
      TextView tvOutflowBigOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowBigOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowBigPercent;
      TextView tvOutflowBigPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowBigPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowMiddleOrder;
      TextView tvOutflowMiddleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowMiddleOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowMiddlePercent;
      TextView tvOutflowMiddlePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowMiddlePercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowNumber;
      TextView tvOutflowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowNumber == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowPercent;
      TextView tvOutflowPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowPercent == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowSmallOrder;
      TextView tvOutflowSmallOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowSmallOrder == null) {
        break missingId;
      }

      id = ViewIds.tvOutflowSmallPercent;
      TextView tvOutflowSmallPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowSmallPercent == null) {
        break missingId;
      }

      id = ViewIds.tvTodayCapital;
      TextView tvTodayCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCapital == null) {
        break missingId;
      }

      id = ViewIds.tvTodayCapitalUnit;
      TextView tvTodayCapitalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCapitalUnit == null) {
        break missingId;
      }

      id = ViewIds.tvTodayCapitalUpdateTime;
      TextView tvTodayCapitalUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCapitalUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.vInflowBigIcon;
      View vInflowBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowBigIcon == null) {
        break missingId;
      }

      id = ViewIds.vInflowMiddleIcon;
      View vInflowMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowMiddleIcon == null) {
        break missingId;
      }

      id = ViewIds.vInflowSmallIcon;
      View vInflowSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (vInflowSmallIcon == null) {
        break missingId;
      }

      id = ViewIds.vOutflowBigIcon;
      View vOutflowBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowBigIcon == null) {
        break missingId;
      }

      id = ViewIds.vOutflowMiddleIcon;
      View vOutflowMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowMiddleIcon == null) {
        break missingId;
      }

      id = ViewIds.vOutflowSmallIcon;
      View vOutflowSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (vOutflowSmallIcon == null) {
        break missingId;
      }

      id = ViewIds.vTodayCapitalDivider;
      View vTodayCapitalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTodayCapitalDivider == null) {
        break missingId;
      }

      id = ViewIds.vTodayCapitalHintIcon;
      View vTodayCapitalHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTodayCapitalHintIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when
      // every child ID was found.
      return new StockTodayCapitalFlowLayoutBinding((LinearLayout) rootView,
          clTodayCapitalDetailContainer, rbrRainbowRing, todayBarGraph, tvGuideline, tvInflow,
          tvInflowBigOrder, tvInflowBigPercent, tvInflowMiddleOrder, tvInflowMiddlePercent,
          tvInflowNumber, tvInflowPercent, tvInflowSmallOrder, tvInflowSmallPercent, tvNoData,
          tvOutflow, tvOutflowBigOrder, tvOutflowBigPercent, tvOutflowMiddleOrder,
          tvOutflowMiddlePercent, tvOutflowNumber, tvOutflowPercent, tvOutflowSmallOrder,
          tvOutflowSmallPercent, tvTodayCapital, tvTodayCapitalUnit, tvTodayCapitalUpdateTime,
          vInflowBigIcon, vInflowMiddleIcon, vInflowSmallIcon, vOutflowBigIcon, vOutflowMiddleIcon,
          vOutflowSmallIcon, vTodayCapitalDivider, vTodayCapitalHintIcon);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
