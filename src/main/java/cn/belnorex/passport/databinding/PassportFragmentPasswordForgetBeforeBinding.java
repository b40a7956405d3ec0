/*
 * Holds direct references to a layout root and sixteen of its descendants: edit fields with their
 * clear icons, area-code and login rows, a suffix list, a toolbar, a status bar and a captcha
 * view. Only bind creates instances, and both inflate overloads call it after inflating. bind
 * resolves each id in a fixed order and either returns a fully populated binding or throws. Every
 * field is final and set once, so a binding keeps the views found at bind time for its whole life.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.belnorex.captcha.widget.OneClickCaptchaView;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentPasswordForgetBeforeBinding implements ViewBinding {
  /**
   * The inflated layout root is the only view here not found by id; callers reach it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneClickCaptchaView captchaView;

  @NonNull
  public final ConstraintLayout cstlPhoneNum;

  @NonNull
  public final CustomToolbar ctLoginPage;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivNumClear;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llLoginPanel;

  @NonNull
  public final RelativeLayout rlAccountNameLayout;

  @NonNull
  public final RelativeLayout rlPhoneNumLayout;

  @NonNull
  public final RecyclerView rvSuffixes;

  @NonNull
  public final TextView textInputTypeSiwtch;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so every instance comes from bind, which has already confirmed that all sixteen child
   * lookups returned a view.
   */
  private PassportFragmentPasswordForgetBeforeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneClickCaptchaView captchaView, @NonNull ConstraintLayout cstlPhoneNum,
      @NonNull CustomToolbar ctLoginPage, @NonNull EditText etAccountName,
      @NonNull EditText etPhoneNum, @NonNull ImageView ivNameClear, @NonNull ImageView ivNumClear,
      @NonNull LinearLayout llAreaCode, @NonNull LinearLayout llLoginPanel,
      @NonNull RelativeLayout rlAccountNameLayout, @NonNull RelativeLayout rlPhoneNumLayout,
      @NonNull RecyclerView rvSuffixes, @NonNull TextView textInputTypeSiwtch,
      @NonNull TextView tvAreaCode, @NonNull TextView tvLoginBtn,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.captchaView = captchaView;
    this.cstlPhoneNum = cstlPhoneNum;
    this.ctLoginPage = ctLoginPage;
    this.etAccountName = etAccountName;
    this.etPhoneNum = etPhoneNum;
    this.ivNameClear = ivNameClear;
    this.ivNumClear = ivNumClear;
    this.llAreaCode = llAreaCode;
    this.llLoginPanel = llLoginPanel;
    this.rlAccountNameLayout = rlAccountNameLayout;
    this.rlPhoneNumLayout = rlPhoneNumLayout;
    this.rvSuffixes = rvSuffixes;
    this.textInputTypeSiwtch = textInputTypeSiwtch;
    this.tvAreaCode = tvAreaCode;
    this.tvLoginBtn = tvLoginBtn;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentPasswordForgetBeforeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentPasswordForgetBeforeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater build layout params from the parent
    // without adding the view, so attachment happens only below and only when asked.
    View root = inflater.inflate(IntResources.passport_fragment_password_forget_before, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentPasswordForgetBeforeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.captcha_view;
      // findChildViewById is generic, so a view found under this id but of another class fails the
      // implicit cast on assignment with ClassCastException rather than yielding null.
      OneClickCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = ViewIds.cstl_phone_num;
      ConstraintLayout cstlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (cstlPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.ct_login_page;
      CustomToolbar ctLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (ctLoginPage == null) {
        break missingId;
      }

      id = ViewIds.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = ViewIds.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.iv_name_clear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = ViewIds.iv_num_clear;
      ImageView ivNumClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNumClear == null) {
        break missingId;
      }

      id = ViewIds.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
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

      id = ViewIds.rl_phone_num_layout;
      RelativeLayout rlPhoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_suffixes;
      RecyclerView rvSuffixes = ViewBindings.findChildViewById(rootView, id);
      if (rvSuffixes == null) {
        break missingId;
      }

      id = ViewIds.text_input_type_siwtch;
      TextView textInputTypeSiwtch = ViewBindings.findChildViewById(rootView, id);
      if (textInputTypeSiwtch == null) {
        break missingId;
      }

      id = ViewIds.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = ViewIds.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all sixteen children were
      // found.
      return new PassportFragmentPasswordForgetBeforeBinding((ConstraintLayout) rootView,
          captchaView, cstlPhoneNum, ctLoginPage, etAccountName, etPhoneNum, ivNameClear,
          ivNumClear, llAreaCode, llLoginPanel, rlAccountNameLayout, rlPhoneNumLayout, rvSuffixes,
          textInputTypeSiwtch, tvAreaCode, tvLoginBtn, virtualStatusBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form; if the id is
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name, so a handler for a
    // narrower exception type will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
