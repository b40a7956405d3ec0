/*
 * Binds an item layout rooted in a ConstraintLayout that holds two text views. inflate loads the
 * layout and calls bind, which looks up tvConfirm and then tvWithoutPassword among the root's
 * children. bind returns a binding only when both are found; otherwise it throws
 * NullPointerException naming the missing resource, so callers never get a partly filled binding.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutTradeDialogWithoutPasswordVerifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWithoutPassword;

  private MiddlewareLayoutTradeDialogWithoutPasswordVerifyItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvWithoutPassword) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvWithoutPassword = tvWithoutPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogWithoutPasswordVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogWithoutPasswordVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root, but attaching is left to the check
    // below.
    View root = inflater.inflate(ResourceIds2.middleware_layout_trade_dialog_without_password_verify_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogWithoutPasswordVerifyItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view not found. If
    // tvConfirm exists but tvWithoutPassword does not, the message names tvWithoutPassword.
    missingId: {
      id = ResourceIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tvWithoutPassword;
      TextView tvWithoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPassword == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root throws
      // ClassCastException here, even after both children were found.
      return new MiddlewareLayoutTradeDialogWithoutPasswordVerifyItemBinding((ConstraintLayout) rootView, tvConfirm, tvWithoutPassword);
    }
    // Reached only through a break. getResourceName turns the stored int id back into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
