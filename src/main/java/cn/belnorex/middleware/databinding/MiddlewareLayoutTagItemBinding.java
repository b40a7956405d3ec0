/*
 * Binds a layout whose root is itself an ImageView, so bind does no child lookup. The root and
 * ivStockTag are the same view object. Inflation ends in bind, as in the other bindings.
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

public final class MiddlewareLayoutTagItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView, exposed under the layout's view name.
   */
  @NonNull
  public final ImageView ivStockTag;

  private MiddlewareLayoutTagItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivStockTag) {
    this.rootView = rootView;
    this.ivStockTag = ivStockTag;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ImageView, not parent. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTagItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTagItemBinding bind(@NonNull View rootView) {
    // This null test and the cast below are the only checks here; the cast throws
    // ClassCastException if the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivStockTag = (ImageView) rootView;

    return new MiddlewareLayoutTagItemBinding((ImageView) rootView, ivStockTag);
  }
}
