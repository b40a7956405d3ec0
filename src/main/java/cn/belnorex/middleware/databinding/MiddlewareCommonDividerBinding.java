/*
 * Binds the common divider layout, whose root view is itself the divider line. inflate creates the
 * layout and bind wraps its root, so both fields refer to the same View.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

public final class MiddlewareCommonDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vCommonLine;

  private MiddlewareCommonDividerBinding(@NonNull View rootView, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareCommonDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareCommonDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middleware_common_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareCommonDividerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root throw a NullPointerException with the message
    // "rootView", since no child lookup runs that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the line is the root, so this bind never throws the
    // missing-view error.
    View vCommonLine = rootView;

    return new MiddlewareCommonDividerBinding(rootView, vCommonLine);
  }
}
