/*
 * Binds the loading-status view of a trade dialog, a ConstraintLayout root with one tip TextView.
 * bind checks that the tip view exists and throws with its resource name if not; the inflate
 * overloads create the view from this layout and hand it to bind.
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

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutTradeDialogStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLoadingTip;

  private MiddlewareLayoutTradeDialogStatusLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogStatusLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a missing view can only be tv_loading_tip, so that is the
      // only name the error can show.
      id = ResourceIds.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      // Cast after the lookup; a root of another type throws ClassCastException.
      return new MiddlewareLayoutTradeDialogStatusLoadingBinding((ConstraintLayout) rootView,
          tvLoadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogStatusLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogStatusLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build the root's layout
    // params from the parent; attaching is separate.
    View root = inflater.inflate(LayoutIds.middleware_layout_trade_dialog_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
