/*
 * Gives typed access to a chart section whose root is a RelativeLayout holding a FrameLayout
 * container, a GraphIndicator, two image views, a LinearLayout, a text view and a plain view.
 * inflate creates the layout, optionally adds it to a parent, and then calls bind. bind checks
 * seven ids in declaration order and stops at the first one that is missing. In that case it
 * throws a NullPointerException naming that id, and the binding object is built only when all
 * seven are found.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.graph.view.GraphIndicator;

public final class MiddlewareLayoutSuperTechniqueGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout graphContainer;

  /**
   * Looked up under the id graphIndicator, so the layout must use that exact id for this view.
   */
  @NonNull
  public final GraphIndicator graphIndicator;

  @NonNull
  public final ImageView indicatorSetting;

  /**
   * Exposed as a LinearLayout, so callers can add or remove child views without casting.
   */
  @NonNull
  public final LinearLayout kLineController;

  @NonNull
  public final ImageView oneOrTwo;

  @NonNull
  public final TextView rightSwitch;

  /**
   * Typed only as View, so bind accepts any view class under v_line_graph.
   */
  @NonNull
  public final View vLineGraph;

  private MiddlewareLayoutSuperTechniqueGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout graphContainer, @NonNull GraphIndicator graphIndicator,
      @NonNull ImageView indicatorSetting, @NonNull LinearLayout kLineController,
      @NonNull ImageView oneOrTwo, @NonNull TextView rightSwitch, @NonNull View vLineGraph) {
    this.rootView = rootView;
    this.graphContainer = graphContainer;
    this.graphIndicator = graphIndicator;
    this.indicatorSetting = indicatorSetting;
    this.kLineController = kLineController;
    this.oneOrTwo = oneOrTwo;
    this.rightSwitch = rightSwitch;
    this.vLineGraph = vLineGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSuperTechniqueGraphBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSuperTechniqueGraphBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the root is attached separately below. parent therefore
    // only shapes layout params, and the returned root is the inflated RelativeLayout.
    View root = inflater.inflate(LayoutIds.middleware_layout_super_technique_graph, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSuperTechniqueGraphBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id naming the view that was absent. For
    // example, if the first five views resolve but right_switch does not, the exception names
    // right_switch and v_line_graph is never searched.
    missingId: {
      id = ResourceIds.graph_container;
      FrameLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = ResourceIds.graphIndicator;
      GraphIndicator graphIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphIndicator == null) {
        break missingId;
      }

      id = ResourceIds.indicator_setting;
      ImageView indicatorSetting = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSetting == null) {
        break missingId;
      }

      id = ResourceIds.k_line_controller;
      LinearLayout kLineController = ViewBindings.findChildViewById(rootView, id);
      if (kLineController == null) {
        break missingId;
      }

      id = ResourceIds.one_or_two;
      ImageView oneOrTwo = ViewBindings.findChildViewById(rootView, id);
      if (oneOrTwo == null) {
        break missingId;
      }

      id = ResourceIds.right_switch;
      TextView rightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rightSwitch == null) {
        break missingId;
      }

      id = ResourceIds.v_line_graph;
      View vLineGraph = ViewBindings.findChildViewById(rootView, id);
      if (vLineGraph == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children resolve. A root of
      // another type therefore throws ClassCastException here instead of the missing-id exception.
      return new MiddlewareLayoutSuperTechniqueGraphBinding((RelativeLayout) rootView, graphContainer,
          graphIndicator, indicatorSetting, kLineController, oneOrTwo, rightSwitch, vLineGraph);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
