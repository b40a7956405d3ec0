/*
 * Binds a RelativeLayout that holds two TextViews, tvNumber and tvText, as final fields. Both
 * inflate overloads route through bind. bind checks tvNumber first and tvText second, and throws
 * with the resource name of whichever is absent first.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutTextNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, so both fields are known to be non-null.
   */
  private MiddlewareLayoutTextNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNumber, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTextNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTextNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the inflated RelativeLayout and parent is used only for
    // layout params. Adding the view happens below and requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTextNumber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTextNumberBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.tvNumber;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // not the missing-view exception.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ResourceIds.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new MiddlewareLayoutTextNumberBinding((RelativeLayout) rootView, tvNumber, tvText);
    }
    // If both children are missing, only tvNumber is reported, because the break runs at the first
    // null before tvText is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
