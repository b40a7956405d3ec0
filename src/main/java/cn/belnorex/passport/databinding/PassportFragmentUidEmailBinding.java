/*
 * Wraps the login layout that has account-name and password fields by inflating or accepting its
 * root view, finding sixteen required child views and keeping them in final fields. Callers either
 * use an inflate overload, which inflates the layout resource and then binds it, or call bind on a
 * view they already inflated. bind looks up each child by id in a fixed order, and if any one is
 * absent it throws before any instance exists. Because the constructor is private, every instance
 * that escapes bind holds a non-null reference in every field, and the object keeps no other
 * state.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentUidEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract that callers
   * use to place this layout in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * A ConstraintLayout found below the root, separate from rootView; bind casts only the root
   * itself, so this child is a second constraint container.
   */
  @NonNull
  public final ConstraintLayout cstlTradingAccountLogin;

  @NonNull
  public final CustomToolbar ctLoginPage;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final LinearLayout llLoginPanel;

  @NonNull
  public final RelativeLayout rlAccountNameLayout;

  @NonNull
  public final RelativeLayout rlAccountPasswordLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private PassportFragmentUidEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout cstlTradingAccountLogin, @NonNull CustomToolbar ctLoginPage,
      @NonNull EditText etAccountName, @NonNull EditText etAccountPassword,
      @NonNull ImageView ivNameClear, @NonNull ImageView ivPasswordClear,
      @NonNull LinearLayout llLoginPanel, @NonNull RelativeLayout rlAccountNameLayout,
      @NonNull RelativeLayout rlAccountPasswordLayout, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginBtn, @NonNull TextView tvLoginTitle, @NonNull TextView tvProtocol,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbProtocol = cbProtocol;
    this.cstlTradingAccountLogin = cstlTradingAccountLogin;
    this.ctLoginPage = ctLoginPage;
    this.etAccountName = etAccountName;
    this.etAccountPassword = etAccountPassword;
    this.ivNameClear = ivNameClear;
    this.ivPasswordClear = ivPasswordClear;
    this.llLoginPanel = llLoginPanel;
    this.rlAccountNameLayout = rlAccountNameLayout;
    this.rlAccountPasswordLayout = rlAccountPasswordLayout;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginTitle = tvLoginTitle;
    this.tvProtocol = tvProtocol;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the new root has no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static PassportFragmentUidEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater so the root's layout_* attributes become layout
   * params of that parent's type, while the inflater is still told not to attach.
   */
  @NonNull
  public static PassportFragmentUidEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.passport_fragment_uid_email, parent, false);
    // Attachment is done by hand, and only when asked; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and must contain all sixteen ids below; otherwise this
   * throws instead of returning a partial binding.
   */
  @NonNull
  public static PassportFragmentUidEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the error code after this labeled block; the
    // label shares its name with the String local below, which Java allows because labels have
    // their own namespace.
    missingId: {
      // id is set before each search so that, after a break, it still names the view that failed,
      // which the error message then reports.
      id = ViewIds.cb_password_eye;
      // The search runs over the root's children and their subtrees; the declared type is the cast
      // target, so a view with this id but another class throws ClassCastException here instead of
      // returning null.
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      id = ViewIds.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = ViewIds.cstl_trading_account_login;
      ConstraintLayout cstlTradingAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (cstlTradingAccountLogin == null) {
        break missingId;
      }

      id = ViewIds.ct_login_page;
      CustomToolbar ctLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (ctLoginPage == null) {
        break missingId;
      }

      // Only the first missing id is reported: if et_account_name is absent, the four lookups
      // above succeed, id then holds ViewIds.et_account_name, and the loop stops there even if
      // later views are also missing.
      id = ViewIds.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = ViewIds.et_account_password;
      EditText etAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPassword == null) {
        break missingId;
      }

      id = ViewIds.iv_name_clear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = ViewIds.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = ViewIds.ll_login_panel;
      LinearLayout llLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPanel == null) {
        break missingId;
      }

      id = ViewIds.rl_account_name_layout;
      RelativeLayout rlAccountNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountNameLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_account_password_layout;
      RelativeLayout rlAccountPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountPasswordLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = ViewIds.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, so a root of the wrong type fails
      // here with ClassCastException after all lookups, not with the missing-view error.
      return new PassportFragmentUidEmailBinding((ConstraintLayout) rootView, cbPasswordEye,
          cbProtocol, cstlTradingAccountLogin, ctLoginPage, etAccountName, etAccountPassword,
          ivNameClear, ivPasswordClear, llLoginPanel, rlAccountNameLayout, rlAccountPasswordLayout,
          tvForgetPassword, tvLoginBtn, tvLoginTitle, tvProtocol, virtualStatusBar);
    }
    // Turns the numeric id into its resource name so the message identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
