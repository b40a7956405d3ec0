/*
 * Wraps a layout whose root view is its only exposed element. bind stores the given view both as
 * the root and as vDialogContainer, with no child lookups, and inflate loads the layout and then
 * calls bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView. bind does no cast or ID check, so any View passed in is accepted.
   */
  @NonNull
  public final View vDialogContainer;

  private MiddlewareEmptyLayoutBinding(@NonNull View rootView, @NonNull View vDialogContainer) {
    this.rootView = rootView;
    this.vDialogContainer = vDialogContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middlewareEmptyLayout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareEmptyLayoutBinding bind(@NonNull View rootView) {
    // The only check made: a null root throws NullPointerException with the message rootView,
    // instead of producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View vDialogContainer = rootView;

    return new MiddlewareEmptyLayoutBinding(rootView, vDialogContainer);
  }
}
