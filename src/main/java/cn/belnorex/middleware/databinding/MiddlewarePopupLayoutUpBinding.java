/*
 * Binds a second popup layout, inflated from its own resource: a RelativeLayout root with a
 * LinearLayout holder and a TriangleView, looked up under the same IDs as the other popup layout.
 * inflate creates the root unattached and optionally adds it to the parent. bind then resolves the
 * two children in order and throws naming the first missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.popupwindow.TriangleView;

public final class MiddlewarePopupLayoutUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout optionHolder;

  /**
   * Resolved after optionHolder, so a layout missing both reports optionHolder.
   */
  @NonNull
  public final TriangleView triangleView;

  private MiddlewarePopupLayoutUpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout optionHolder, @NonNull TriangleView triangleView) {
    this.rootView = rootView;
    this.optionHolder = optionHolder;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewarePopupLayoutUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewarePopupLayoutUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewarePopupLayoutUp, parent, false);
    // Manual attachment; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewarePopupLayoutUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.optionHolder;
      LinearLayout optionHolder = ViewBindings.findChildViewById(rootView, id);
      if (optionHolder == null) {
        break missingId;
      }

      // id is updated first so that a failed lookup here is reported under this ID rather than
      // under optionHolder's.
      id = ResourceIds.triangleView;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new MiddlewarePopupLayoutUpBinding((RelativeLayout) rootView, optionHolder,
          triangleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
