/*
 * Binds a layout whose root is a RoundTextView, so getRoot returns that widget already typed, with
 * no lookup. Both inflate overloads build the view from the layout resource and then defer to
 * bind, which checks for null and casts.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

import cn.belnorex.ui.core.roundview.RoundTextView;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutSingleLineTagTextBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private MiddlewareLayoutSingleLineTagTextBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSingleLineTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSingleLineTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutSingleLineTagText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSingleLineTagTextBinding bind(@NonNull View rootView) {
    // NonNull is only an annotation and Java does not enforce it, so a null can still arrive here.
    // This check turns it into a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiddlewareLayoutSingleLineTagTextBinding((RoundTextView) rootView);
  }
}
