/*
 * Gives typed access to the thirteen views of the passport_fragment_new_password layout, including
 * two parallel sets of password views whose ids differ only by a _two suffix. inflate creates the
 * view tree and delegates to bind. bind looks up each child id under the root, stops at the first
 * missing one and reports it; otherwise it calls the private constructor, which only copies the
 * references into final fields. getRoot then returns that same root for the caller to display.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class PassportFragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds the two CheckBox views; it attaches no listeners and links them to neither
   * password field.
   */
  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbPasswordEyeTwo;

  @NonNull
  public final CustomToolbar ctNewPasswordPage;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final EditText etAccountPasswordTwo;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPasswordClearTwo;

  @NonNull
  public final RelativeLayout rlPasswordSettingLayout;

  @NonNull
  public final RelativeLayout rlPasswordSettingLayoutTwo;

  @NonNull
  public final TextView tvSettingBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Does no validation: every argument is assumed non-null because bind checks each one before
   * calling.
   */
  private PassportFragmentNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbPasswordEyeTwo,
      @NonNull CustomToolbar ctNewPasswordPage, @NonNull EditText etAccountPassword,
      @NonNull EditText etAccountPasswordTwo, @NonNull ImageView ivPasswordClear,
      @NonNull ImageView ivPasswordClearTwo, @NonNull RelativeLayout rlPasswordSettingLayout,
      @NonNull RelativeLayout rlPasswordSettingLayoutTwo, @NonNull TextView tvSettingBtn,
      @NonNull TextView tvTips, @NonNull TextView tvTopTips,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbPasswordEyeTwo = cbPasswordEyeTwo;
    this.ctNewPasswordPage = ctNewPasswordPage;
    this.etAccountPassword = etAccountPassword;
    this.etAccountPasswordTwo = etAccountPasswordTwo;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordClearTwo = ivPasswordClearTwo;
    this.rlPasswordSettingLayout = rlPasswordSettingLayout;
    this.rlPasswordSettingLayoutTwo = rlPasswordSettingLayoutTwo;
    this.tvSettingBtn = tvSettingBtn;
    this.tvTips = tvTips;
    this.tvTopTips = tvTopTips;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Typed as ConstraintLayout rather than View, narrowing the return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked nullable but is dereferenced when attachToParent is true.
   */
  @NonNull
  public static PassportFragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from adding the root itself; only the step below
    // attaches it, so it is attached at most once.
    View root = inflater.inflate(IntResources.passport_fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root, must be a ConstraintLayout and must contain every id below.
   * The ids are searched among its descendants.
   */
  @NonNull
  public static PassportFragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks here, with id already holding the id of the lookup that failed.
    missingId: {
      id = ViewIds.cb_password_eye;
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      id = ViewIds.cb_password_eye_two;
      CheckBox cbPasswordEyeTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEyeTwo == null) {
        break missingId;
      }

      id = ViewIds.ct_new_password_page;
      CustomToolbar ctNewPasswordPage = ViewBindings.findChildViewById(rootView, id);
      if (ctNewPasswordPage == null) {
        break missingId;
      }

      id = ViewIds.et_account_password;
      EditText etAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPassword == null) {
        break missingId;
      }

      // Example: if et_account_password is present but et_account_password_two is absent, four
      // lookups pass and the fifth breaks, so the message names et_account_password_two.
      id = ViewIds.et_account_password_two;
      EditText etAccountPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPasswordTwo == null) {
        break missingId;
      }

      id = ViewIds.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = ViewIds.iv_password_clear_two;
      ImageView ivPasswordClearTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClearTwo == null) {
        break missingId;
      }

      id = ViewIds.rl_password_setting_layout;
      RelativeLayout rlPasswordSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordSettingLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_password_setting_layout_two;
      RelativeLayout rlPasswordSettingLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordSettingLayoutTwo == null) {
        break missingId;
      }

      id = ViewIds.tv_setting_btn;
      TextView tvSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBtn == null) {
        break missingId;
      }

      // tv_tips is also looked up in the old password and modify phone bindings; this lookup is
      // limited to rootView, so it finds only the view in this tree.
      id = ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Views of the same class, such
      // as the two EditText values, would be swapped silently if the order changed.
      return new PassportFragmentNewPasswordBinding((ConstraintLayout) rootView, cbPasswordEye,
          cbPasswordEyeTwo, ctNewPasswordPage, etAccountPassword, etAccountPasswordTwo,
          ivPasswordClear, ivPasswordClearTwo, rlPasswordSettingLayout, rlPasswordSettingLayoutTwo,
          tvSettingBtn, tvTips, tvTopTips, virtualStatusBar);
    }
    // The message carries the resource name rather than the raw int, so the failure is readable in
    // a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
