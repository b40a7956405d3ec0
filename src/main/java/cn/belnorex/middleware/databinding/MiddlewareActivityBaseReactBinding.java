/*
 * Wraps the root of the React base layout, a ConstraintLayout that exposes no child views, so
 * binding needs only the root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.middleware.LayoutIds;

public final class MiddlewareActivityBaseReactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MiddlewareActivityBaseReactBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityBaseReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityBaseReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareActivityBaseReact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareActivityBaseReactBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked. A root of another type
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiddlewareActivityBaseReactBinding((ConstraintLayout) rootView);
  }
}
