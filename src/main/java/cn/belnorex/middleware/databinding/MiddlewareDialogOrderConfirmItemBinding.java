/*
 * Binds the views of the middleware_dialog_order_confirm_item layout to typed fields. Both inflate
 * overloads build the view tree from that layout resource and pass its root to bind. bind looks up
 * each required child by id and throws on the first one that is absent. The root must be a
 * ConstraintLayout, and the four children are kept as final fields, so callers reach them without
 * further findViewById calls.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogOrderConfirmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout middlewareLinearlayout;

  @NonNull
  public final TextView middlewareTips;

  @NonNull
  public final TextView middlewareTitle;

  @NonNull
  public final TextView middlewareValue;

  private MiddlewareDialogOrderConfirmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout middlewareLinearlayout, @NonNull TextView middlewareTips,
      @NonNull TextView middlewareTitle, @NonNull TextView middlewareValue) {
    this.rootView = rootView;
    this.middlewareLinearlayout = middlewareLinearlayout;
    this.middlewareTips = middlewareTips;
    this.middlewareTitle = middlewareTitle;
    this.middlewareValue = middlewareValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MiddlewareDialogOrderConfirmItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogOrderConfirmItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent still supplies layout params during
    // inflation, and attaching, when requested, is done by addView below. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.middleware_dialog_order_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogOrderConfirmItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id always
    // holds the id of the lookup that just ran, so after a break it names the missing view.
    missingId: {
      id = ResourceIds.middleware_linearlayout;
      LinearLayout middlewareLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (middlewareLinearlayout == null) {
        break missingId;
      }

      id = ResourceIds.middleware_tips;
      TextView middlewareTips = ViewBindings.findChildViewById(rootView, id);
      if (middlewareTips == null) {
        break missingId;
      }

      // Example: if tips is found but title is not, the break leaves id at
      // ResourceIds.middleware_title, and the value view is never looked up.
      id = ResourceIds.middleware_title;
      TextView middlewareTitle = ViewBindings.findChildViewById(rootView, id);
      if (middlewareTitle == null) {
        break missingId;
      }

      id = ResourceIds.middleware_value;
      TextView middlewareValue = ViewBindings.findChildViewById(rootView, id);
      if (middlewareValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new MiddlewareDialogOrderConfirmItemBinding((ConstraintLayout) rootView,
          middlewareLinearlayout, middlewareTips, middlewareTitle, middlewareValue);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
