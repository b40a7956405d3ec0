/*
 * Binds the company_auth layout: its root ConstraintLayout and twenty-eight child views, among
 * them three EditTexts, three ImageViews and a TabLayout. inflate builds the view tree and passes
 * it to bind. bind looks up each id in a fixed order, stops at the first one missing and reports
 * it by name in a NullPointerException. Only when every lookup succeeds does bind call the private
 * constructor, so each public field of a returned binding is non-null and fixed for its lifetime.
 * Field types must match the view classes in the layout, since each lookup result is assigned to
 * its declared type.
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

import com.google.android.material.tabs.TabLayout;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentCompanyAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clThirdPartyLayout;

  @NonNull
  public final ConstraintLayout cstlPhoneNum;

  /**
   * The type here follows this layout, not the id: the account login binding declares the same
   * cstl_trading_account_login id as a ConstraintLayout, so code shared between the two screens
   * cannot assume one class for it.
   */
  @NonNull
  public final LinearLayout cstlTradingAccountLogin;

  @NonNull
  public final CustomToolbar ctLoginPage;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivNumClear;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final LinearLayout llLoginPanel;

  /**
   * A Material components TabLayout; the layout's view under login_indicator must be that class or
   * a subclass.
   */
  @NonNull
  public final TabLayout loginIndicator;

  @NonNull
  public final RelativeLayout rlAccountNameLayout;

  @NonNull
  public final RelativeLayout rlAccountPasswordLayout;

  @NonNull
  public final RelativeLayout rlPhoneNumLayout;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvForgetPassword;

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
   * Private, so instances come only from bind after every argument has been checked for null. Many
   * adjacent parameters share a type, such as the run of TextViews, so a swapped order in the call
   * from bind would still compile; keep the two lists in step.
   */
  private PassportFragmentCompanyAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPasswordEye, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout clThirdPartyLayout, @NonNull ConstraintLayout cstlPhoneNum,
      @NonNull LinearLayout cstlTradingAccountLogin, @NonNull CustomToolbar ctLoginPage,
      @NonNull EditText etAccountName, @NonNull EditText etAccountPassword,
      @NonNull EditText etPhoneNum, @NonNull ImageView ivNameClear, @NonNull ImageView ivNumClear,
      @NonNull ImageView ivPasswordClear, @NonNull LinearLayout llAreaCode,
      @NonNull LinearLayout llLoginPanel, @NonNull TabLayout loginIndicator,
      @NonNull RelativeLayout rlAccountNameLayout, @NonNull RelativeLayout rlAccountPasswordLayout,
      @NonNull RelativeLayout rlPhoneNumLayout, @NonNull TextView tvAreaCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginBtn,
      @NonNull TextView tvLoginThirdParty, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvLoginTitleTip, @NonNull TextView tvProtocol, @NonNull TextView tvWeChat,
      @NonNull TextView tvWeiBo, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.cbPasswordEye = cbPasswordEye;
    this.cbProtocol = cbProtocol;
    this.clThirdPartyLayout = clThirdPartyLayout;
    this.cstlPhoneNum = cstlPhoneNum;
    this.cstlTradingAccountLogin = cstlTradingAccountLogin;
    this.ctLoginPage = ctLoginPage;
    this.etAccountName = etAccountName;
    this.etAccountPassword = etAccountPassword;
    this.etPhoneNum = etPhoneNum;
    this.ivNameClear = ivNameClear;
    this.ivNumClear = ivNumClear;
    this.ivPasswordClear = ivPasswordClear;
    this.llAreaCode = llAreaCode;
    this.llLoginPanel = llLoginPanel;
    this.loginIndicator = loginIndicator;
    this.rlAccountNameLayout = rlAccountNameLayout;
    this.rlAccountPasswordLayout = rlAccountPasswordLayout;
    this.rlPhoneNumLayout = rlPhoneNumLayout;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginThirdParty = tvLoginThirdParty;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitleTip = tvLoginTitleTip;
    this.tvProtocol = tvProtocol;
    this.tvWeChat = tvWeChat;
    this.tvWeiBo = tvWeiBo;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Returns the root exactly as bind received it, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PassportFragmentCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with null makes addView
   * throw a NullPointerException.
   */
  @NonNull
  public static PassportFragmentCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which the ConstraintLayout cast in bind needs; parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(IntResources.passport_fragment_company_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed bind can leave the root already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; children are found through
   * ViewBindings.findChildViewById, and the cast to ConstraintLayout comes only after all of them
   * are found.
   */
  @NonNull
  public static PassportFragmentCompanyAuthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // With cb_password_eye through ll_area_code present but ll_login_panel missing, the break
    // leaves id equal to ViewIds.ll_login_panel, so the message names ll_login_panel and the
    // remaining fourteen ids are never looked up.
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

      id = ViewIds.cstl_phone_num;
      ConstraintLayout cstlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (cstlPhoneNum == null) {
        break missingId;
      }

      // The result is assigned to LinearLayout, so a different view class under this id throws
      // ClassCastException here instead of being reported as a missing view.
      id = ViewIds.cstl_trading_account_login;
      LinearLayout cstlTradingAccountLogin = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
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

      // login_indicator must resolve to a TabLayout; as with every lookup here, a view of another
      // class fails with ClassCastException rather than the missing-view message.
      id = ViewIds.login_indicator;
      TabLayout loginIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loginIndicator == null) {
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

      id = ViewIds.rl_phone_num_layout;
      RelativeLayout rlPhoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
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

      // Reached only after all twenty-eight lookups returned non-null; the cast on rootView is the
      // last check and throws ClassCastException if the root is not a ConstraintLayout.
      return new PassportFragmentCompanyAuthBinding((ConstraintLayout) rootView, cbPasswordEye,
          cbProtocol, clThirdPartyLayout, cstlPhoneNum, cstlTradingAccountLogin, ctLoginPage,
          etAccountName, etAccountPassword, etPhoneNum, ivNameClear, ivNumClear, ivPasswordClear,
          llAreaCode, llLoginPanel, loginIndicator, rlAccountNameLayout, rlAccountPasswordLayout,
          rlPhoneNumLayout, tvAreaCode, tvForgetPassword, tvLoginBtn, tvLoginThirdParty,
          tvLoginTitle, tvLoginTitleTip, tvProtocol, tvWeChat, tvWeiBo, virtualStatusBar);
    }
    // getResourceName converts id to its package:type/entry form for the message and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced; the message, not the
    // exception type, tells which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
