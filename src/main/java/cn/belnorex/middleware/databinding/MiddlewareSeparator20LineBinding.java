/*
 * Binds a second separator layout, inflated from its own resource, which is also a single View
 * acting as both root and vCommonLine. The two inflate overloads inflate unattached, add the root
 * to the parent only when asked, and pass it to bind, which only rejects null.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutResourceIds;

public final class MiddlewareSeparator20LineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final View vCommonLine;

  private MiddlewareSeparator20LineBinding(@NonNull View rootView, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareSeparator20LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareSeparator20LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewareSeparator20Line, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareSeparator20LineBinding bind(@NonNull View rootView) {
    // The explicit null check throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View vCommonLine = rootView;

    return new MiddlewareSeparator20LineBinding((View) rootView, vCommonLine);
  }
}
