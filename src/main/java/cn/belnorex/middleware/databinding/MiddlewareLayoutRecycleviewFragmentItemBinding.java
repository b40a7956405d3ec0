/*
 * Wraps a layout whose only element is a FrameLayout that serves as both the root and the
 * fragmentContainer field, so binding needs no child lookup. Both inflate overloads end in bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutRecycleviewFragmentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private MiddlewareLayoutRecycleviewFragmentItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutRecycleviewFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutRecycleviewFragmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when attachToParent is true. In
    // that case a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.middleware_layout_recycleview_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutRecycleviewFragmentItemBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so fragmentContainer and getRoot() return the same object.
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new MiddlewareLayoutRecycleviewFragmentItemBinding((FrameLayout) rootView,
        fragmentContainer);
  }
}
