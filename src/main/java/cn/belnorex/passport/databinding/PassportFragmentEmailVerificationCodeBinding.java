/*
 * Binds the email verification code screen's layout to typed view references so callers need no
 * per-view lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up ten child ids in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first id it could not find. The object holds the root and each
 * child in final fields and keeps no other state.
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

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentEmailVerificationCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctSmsOtpPage;

  @NonNull
  public final EditText etAccountVerificationCode;

  @NonNull
  public final ImageView ivVerificationCodeClear;

  @NonNull
  public final RelativeLayout rlAccountVerificationCodeLayout;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVerificationCodeBtn;

  @NonNull
  public final View vLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private so that an instance can only come from bind, after every view has passed its null
   * check, which keeps all public fields non-null.
   */
  private PassportFragmentEmailVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctSmsOtpPage, @NonNull EditText etAccountVerificationCode,
      @NonNull ImageView ivVerificationCodeClear,
      @NonNull RelativeLayout rlAccountVerificationCodeLayout, @NonNull TextView tvAccountName,
      @NonNull TextView tvReset, @NonNull TextView tvTips, @NonNull TextView tvVerificationCodeBtn,
      @NonNull View vLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctSmsOtpPage = ctSmsOtpPage;
    this.etAccountVerificationCode = etAccountVerificationCode;
    this.ivVerificationCodeClear = ivVerificationCodeClear;
    this.rlAccountVerificationCodeLayout = rlAccountVerificationCodeLayout;
    this.tvAccountName = tvAccountName;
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
  public static PassportFragmentEmailVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentEmailVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters for the
    // root; attaching is left to the addView below so that one path leads to bind either way.
    View root = inflater.inflate(IntResources.passport_fragment_email_verification_code, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentEmailVerificationCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. The order of steps decides which id is reported when several are absent: if both
    // tv_reset and v_line are missing, tv_reset is named because it is checked first.
    missingId: {
      id = ViewIds.ct_sms_otp_page;
      CustomToolbar ctSmsOtpPage = ViewBindings.findChildViewById(rootView, id);
      if (ctSmsOtpPage == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all ten children were found.
      return new PassportFragmentEmailVerificationCodeBinding((ConstraintLayout) rootView,
          ctSmsOtpPage, etAccountVerificationCode, ivVerificationCodeClear,
          rlAccountVerificationCodeLayout, tvAccountName, tvReset, tvTips, tvVerificationCodeBtn,
          vLine, virtualStatusBar);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
