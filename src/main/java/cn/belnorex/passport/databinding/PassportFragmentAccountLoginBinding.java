/*
 * Wraps the account login layout in an object that holds a typed, non-null reference to its root
 * and to twenty child views, so callers reach views through fields instead of repeated id lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up every child id in
 * a fixed order and calls the private constructor only when all of them are found. A missing view
 * ends bind with a NullPointerException naming the first absent id, so a layout that drops or
 * renames one of these ids fails when the screen is bound rather than at first use.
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

/**
 * Instances come only from bind, so every field is set once and is never null afterwards; the
 * class keeps no other state.
 */
public final class PassportFragmentAccountLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clThirdPartyLayout;

  @NonNull
  public final ConstraintLayout cstlTradingAccountLogin;

  /**
   * The view under ct_login_page must be a CustomToolbar or a subclass, because bind assigns the
   * lookup result to this type and another class there throws ClassCastException.
   */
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
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginThirdParty;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginTitleTip;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWeiBo;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null; the
   * constructor only stores the references.
   */
  private PassportFragmentAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout clThirdPartyLayout,
      @NonNull ConstraintLayout cstlTradingAccountLogin, @NonNull CustomToolbar ctLoginPage,
      @NonNull EditText etAccountName, @NonNull EditText etAccountPassword,
      @NonNull ImageView ivNameClear, @NonNull ImageView ivPasswordClear,
      @NonNull LinearLayout llLoginPanel, @NonNull RelativeLayout rlAccountNameLayout,
      @NonNull RelativeLayout rlAccountPasswordLayout, @NonNull TextView tvLoginBtn,
      @NonNull TextView tvLoginThirdParty, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvLoginTitleTip, @NonNull TextView tvProtocol, @NonNull TextView tvWeChat,
      @NonNull TextView tvWeiBo, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbProtocol = cbProtocol;
    this.clThirdPartyLayout = clThirdPartyLayout;
    this.cstlTradingAccountLogin = cstlTradingAccountLogin;
    this.ctLoginPage = ctLoginPage;
    this.etAccountName = etAccountName;
    this.etAccountPassword = etAccountPassword;
    this.ivNameClear = ivNameClear;
    this.ivPasswordClear = ivPasswordClear;
    this.llLoginPanel = llLoginPanel;
    this.rlAccountNameLayout = rlAccountNameLayout;
    this.rlAccountPasswordLayout = rlAccountPasswordLayout;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginThirdParty = tvLoginThirdParty;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitleTip = tvLoginTitleTip;
    this.tvProtocol = tvProtocol;
    this.tvWeChat = tvWeChat;
    this.tvWeiBo = tvWeiBo;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and the layout_ attributes on its root element
   * are not turned into LayoutParams.
   */
  @NonNull
  public static PassportFragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * the addView call below throw a NullPointerException.
   */
  @NonNull
  public static PassportFragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, which the cast in bind depends on; parent, when given, still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(IntResources.passport_fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported even though the root may already be
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the cast at the end requires rootView to be a ConstraintLayout, and a
   * ClassCastException follows if it is not, even after every lookup has succeeded.
   */
  @NonNull
  public static PassportFragmentAccountLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the written order and stop at the first null: with cb_password_eye through
    // ct_login_page present but et_account_name absent, id holds ViewIds.et_account_name at the
    // break, and the message names only that view even if later ids are missing too.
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

      id = ViewIds.cl_third_party_layout;
      ConstraintLayout clThirdPartyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPartyLayout == null) {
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

      id = ViewIds.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = ViewIds.tv_login_third_party;
      TextView tvLoginThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginThirdParty == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_login_title_tip;
      TextView tvLoginTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitleTip == null) {
        break missingId;
      }

      id = ViewIds.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.tv_we_chat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = ViewIds.tv_wei_bo;
      TextView tvWeiBo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiBo == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast of rootView is the last
      // check left.
      return new PassportFragmentAccountLoginBinding((ConstraintLayout) rootView, cbPasswordEye,
          cbProtocol, clThirdPartyLayout, cstlTradingAccountLogin, ctLoginPage, etAccountName,
          etAccountPassword, ivNameClear, ivPasswordClear, llLoginPanel, rlAccountNameLayout,
          rlAccountPasswordLayout, tvLoginBtn, tvLoginThirdParty, tvLoginTitle, tvLoginTitleTip,
          tvProtocol, tvWeChat, tvWeiBo, virtualStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // with no resource name throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced, so the message, not the
    // exception type, tells which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
