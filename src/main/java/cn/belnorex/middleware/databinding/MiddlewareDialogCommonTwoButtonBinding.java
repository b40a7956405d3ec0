/*
 * Binds the two-button dialog layout, holding typed references to its title, content, left and
 * right buttons and two included separator lines. inflate builds the tree and delegates to bind.
 * bind casts the root, finds six children by ID in a fixed order and wraps each separator in its
 * own nested binding. The result either has all eight fields set or bind throws, naming the first
 * missing ID.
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
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogCommonTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclDialogContainer;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * This and tvDialogRightBtn are the two action buttons. They are found under separate IDs, so
   * each can be set up independently.
   */
  @NonNull
  public final RoundTextView tvDialogLeftBtn;

  @NonNull
  public final RoundTextView tvDialogRightBtn;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * This is the second separator, bound apart from vDividerLine. Both use the same binding class
   * but wrap different included views.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  private MiddlewareDialogCommonTwoButtonBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclDialogContainer, @NonNull TextView tvDialogContent,
      @NonNull RoundTextView tvDialogLeftBtn, @NonNull RoundTextView tvDialogRightBtn,
      @NonNull TextView tvDialogTitle, @NonNull MiddlewareSeparator10LineBinding vCommonLine,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.rclDialogContainer = rclDialogContainer;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogLeftBtn = tvDialogLeftBtn;
    this.tvDialogRightBtn = tvDialogRightBtn;
    this.tvDialogTitle = tvDialogTitle;
    this.vCommonLine = vCommonLine;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogCommonTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null. Otherwise parent.addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static MiddlewareDialogCommonTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside this block skips the constructor and lands on the throw. id then
    // still holds the ID that was not found.
    missingId: {
      // The root carries the container ID itself, and findChildViewById does not test the root, so
      // the container is taken by casting.
      RoundConstraintLayout rclDialogContainer = (RoundConstraintLayout) rootView;

      id = ResourceIds.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_left_btn;
      RoundTextView tvDialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLeftBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_right_btn;
      RoundTextView tvDialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRightBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The separators are checked last. A layout missing both a button and a separator reports
      // the button's ID.
      id = ResourceIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Each separator's found view is handed to the separator binding's bind. The resulting
      // binding is kept in place of the raw view.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      // If vCommonLine was found but this view is missing, the throw names v_divider_line.
      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      return new MiddlewareDialogCommonTwoButtonBinding((RoundConstraintLayout) rootView,
          rclDialogContainer, tvDialogContent, tvDialogLeftBtn, tvDialogRightBtn, tvDialogTitle,
          binding_vCommonLine, binding_vDividerLine);
    }
    // The exception is created only after every earlier lookup has returned, and it names exactly
    // one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
