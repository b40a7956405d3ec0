/*
 * Wraps the passport_fragment_old_password layout in a holder with eight final view fields plus
 * the root. The inflate overloads create the tree and pass it to bind. bind checks the eight ids
 * in order and either throws with the name of the first missing id or builds the holder through
 * the private constructor.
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

/**
 * Holds view references only; it keeps neither the inflater nor the parent.
 */
public final class PassportFragmentOldPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctOldPasswordPage;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivOldPasswordClear;

  @NonNull
  public final RelativeLayout rlOldPasswordLayout;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Called only from bind, after all eight views are known to be non-null.
   */
  private PassportFragmentOldPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctOldPasswordPage, @NonNull EditText etOldPassword,
      @NonNull ImageView ivOldPasswordClear, @NonNull RelativeLayout rlOldPasswordLayout,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvNextBtn, @NonNull TextView tvTips,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctOldPasswordPage = ctOldPasswordPage;
    this.etOldPassword = etOldPassword;
    this.ivOldPasswordClear = ivOldPasswordClear;
    this.rlOldPasswordLayout = rlOldPasswordLayout;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNextBtn = tvNextBtn;
    this.tvTips = tvTips;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent.
   */
  @NonNull
  public static PassportFragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentOldPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout params; it is not changed unless attachToParent is
    // true.
    View root = inflater.inflate(IntResources.passport_fragment_old_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root of the wrong class fails at the cast only after all eight lookups succeed, so a missing
   * id is always reported before a wrong root type.
   */
  @NonNull
  public static PassportFragmentOldPasswordBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks to this label; the success path returns from inside the block and
    // never reaches the code after it.
    missingId: {
      id = ViewIds.ct_old_password_page;
      CustomToolbar ctOldPasswordPage = ViewBindings.findChildViewById(rootView, id);
      if (ctOldPasswordPage == null) {
        break missingId;
      }

      id = ViewIds.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = ViewIds.iv_old_password_clear;
      ImageView ivOldPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPasswordClear == null) {
        break missingId;
      }

      id = ViewIds.rl_old_password_layout;
      RelativeLayout rlOldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOldPasswordLayout == null) {
        break missingId;
      }

      // Example: if tv_forget_pwd is missing, four lookups have already passed, id equals
      // tv_forget_pwd at the break, and the exception names it.
      id = ViewIds.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = ViewIds.tv_next_btn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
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

      // Argument order mirrors the constructor. tvForgetPwd, tvNextBtn and tvTips are all
      // TextView, so swapping them would still compile but bind the wrong views.
      return new PassportFragmentOldPasswordBinding((ConstraintLayout) rootView, ctOldPasswordPage,
          etOldPassword, ivOldPasswordClear, rlOldPasswordLayout, tvForgetPwd, tvNextBtn, tvTips,
          virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of either inflate overload, so callers see the
    // failure at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
