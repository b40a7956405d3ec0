/*
 * Binds a number-keyboard layout whose root view is itself a NumberKeyboardView, so no child
 * lookup is needed. The inflate overloads inflate unattached, optionally add the root to the
 * parent, and delegate to bind, which only checks for null and casts the root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutResourceIds;

import cn.belnorex.middleware.widget.NumberKeyboardView;

public final class MiddlewareNumberKeyBoardViewBinding implements ViewBinding {
  @NonNull
  private final NumberKeyboardView rootView;

  /**
   * Same object as rootView, since the keyboard is the layout root.
   */
  @NonNull
  public final NumberKeyboardView keyboardView;

  private MiddlewareNumberKeyBoardViewBinding(@NonNull NumberKeyboardView rootView,
      @NonNull NumberKeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public NumberKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareNumberKeyBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareNumberKeyBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewareNumberKeyBoardView, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareNumberKeyBoardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a NumberKeyboardView. Otherwise both
    // fields refer to this one object.
    NumberKeyboardView keyboardView = (NumberKeyboardView) rootView;

    return new MiddlewareNumberKeyBoardViewBinding((NumberKeyboardView) rootView, keyboardView);
  }
}
