/*
 * Binds the order-button item layout: a RelativeLayout root wrapping one AppCompatTextView.
 * inflate creates the layout and runs bind on its root. bind finds the text view by id, casts the
 * root and returns both, or throws with the id's name when the text view is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareButtonOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrderButton;

  /**
   * The constructor is private, so every instance comes through bind after its single lookup has
   * succeeded.
   */
  private MiddlewareButtonOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvOrderButton) {
    this.rootView = rootView;
    this.tvOrderButton = tvOrderButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareButtonOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ResourceIds.tv_order_button;
      AppCompatTextView tvOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderButton == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view error.
      return new MiddlewareButtonOrderItemBinding((RelativeLayout) rootView, tvOrderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareButtonOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareButtonOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView still gives the inflated root layout params from
    // parent, while leaving attachment up to the caller. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(ResourceIds2.middleware_button_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
