/*
 * Binds the password-verification panel of a trade dialog: a ConstraintLayout root holding a
 * title, tips, a cancel action, a grid password field, a digital keyboard, a barrier and a
 * separator. bind looks up nine children by id in a fixed order and stops at the first one
 * missing, reporting its resource name. The separator is bound through its own binding class, so
 * callers get a nested MiddlewareSeparator10LineBinding rather than a bare View. The inflate
 * overloads create the view from this panel's layout and then run the same bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.DigitalKeyboardView;
import cn.belnorex.ui.core.password.GridPasswordEditText;

public final class MiddlewareLayoutTradeDialogPasswordVerifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierForgetPassword;

  @NonNull
  public final ConstraintLayout cslPwd;

  @NonNull
  public final DigitalKeyboardView customKeyboard;

  @NonNull
  public final GridPasswordEditText editPwd;

  /**
   * Nested binding for the separator, built from the view found under separator_10_line.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separator10Line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up under tv_security_tips; the field name does not match that id, so trace this view in
   * the layout by the id.
   */
  @NonNull
  public final TextView tvYunfengSecurityTips;

  private MiddlewareLayoutTradeDialogPasswordVerifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierForgetPassword, @NonNull ConstraintLayout cslPwd,
      @NonNull DigitalKeyboardView customKeyboard, @NonNull GridPasswordEditText editPwd,
      @NonNull MiddlewareSeparator10LineBinding separator10Line, @NonNull TextView tvCancel,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvYunfengSecurityTips) {
    this.rootView = rootView;
    this.barrierForgetPassword = barrierForgetPassword;
    this.cslPwd = cslPwd;
    this.customKeyboard = customKeyboard;
    this.editPwd = editPwd;
    this.separator10Line = separator10Line;
    this.tvCancel = tvCancel;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvYunfengSecurityTips = tvYunfengSecurityTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogPasswordVerifyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.barrier_forget_password;
      Barrier barrierForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (barrierForgetPassword == null) {
        break missingId;
      }

      id = ResourceIds.csl_pwd;
      ConstraintLayout cslPwd = ViewBindings.findChildViewById(rootView, id);
      if (cslPwd == null) {
        break missingId;
      }

      id = ResourceIds.custom_keyboard;
      DigitalKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = ResourceIds.edit_pwd;
      GridPasswordEditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      // Fetched as a plain View, since its children are reached through
      // MiddlewareSeparator10LineBinding rather than through this class.
      id = ResourceIds.separator_10_line;
      View separator10Line = ViewBindings.findChildViewById(rootView, id);
      if (separator10Line == null) {
        break missingId;
      }
      // The nested bind runs before tv_cancel and the later views are checked, so anything it
      // throws surfaces first, ahead of a missing-view error from this method.
      MiddlewareSeparator10LineBinding binding_separator10Line = MiddlewareSeparator10LineBinding.bind(separator10Line);

      id = ResourceIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_security_tips;
      TextView tvYunfengSecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYunfengSecurityTips == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast throws ClassCastException if
      // the passed view is not a ConstraintLayout.
      return new MiddlewareLayoutTradeDialogPasswordVerifyItemBinding((ConstraintLayout) rootView,
          barrierForgetPassword, cslPwd, customKeyboard, editPwd, binding_separator10Line, tvCancel,
          tvTips, tvTitle, tvYunfengSecurityTips);
    }
    // id still holds the lookup that failed: with tv_tips absent, for example, the thrown message
    // names tv_tips, and later ids such as tv_title are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogPasswordVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogPasswordVerifyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params from it; adding to
    // the parent, when asked, is a separate step.
    View root = inflater.inflate(LayoutIds.middleware_layout_trade_dialog_password_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
