/*
 * Wraps a layout whose root is a PersonalCenterOptionItemLayout and exposes no child views.
 * inflate produces that root and bind simply casts it. There are no id lookups, so the only
 * failures are a null root or a root of another type.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import cn.belnorex.middleware.widget.PersonalCenterOptionItemLayout;

public final class MiddlewareLayoutItemCommonOptionBinding implements ViewBinding {
  @NonNull
  private final PersonalCenterOptionItemLayout rootView;

  private MiddlewareLayoutItemCommonOptionBinding(
      @NonNull PersonalCenterOptionItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PersonalCenterOptionItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutItemCommonOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutItemCommonOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, which bind casts. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.middlewareLayoutItemCommonOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutItemCommonOptionBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException whose message is "rootView", before
    // the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PersonalCenterOptionItemLayout throws ClassCastException here.
    return new MiddlewareLayoutItemCommonOptionBinding((PersonalCenterOptionItemLayout) rootView);
  }
}
