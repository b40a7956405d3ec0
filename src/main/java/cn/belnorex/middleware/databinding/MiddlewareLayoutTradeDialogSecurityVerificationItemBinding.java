/*
 * Binds the security-verification panel of a trade dialog, whose root is a FrameLayout rather than
 * a ConstraintLayout. The panel holds a protocol checkbox and text, a verification-code entry
 * field, a digital keyboard, a loading ProgressBar, a close icon and several verify and resend
 * TextViews. bind looks up fifteen children by id, one after another, and builds the binding only
 * when all are found; getRoot and the constructor therefore use FrameLayout. The inflate overloads
 * produce the view from this panel's layout and pass it to bind, so a binding from either path has
 * every field set.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.DigitalKeyboardView;
import cn.belnorex.middleware.widget.NewStyleGridPasswordEditTextView;

public final class MiddlewareLayoutTradeDialogSecurityVerificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final DigitalKeyboardView customKeyboard;

  @NonNull
  public final NewStyleGridPasswordEditTextView etVerificationCode;

  /**
   * A FrameLayout child found under fl_container, distinct from the FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * ConstraintLayout child found under itcl_layout; the root itself is not a ConstraintLayout
   * here.
   */
  @NonNull
  public final ConstraintLayout itclLayout;

  @NonNull
  public final ImageView ivSelectorCloseIcon;

  @NonNull
  public final TextView middlewareTextview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDeviceTips;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerifyAction;

  @NonNull
  public final TextView tvVerifyNum;

  @NonNull
  public final TextView tvVerifyText;

  private MiddlewareLayoutTradeDialogSecurityVerificationItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull DigitalKeyboardView customKeyboard,
      @NonNull NewStyleGridPasswordEditTextView etVerificationCode,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout itclLayout,
      @NonNull ImageView ivSelectorCloseIcon, @NonNull TextView middlewareTextview,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDeviceTips,
      @NonNull TextView tvProtocol, @NonNull TextView tvResend, @NonNull TextView tvVerify,
      @NonNull TextView tvVerifyAction, @NonNull TextView tvVerifyNum,
      @NonNull TextView tvVerifyText) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.customKeyboard = customKeyboard;
    this.etVerificationCode = etVerificationCode;
    this.flContainer = flContainer;
    this.itclLayout = itclLayout;
    this.ivSelectorCloseIcon = ivSelectorCloseIcon;
    this.middlewareTextview = middlewareTextview;
    this.pbLoading = pbLoading;
    this.tvDeviceTips = tvDeviceTips;
    this.tvProtocol = tvProtocol;
    this.tvResend = tvResend;
    this.tvVerify = tvVerify;
    this.tvVerifyAction = tvVerifyAction;
    this.tvVerifyNum = tvVerifyNum;
    this.tvVerifyText = tvVerifyText;
  }

  /**
   * Returns FrameLayout, narrowing the View type declared by ViewBinding, to match this layout's
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogSecurityVerificationItemBinding bind(
      @NonNull View rootView) {
    // id is reassigned before every lookup, in the order cb_protocol, custom_keyboard,
    // et_verification_code and so on through tv_verify_text; whichever lookup fails first leaves
    // its id here for the error message.
    int id;
    missingId: {
      id = ResourceIds.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = ResourceIds.custom_keyboard;
      DigitalKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      // The type NewStyleGridPasswordEditTextView is inferred for the generic lookup; if the view
      // with this id is some other class, the assignment fails with ClassCastException rather than
      // a missing-view error.
      id = ResourceIds.et_verification_code;
      NewStyleGridPasswordEditTextView etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = ResourceIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.itcl_layout;
      ConstraintLayout itclLayout = ViewBindings.findChildViewById(rootView, id);
      if (itclLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_selector_close_icon;
      ImageView ivSelectorCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorCloseIcon == null) {
        break missingId;
      }

      id = ResourceIds.middleware_textview;
      TextView middlewareTextview = ViewBindings.findChildViewById(rootView, id);
      if (middlewareTextview == null) {
        break missingId;
      }

      id = ResourceIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = ResourceIds.tv_device_tips;
      TextView tvDeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ResourceIds.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Each of the four tv_verify ids is required on its own; if, say, tv_verify_action is
      // missing, the error names it even though tv_verify was found just before.
      id = ResourceIds.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = ResourceIds.tv_verify_action;
      TextView tvVerifyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyAction == null) {
        break missingId;
      }

      id = ResourceIds.tv_verify_num;
      TextView tvVerifyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNum == null) {
        break missingId;
      }

      id = ResourceIds.tv_verify_text;
      TextView tvVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyText == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after all fifteen lookups succeed.
      return new MiddlewareLayoutTradeDialogSecurityVerificationItemBinding((FrameLayout) rootView,
          cbProtocol, customKeyboard, etVerificationCode, flContainer, itclLayout,
          ivSelectorCloseIcon, middlewareTextview, pbLoading, tvDeviceTips, tvProtocol, tvResend,
          tvVerify, tvVerifyAction, tvVerifyNum, tvVerifyText);
    }
    // getResourceName expands the failing id to its full name, and the message is thrown as
    // NullPointerException, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogSecurityVerificationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogSecurityVerificationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but not attached; with attachToParent
    // true a null parent would make addView throw.
    View root = inflater.inflate(LayoutIds.middleware_layout_trade_dialog_security_verification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
