/*
 * Binds the success-status view of a trade dialog: a ConstraintLayout root with a single TextView.
 * bind requires that child and throws if it is absent; the inflate overloads build the view from
 * this layout first.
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

public final class MiddlewareLayoutTradeDialogStatusSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field and its id, tv_loading_tip, are the same as in the loading-status binding, but each
   * bind searches only under its own root, so the two do not mix.
   */
  @NonNull
  public final TextView tvLoadingTip;

  private MiddlewareLayoutTradeDialogStatusSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static MiddlewareLayoutTradeDialogStatusSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      return new MiddlewareLayoutTradeDialogStatusSuccessBinding((ConstraintLayout) rootView,
          tvLoadingTip);
    }
    // Reached only when tv_loading_tip is missing, so id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogStatusSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogStatusSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_layout_trade_dialog_status_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
