/*
 * Binds a second number-keyboard layout, inflated from its own resource, whose root view is itself
 * a NumberKeyboardView, so no child lookup is needed. The inflate overloads inflate unattached,
 * optionally add the root to the parent, and delegate to bind, which only checks for null and
 * casts.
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

public final class MiddlewareNumberKeyBoardViewDarkBinding implements ViewBinding {
  @NonNull
  private final NumberKeyboardView rootView;

  /**
   * Same object as rootView, since the keyboard is the layout root.
   */
  @NonNull
  public final NumberKeyboardView keyboardView;

  private MiddlewareNumberKeyBoardViewDarkBinding(@NonNull NumberKeyboardView rootView,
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
  public static MiddlewareNumberKeyBoardViewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareNumberKeyBoardViewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewareNumberKeyBoardViewDark, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareNumberKeyBoardViewDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    NumberKeyboardView keyboardView = (NumberKeyboardView) rootView;

    return new MiddlewareNumberKeyBoardViewDarkBinding((NumberKeyboardView) rootView, keyboardView);
  }
}
