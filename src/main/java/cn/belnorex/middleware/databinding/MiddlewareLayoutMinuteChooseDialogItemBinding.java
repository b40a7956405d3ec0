/*
 * Wraps a layout whose root is itself a single AppCompatTextView and gives typed access to it.
 * Both inflate overloads end in bind. bind casts the root view and exposes that one view as both
 * the root and title. No child is looked up, so this binding cannot fail with a missing-view
 * error.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutMinuteChooseDialogItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind. Both arguments are the same view object.
   */
  private MiddlewareLayoutMinuteChooseDialogItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutMinuteChooseDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutMinuteChooseDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.middlewareLayoutMinuteChooseDialogItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutMinuteChooseDialogItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView, or this cast throws ClassCastException. title is the
    // root under a second name.
    AppCompatTextView title = (AppCompatTextView) rootView;

    return new MiddlewareLayoutMinuteChooseDialogItemBinding((AppCompatTextView) rootView, title);
  }
}
