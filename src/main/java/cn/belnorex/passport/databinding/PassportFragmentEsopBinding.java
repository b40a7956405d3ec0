/*
 * Binds a login layout to typed fields: two text inputs with clear icons, two checkboxes, several
 * text views, a toolbar and a status bar view. Both inflate overloads end in bind. bind looks up
 * sixteen child ids, including a nested ConstraintLayout, in one fixed order. It constructs the
 * binding only when all sixteen are present, and otherwise throws with the resource name of the
 * first missing id. The only state is the set of final view references filled at construction.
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

public final class PassportFragmentEsopBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * A child found by id beneath the root, distinct from the root itself, which is held separately
   * in rootView.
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

  /**
   * Only bind calls this, and only after all sixteen lookups succeeded, so no public field is ever
   * null.
   */
  private PassportFragmentEsopBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static PassportFragmentEsopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout parameters
    // from a container and is not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentEsopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater create layout
    // parameters that match that container type.
    View root = inflater.inflate(IntResources.passport_fragment_esop, parent, false);
    // Attaching happens manually after inflation, which requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentEsopBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // id is updated before each lookup so that, after any break, it still names the view that
    // failed. Lookups run in a fixed order. If cb_protocol and tv_protocol are both missing, the
    // exception names cb_protocol because it is checked earlier. Adding a view to the layout means
    // adding a step here and a constructor argument below.
    missingId: {
      id = ViewIds.cb_password_eye;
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

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout,
      // regardless of the child lookups.
      return new PassportFragmentEsopBinding((ConstraintLayout) rootView, cbPasswordEye, cbProtocol,
          cstlTradingAccountLogin, ctLoginPage, etAccountName, etAccountPassword, ivNameClear,
          ivPasswordClear, llLoginPanel, rlAccountNameLayout, rlAccountPasswordLayout,
          tvForgetPassword, tvLoginBtn, tvLoginTitle, tvProtocol, virtualStatusBar);
    }
    // Only a break reaches this point. The integer id is turned into a readable package:type/entry
    // name, and a NullPointerException carrying it is thrown. getResourceName itself throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
