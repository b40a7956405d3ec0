/*
 * Binds the single-confirm dialog layout: a rounded root container plus a title, content text and
 * a button typed as a plain TextView. The inflate methods create the tree and pass it to bind.
 * bind checks three children by ID and returns an instance only when all three are present. No
 * nested binding is built, so bind does nothing but the root cast and those lookups.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareDialogCommonSingleConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  /**
   * This button is typed as TextView, unlike the RoundTextView buttons of the other dialog
   * bindings. Only TextView members are reachable here without a cast.
   */
  @NonNull
  public final TextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private MiddlewareDialogCommonSingleConfirmBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclDialogContainer, @NonNull TextView tvDialogBtn,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.rclDialogContainer = rclDialogContainer;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static MiddlewareDialogCommonSingleConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogCommonSingleConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the root is added to the parent only on request. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_single_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonSingleConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.tv_dialog_btn;
      TextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root returned by getRoot and once as
      // rclDialogContainer.
      return new MiddlewareDialogCommonSingleConfirmBinding((RoundConstraintLayout) rootView, rclDialogContainer, tvDialogBtn, tvDialogContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the last ID assigned to id, which is the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
