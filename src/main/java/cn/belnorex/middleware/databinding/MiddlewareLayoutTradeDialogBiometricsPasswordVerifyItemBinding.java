/*
 * Binds a ConstraintLayout-rooted item holding a Barrier, a Space and a TextView, each as a final
 * field. inflate creates and optionally attaches the root, then calls bind. bind looks up the
 * three children in the order barrierForget, spaceEmpty, tvConfirm, and throws with the first
 * missing id. The Barrier and Space are checked the same way as the TextView, so a layout lacking
 * either one fails to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutTradeDialogBiometricsPasswordVerifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, but it still needs this id in the layout or bind throws.
   */
  @NonNull
  public final Barrier barrierForget;

  /**
   * Also required: if no view beneath the root carries this id, bind throws even though a Space
   * draws nothing.
   */
  @NonNull
  public final Space spaceEmpty;

  @NonNull
  public final TextView tvConfirm;

  private MiddlewareLayoutTradeDialogBiometricsPasswordVerifyItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull Barrier barrierForget,
      @NonNull Space spaceEmpty, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.barrierForget = barrierForget;
    this.spaceEmpty = spaceEmpty;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogBiometricsPasswordVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogBiometricsPasswordVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ConstraintLayout instead of parent, and parent only
    // supplies layout params. Attaching requires parent to be non-null.
    View root = inflater.inflate(
        ResourceIds2.middlewareLayoutTradeDialogBiometricsPasswordVerifyItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogBiometricsPasswordVerifyItemBinding bind(
      @NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.barrierForget;
      // findChildViewById searches beneath rootView. A view with this id that is not a Barrier
      // throws ClassCastException at this assignment.
      Barrier barrierForget = ViewBindings.findChildViewById(rootView, id);
      if (barrierForget == null) {
        break missingId;
      }

      id = ResourceIds.spaceEmpty;
      Space spaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmpty == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The cast requires the root element to be a
      // ConstraintLayout.
      return new MiddlewareLayoutTradeDialogBiometricsPasswordVerifyItemBinding(
          (ConstraintLayout) rootView, barrierForget, spaceEmpty, tvConfirm);
    }
    // Example: if barrierForget is found but spaceEmpty is not, id holds ResourceIds.spaceEmpty,
    // so that name appears in the message and tvConfirm is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
