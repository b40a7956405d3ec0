/*
 * Binds the failed, loading and empty layout, whose root is a FailedLoadingEmptyLayout. That root
 * is exposed both through getRoot and through the public failedLoadingEmptyLayout field. bind does
 * no child lookup: it only checks for null and casts, so both fields always refer to the same
 * view.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class MiddlewareLayoutFailedLoadingEmptyBinding implements ViewBinding {
  @NonNull
  private final FailedLoadingEmptyLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  private MiddlewareLayoutFailedLoadingEmptyBinding(@NonNull FailedLoadingEmptyLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
  }

  @Override
  @NonNull
  public FailedLoadingEmptyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutFailedLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutFailedLoadingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.middleware_layout_failed_loading_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutFailedLoadingEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layout itself, so there is nothing to search. A root of another type throws
    // ClassCastException here.
    FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

    // The same object is passed twice, so the root and failedLoadingEmptyLayout are one view and
    // changes through either affect both.
    return new MiddlewareLayoutFailedLoadingEmptyBinding((FailedLoadingEmptyLayout) rootView, failedLoadingEmptyLayout);
  }
}
