/*
 * Binds a popup layout rooted in a RelativeLayout that contains a LinearLayout holder and a
 * TriangleView. Inflation happens unattached, and the root is added to the parent only on request.
 * bind looks up the holder and then the triangle by ID, throwing with the resource name of the
 * first one not found.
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

public final class MiddlewarePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the root by bind, so it is non-null in any constructed binding.
   */
  @NonNull
  public final LinearLayout optionHolder;

  @NonNull
  public final TriangleView triangleView;

  private MiddlewarePopupLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static MiddlewarePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewarePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attachment is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.middlewarePopupLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewarePopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.optionHolder;
      LinearLayout optionHolder = ViewBindings.findChildViewById(rootView, id);
      if (optionHolder == null) {
        break missingId;
      }

      id = ResourceIds.triangleView;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new MiddlewarePopupLayoutBinding((RelativeLayout) rootView, optionHolder,
          triangleView);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
