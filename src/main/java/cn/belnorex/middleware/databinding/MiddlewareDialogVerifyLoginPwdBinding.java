/*
 * Wraps the login-password verification dialog layout, whose root is a RoundConstraintLayout. It
 * exposes the password field, clear icon, input container, two dialog buttons, hint text and two
 * separator lines as final fields. inflate loads the layout and passes the root to bind, which
 * finds each child by ID in a fixed order. The two separator views are not stored as plain views:
 * each is passed to MiddlewareSeparator20LineBinding.bind, and the fields hold the resulting
 * nested bindings. A missing child ends in a NullPointerException that names its ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogVerifyLoginPwdBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view to RoundConstraintLayout only after all children and
   * both nested bindings exist.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView ivClearLoginPassword;

  @NonNull
  public final RoundConstraintLayout rclInputLoginPasswordContent;

  @NonNull
  public final RoundTextView rtvDialogLeftBtn;

  @NonNull
  public final TextView tvDialogRightBtn;

  @NonNull
  public final TextView tvInputPasswordHint;

  /**
   * A nested binding built from the view found under ResourceIds.vCommonLine, not that view
   * itself.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding vCommonLine;

  @NonNull
  public final MiddlewareSeparator20LineBinding vDividerLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MiddlewareDialogVerifyLoginPwdBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EditText etLoginPassword, @NonNull ImageView ivClearLoginPassword,
      @NonNull RoundConstraintLayout rclInputLoginPasswordContent,
      @NonNull RoundTextView rtvDialogLeftBtn, @NonNull TextView tvDialogRightBtn,
      @NonNull TextView tvInputPasswordHint,
      @NonNull MiddlewareSeparator20LineBinding vCommonLine,
      @NonNull MiddlewareSeparator20LineBinding vDividerLine) {
    this.rootView = rootView;
    this.etLoginPassword = etLoginPassword;
    this.ivClearLoginPassword = ivClearLoginPassword;
    this.rclInputLoginPasswordContent = rclInputLoginPasswordContent;
    this.rtvDialogLeftBtn = rtvDialogLeftBtn;
    this.tvDialogRightBtn = tvDialogRightBtn;
    this.tvInputPasswordHint = tvInputPasswordHint;
    this.vCommonLine = vCommonLine;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogVerifyLoginPwdBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a break jumps out of the block, id still names
    // the view that was not found.
    missingId: {
      id = ResourceIds.etLoginPassword;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = ResourceIds.ivClearLoginPassword;
      ImageView ivClearLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLoginPassword == null) {
        break missingId;
      }

      id = ResourceIds.rclInputLoginPasswordContent;
      RoundConstraintLayout rclInputLoginPasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (rclInputLoginPasswordContent == null) {
        break missingId;
      }

      id = ResourceIds.rtvDialogLeftBtn;
      RoundTextView rtvDialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (rtvDialogLeftBtn == null) {
        break missingId;
      }

      id = ResourceIds.tvDialogRightBtn;
      TextView tvDialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRightBtn == null) {
        break missingId;
      }

      id = ResourceIds.tvInputPasswordHint;
      TextView tvInputPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPasswordHint == null) {
        break missingId;
      }

      id = ResourceIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // The nested bind runs right after this view is found and before vDividerLine is looked up.
      // If vDividerLine is then missing, this nested binding is dropped and the exception names
      // vDividerLine.
      MiddlewareSeparator20LineBinding binding_vCommonLine = MiddlewareSeparator20LineBinding.bind(vCommonLine);

      id = ResourceIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      MiddlewareSeparator20LineBinding binding_vDividerLine = MiddlewareSeparator20LineBinding.bind(vDividerLine);

      // Both nested bindings are passed in place of their raw views.
      return new MiddlewareDialogVerifyLoginPwdBinding((RoundConstraintLayout) rootView,
          etLoginPassword, ivClearLoginPassword, rclInputLoginPasswordContent, rtvDialogLeftBtn,
          tvDialogRightBtn, tvInputPasswordHint, binding_vCommonLine, binding_vDividerLine);
    }
    // Example: with the first six views present but vCommonLine absent, id still holds
    // ResourceIds.vCommonLine, so the message names that separator and neither nested bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogVerifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogVerifyLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params without adding the
    // view, so bind always gets the layout root.
    View root = inflater.inflate(LayoutIds.middlewareDialogVerifyLoginPwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
