/*
 * Binds a filter item laid out as a ConstraintLayout with a HeatmapFlowLayout and a TextView
 * beneath it. inflate creates the view tree and hands its root to bind. bind resolves both
 * children in order and builds the instance only when both exist; otherwise it throws with the
 * missing child's resource name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.flowlayout.HeatmapFlowLayout;

public final class MiddlewareLayoutFmFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeatmapFlowLayout tflHeatmap;

  @NonNull
  public final TextView tvFilterName;

  private MiddlewareLayoutFmFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeatmapFlowLayout tflHeatmap, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.tflHeatmap = tflHeatmap;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutFmFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutFmFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned view is this layout's root and not the parent.
    // The parent only supplies LayoutParams and is attached to explicitly afterwards.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.middlewareLayoutFmFilterItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutFmFilterItemBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    // tflHeatmap is checked before tvFilterName. If both are absent, only tflHeatmap's name
    // appears in the exception, because the first break ends the lookups.
    missingId: {
      id = ResourceIds.tflHeatmap;
      HeatmapFlowLayout tflHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (tflHeatmap == null) {
        break missingId;
      }

      id = ResourceIds.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new MiddlewareLayoutFmFilterItemBinding((ConstraintLayout) rootView, tflHeatmap, tvFilterName);
    }
    // The message is built from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
