/*
 * Gives typed access to a layout whose root view is a single TextView. The one-argument inflate
 * delegates with no parent, and the three-argument inflate attaches on request. Both end in bind,
 * which stores the root as the only field.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MiddlewareLayoutSimpleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutSimpleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSimpleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class makes this cast throw ClassCastException; a null root was
    // already rejected above with the message rootView.
    return new MiddlewareLayoutSimpleTextBinding((TextView) rootView);
  }
}
