/*
 * Binds the phone-password login layout to typed view references. inflate builds the tree from
 * IntResources.K and passes its root to bind. bind looks up eleven child views by id, stops at the
 * first one that is absent, and hands the root and all eleven to the private constructor. The
 * resulting object holds only final references: callers read the public fields directly and use
 * getRoot for the ConstraintLayout that gets displayed.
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

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentPhonePasswordLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final ConstraintLayout cstlTradingAccountLogin;

  @NonNull
  public final CustomToolbar ctLoginPage;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final LinearLayout llLoginPanel;

  @NonNull
  public final RelativeLayout rlAccountPasswordLayout;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so bind is the only way to get an instance; it stores references and performs no
   * lookups or checks of its own.
   */
  private PassportFragmentPhonePasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull ConstraintLayout cstlTradingAccountLogin,
      @NonNull CustomToolbar ctLoginPage, @NonNull EditText etAccountPassword,
      @NonNull ImageView ivPasswordClear, @NonNull LinearLayout llLoginPanel,
      @NonNull RelativeLayout rlAccountPasswordLayout, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginBtn, @NonNull TextView tvLoginTitle,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cstlTradingAccountLogin = cstlTradingAccountLogin;
    this.ctLoginPage = ctLoginPage;
    this.etAccountPassword = etAccountPassword;
    this.ivPasswordClear = ivPasswordClear;
    this.llLoginPanel = llLoginPanel;
    this.rlAccountPasswordLayout = rlAccountPasswordLayout;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginTitle = tvLoginTitle;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
   * one and stays detached.
   */
  @NonNull
  public static PassportFragmentPhonePasswordLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and the view is added afterwards by hand, so inflate
    // returns the layout's own root and not the parent. The parent is still passed so the root's
    // layout params can be built from it.
    View root = inflater.inflate(IntResources.K, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentPhonePasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id is assigned before each
    // lookup, so after a break it still holds the id of the first missing view. For example, if
    // the checkbox, layout and toolbar are found but the EditText is not, the break leaves id at
    // ViewIds.R and the message names that resource.
    missingId: {
      id = ViewIds.s;
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      id = ViewIds.D;
      ConstraintLayout cstlTradingAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (cstlTradingAccountLogin == null) {
        break missingId;
      }

      id = ViewIds.G;
      CustomToolbar ctLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (ctLoginPage == null) {
        break missingId;
      }

      id = ViewIds.R;
      EditText etAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPassword == null) {
        break missingId;
      }

      id = ViewIds.B0;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = ViewIds.L0;
      LinearLayout llLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPanel == null) {
        break missingId;
      }

      id = ViewIds.T0;
      RelativeLayout rlAccountPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountPasswordLayout == null) {
        break missingId;
      }

      id = ViewIds.C1;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = ViewIds.I1;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = ViewIds.K1;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = ViewIds.F2;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new PassportFragmentPhonePasswordLoginBinding((ConstraintLayout) rootView,
          cbPasswordEye, cstlTradingAccountLogin, ctLoginPage, etAccountPassword, ivPasswordClear,
          llLoginPanel, rlAccountPasswordLayout, tvForgetPassword, tvLoginBtn, tvLoginTitle,
          virtualStatusBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // local reuses the label's name, which Java permits because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks any required child fails
    // at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
