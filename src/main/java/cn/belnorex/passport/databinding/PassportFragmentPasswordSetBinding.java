/*
 * Binds a layout root and twelve of its descendants: two parallel password rows, each with an edit
 * field, a checkbox, a clear icon and a container, plus a toolbar, a tips text, a setting button
 * and a status bar. Only bind constructs an instance, and both inflate overloads route through it
 * after inflating. bind checks each id in a fixed order and returns a binding only when every
 * lookup succeeds. The public fields are final, so the views found at bind time stay fixed for the
 * binding's lifetime.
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

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentPasswordSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  /**
   * Each field ending in Two is a separate view found under its own id, so the second row's
   * checkbox, field, clear icon and container are distinct objects from the first row's.
   */
  @NonNull
  public final CheckBox cbPasswordEyeTwo;

  @NonNull
  public final CustomToolbar ctSettingPage;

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
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances exist only after bind has found all twelve children and cast the root.
   */
  private PassportFragmentPasswordSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbPasswordEyeTwo,
      @NonNull CustomToolbar ctSettingPage, @NonNull EditText etAccountPassword,
      @NonNull EditText etAccountPasswordTwo, @NonNull ImageView ivPasswordClear,
      @NonNull ImageView ivPasswordClearTwo, @NonNull RelativeLayout rlPasswordSettingLayout,
      @NonNull RelativeLayout rlPasswordSettingLayoutTwo, @NonNull TextView tvSettingBtn,
      @NonNull TextView tvTips, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbPasswordEyeTwo = cbPasswordEyeTwo;
    this.ctSettingPage = ctSettingPage;
    this.etAccountPassword = etAccountPassword;
    this.etAccountPasswordTwo = etAccountPasswordTwo;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordClearTwo = ivPasswordClearTwo;
    this.rlPasswordSettingLayout = rlPasswordSettingLayout;
    this.rlPasswordSettingLayoutTwo = rlPasswordSettingLayoutTwo;
    this.tvSettingBtn = tvSettingBtn;
    this.tvTips = tvTips;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false even when a parent is given; the parent only shapes layout params, and
    // adding the view is left to the check below.
    View root = inflater.inflate(IntResources.passport_fragment_password_set, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentPasswordSetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.cb_password_eye;
      // The generic lookup casts on assignment; a view with this id but of a non-CheckBox class
      // throws ClassCastException rather than breaking out.
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      // Each row's views are found under their own ids, so a layout missing only the second row
      // still fails at the first id of that row that is absent.
      id = ViewIds.cb_password_eye_two;
      CheckBox cbPasswordEyeTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEyeTwo == null) {
        break missingId;
      }

      id = ViewIds.ct_setting_page;
      CustomToolbar ctSettingPage = ViewBindings.findChildViewById(rootView, id);
      if (ctSettingPage == null) {
        break missingId;
      }

      id = ViewIds.et_account_password;
      EditText etAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPassword == null) {
        break missingId;
      }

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

      id = ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and is reached only after all twelve lookups
      // succeeded.
      return new PassportFragmentPasswordSetBinding((ConstraintLayout) rootView, cbPasswordEye,
          cbPasswordEyeTwo, ctSettingPage, etAccountPassword, etAccountPasswordTwo, ivPasswordClear,
          ivPasswordClearTwo, rlPasswordSettingLayout, rlPasswordSettingLayoutTwo, tvSettingBtn,
          tvTips, virtualStatusBar);
    }
    // getResourceName maps the failing id to its full package:type/name string; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as NullPointerException with the resource name appended, so it is not a
    // checked exception and callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
