/*
 * Binds a separator layout that consists of a single View, which serves both as the root and as
 * vCommonLine. The inflate overloads inflate unattached, optionally attach to the parent, and call
 * bind, which needs no lookup or cast.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutResourceIds;

public final class MiddlewareSeparator10LineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vCommonLine;

  private MiddlewareSeparator10LineBinding(@NonNull View rootView, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareSeparator10LineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareSeparator10LineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewareSeparator10Line, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareSeparator10LineBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same instance is stored in both fields.
    View vCommonLine = rootView;

    return new MiddlewareSeparator10LineBinding((View) rootView, vCommonLine);
  }
}
