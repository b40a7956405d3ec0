/*
 * Binds the SMS one-time-code screen's layout: it inflates or receives the root and resolves
 * fourteen required children, including a OneClickCaptchaView and a
 * NewStyleGridPasswordEditTextView, into final fields. The inflate overloads feed their result to
 * bind, which searches the ids in a fixed order and throws on the first one that is absent. Only
 * bind calls the private constructor, so any instance it returns has every field set.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.NewStyleGridPasswordEditTextView;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.belnorex.captcha.widget.OneClickCaptchaView;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the captcha widget, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final OneClickCaptchaView captchaView;

  @NonNull
  public final CustomToolbar ctSmsOtpPage;

  @NonNull
  public final NewStyleGridPasswordEditTextView editPwd;

  @NonNull
  public final EditText etAccountVerificationCode;

  @NonNull
  public final ImageView ivVerificationCodeClear;

  @NonNull
  public final RelativeLayout rlAccountVerificationCodeLayout;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVerificationCodeBtn;

  /**
   * Declared as plain View, so any widget type under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all
   * fourteen children are found.
   */
  private PassportFragmentVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneClickCaptchaView captchaView, @NonNull CustomToolbar ctSmsOtpPage,
      @NonNull NewStyleGridPasswordEditTextView editPwd, @NonNull EditText etAccountVerificationCode,
      @NonNull ImageView ivVerificationCodeClear,
      @NonNull RelativeLayout rlAccountVerificationCodeLayout, @NonNull TextView tvAccountName,
      @NonNull TextView tvForget, @NonNull TextView tvLoginTitle, @NonNull TextView tvReset,
      @NonNull TextView tvTips, @NonNull TextView tvVerificationCodeBtn, @NonNull View vLine,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.captchaView = captchaView;
    this.ctSmsOtpPage = ctSmsOtpPage;
    this.editPwd = editPwd;
    this.etAccountVerificationCode = etAccountVerificationCode;
    this.ivVerificationCodeClear = ivVerificationCodeClear;
    this.rlAccountVerificationCodeLayout = rlAccountVerificationCodeLayout;
    this.tvAccountName = tvAccountName;
    this.tvForget = tvForget;
    this.tvLoginTitle = tvLoginTitle;
    this.tvReset = tvReset;
    this.tvTips = tvTips;
    this.tvVerificationCodeBtn = tvVerificationCodeBtn;
    this.vLine = vLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, and false keeps the
    // inflater from adding the view itself.
    View root = inflater.inflate(IntResources.passport_fragment_verification_code, parent, false);
    // The manual add needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException naming the first absent id, or with a
   * ClassCastException if a found view or the root has the wrong type.
   */
  @NonNull
  public static PassportFragmentVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path with id
    // still holding the id being searched for.
    missingId: {
      // Searches happen in declaration order, so if both captcha_view and tv_tips are missing,
      // only captcha_view is named in the exception.
      id = ViewIds.captcha_view;
      OneClickCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = ViewIds.ct_sms_otp_page;
      CustomToolbar ctSmsOtpPage = ViewBindings.findChildViewById(rootView, id);
      if (ctSmsOtpPage == null) {
        break missingId;
      }

      id = ViewIds.edit_pwd;
      NewStyleGridPasswordEditTextView editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = ViewIds.et_account_verification_code;
      EditText etAccountVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etAccountVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.iv_verification_code_clear;
      ImageView ivVerificationCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCodeClear == null) {
        break missingId;
      }

      id = ViewIds.rl_account_verification_code_layout;
      RelativeLayout rlAccountVerificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountVerificationCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = ViewIds.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      // The same id name appears in the account-login binding; each binding resolves it only
      // within its own root.
      id = ViewIds.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_verification_code_btn;
      TextView tvVerificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeBtn == null) {
        break missingId;
      }

      id = ViewIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child check has passed.
      return new PassportFragmentVerificationCodeBinding((ConstraintLayout) rootView, captchaView,
          ctSmsOtpPage, editPwd, etAccountVerificationCode, ivVerificationCodeClear,
          rlAccountVerificationCodeLayout, tvAccountName, tvForget, tvLoginTitle, tvReset, tvTips,
          tvVerificationCodeBtn, vLine, virtualStatusBar);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
