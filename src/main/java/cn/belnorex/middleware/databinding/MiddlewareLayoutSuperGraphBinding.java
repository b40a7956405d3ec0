/*
 * Gives typed access to a chart section whose root is a RelativeLayout holding a FrameLayout
 * container, a GraphIndicator, a text view, two plain views and an included separator line.
 * inflate creates the layout, optionally adds it to a parent, and then calls bind. bind finds the
 * six children by id in declaration order and wraps the separator in its own binding. It builds
 * the object only when every id resolves, and otherwise throws a NullPointerException naming the
 * first missing one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.graph.view.GraphIndicator;

public final class MiddlewareLayoutSuperGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The FrameLayout found under graph_container, exposed as a typed field so callers can add views
   * to it without a cast.
   */
  @NonNull
  public final FrameLayout graphContainer;

  @NonNull
  public final GraphIndicator graphIndicator;

  @NonNull
  public final TextView tvRightSwitch;

  @NonNull
  public final View vBgArea;

  /**
   * Holds a binding object rather than a view, so the separator's own views are reached through
   * this field's members.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final View vMark;

  private MiddlewareLayoutSuperGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout graphContainer, @NonNull GraphIndicator graphIndicator,
      @NonNull TextView tvRightSwitch, @NonNull View vBgArea,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine, @NonNull View vMark) {
    this.rootView = rootView;
    this.graphContainer = graphContainer;
    this.graphIndicator = graphIndicator;
    this.tvRightSwitch = tvRightSwitch;
    this.vBgArea = vBgArea;
    this.vCommonLine = vCommonLine;
    this.vMark = vMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSuperGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSuperGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the inflated RelativeLayout and not
    // parent. The explicit addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_super_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSuperGraphBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id that was not found. For
    // example, if the first four views resolve but v_common_line does not, the error names
    // v_common_line and v_mark is never looked up.
    missingId: {
      id = ResourceIds.graph_container;
      FrameLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = ResourceIds.graph_indicator;
      GraphIndicator graphIndicator = ViewBindings.findChildViewById(rootView, id);
      if (graphIndicator == null) {
        break missingId;
      }

      id = ResourceIds.tv_right_switch;
      TextView tvRightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSwitch == null) {
        break missingId;
      }

      id = ResourceIds.v_bg_area;
      View vBgArea = ViewBindings.findChildViewById(rootView, id);
      if (vBgArea == null) {
        break missingId;
      }

      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The separator is wrapped right after it is found and before v_mark is searched. Any
      // exception from MiddlewareSeparator10LineBinding.bind therefore surfaces before the last
      // lookup.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = ResourceIds.v_mark;
      View vMark = ViewBindings.findChildViewById(rootView, id);
      if (vMark == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-id exception.
      return new MiddlewareLayoutSuperGraphBinding((RelativeLayout) rootView, graphContainer,
          graphIndicator, tvRightSwitch, vBgArea, binding_vCommonLine, vMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
