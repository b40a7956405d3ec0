/*
 * Binds a layout whose root is a single ImageView, so the binding holds only that root. inflate
 * loads ResourceIds2.middlewareViewImage and passes the result to bind, which casts it without any
 * child lookups.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

public final class MiddlewareViewImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MiddlewareViewImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so root stays the inflated ImageView; attaching is done separately
    // below.
    View root = inflater.inflate(ResourceIds2.middlewareViewImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareViewImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new MiddlewareViewImageBinding((ImageView) rootView);
  }
}
