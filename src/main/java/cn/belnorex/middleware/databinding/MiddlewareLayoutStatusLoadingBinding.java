/*
 * Binds a loading layout whose root is a FrameLayout, with no children looked up. flLoading holds
 * the same root view, so the binding exposes one view under two names. The inflate overloads
 * create the view and pass it to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  private MiddlewareLayoutStatusLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutStatusLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStatusLoadingBinding bind(@NonNull View rootView) {
    // Unlike the bindings that look up children, there is no missing-ID path here, so a null root
    // is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    FrameLayout flLoading = (FrameLayout) rootView;

    return new MiddlewareLayoutStatusLoadingBinding((FrameLayout) rootView, flLoading);
  }
}
