/*
 * Wraps the toolbar menu button layout, whose root is a RotateImageButton, and hands it back typed
 * through getRoot. The one-argument inflate calls the three-argument form with no parent, and
 * every path ends in bind, which checks for null and casts the root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

import cn.belnorex.ui.core.RotateImageButton;

public final class MiddlewareLayoutCustomToolbarMenuButtonBinding implements ViewBinding {
  @NonNull
  private final RotateImageButton rootView;

  private MiddlewareLayoutCustomToolbarMenuButtonBinding(@NonNull RotateImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RotateImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutCustomToolbarMenuButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutCustomToolbarMenuButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent here only supplies layout params
    // for the new root.
    View root = inflater.inflate(ResourceIds2.middleware_layout_custom_toolbar_menu_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutCustomToolbarMenuButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    return new MiddlewareLayoutCustomToolbarMenuButtonBinding((RotateImageButton) rootView);
  }
}
