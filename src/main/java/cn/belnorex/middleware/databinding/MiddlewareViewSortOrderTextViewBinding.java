/*
 * Binds a layout made of a single SortOrderTextView at its root. There are no child lookups, so
 * bind only checks for null and casts. inflate loads ResourceIds2.middlewareViewSortOrderTextView,
 * attaches the result to parent when asked, then binds it.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.SortOrderTextView;

public final class MiddlewareViewSortOrderTextViewBinding implements ViewBinding {
  @NonNull
  private final SortOrderTextView rootView;

  private MiddlewareViewSortOrderTextViewBinding(@NonNull SortOrderTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SortOrderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareViewSortOrderTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareViewSortOrderTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareViewSortOrderTextView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareViewSortOrderTextViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at run time, so this explicit check fails early with the
    // parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SortOrderTextView fails here with ClassCastException.
    return new MiddlewareViewSortOrderTextViewBinding((SortOrderTextView) rootView);
  }
}
