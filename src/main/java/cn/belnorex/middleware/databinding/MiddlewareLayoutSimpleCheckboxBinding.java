/*
 * Wraps a layout whose root is itself a checkbox and gives typed access to it. Callers either use
 * one of the two inflate methods, which both end in bind, or pass an already inflated view to bind
 * directly.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutSimpleCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private MiddlewareLayoutSimpleCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSimpleCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSimpleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the parent supply layout parameters
    // without adding the view. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutSimpleCheckbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSimpleCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiddlewareLayoutSimpleCheckboxBinding((AppCompatCheckBox) rootView);
  }
}
