/*
 * Holds typed references to the views of the passport_fragment_login layout, so callers do not
 * have to look up ids again and again. A caller gets an instance in one of two ways: by inflating
 * the layout through one of the inflate overloads, or by handing an already inflated root to bind.
 * Both paths end in bind, which resolves every required id and passes the found views to the
 * private constructor. A NullPointerException naming the first id the tree lacks stops
 * construction, so a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.belnorex.captcha.widget.OneClickCaptchaView;

import app.resources3.IntResources;
import app.resources3.ViewIds;

/**
 * Every public field is final and set once by the constructor, so a binding always refers to the
 * tree it was built from; a new tree needs a new instance from bind or inflate.
 */
public final class PassportFragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OneClickCaptchaView captchaView;

  @NonNull
  public final CheckBox cbPasswordEye;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clThirdPartyLayout;

  @NonNull
  public final ConstraintLayout cstlPhoneNum;

  @NonNull
  public final ConstraintLayout cstlTradingAccountLogin;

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

  @NonNull
  public final RelativeLayout rlAccountNameLayout;

  @NonNull
  public final RelativeLayout rlAccountPasswordLayout;

  @NonNull
  public final RelativeLayout rlPhoneNumLayout;

  @NonNull
  public final RecyclerView rvSuffixes;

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
  public final TextView tvSwitchLoginType;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWeiBo;

  /**
   * Last of the 30 view fields and the last id bind looks up, so an instance existing at all means
   * every one of the 30 lookups succeeded.
   */
  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so bind is the only way to build an instance; it receives the 30 views in field
   * order, after bind has checked each one for null.
   */
  private PassportFragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneClickCaptchaView captchaView, @NonNull CheckBox cbPasswordEye,
      @NonNull CheckBox cbProtocol, @NonNull ConstraintLayout clThirdPartyLayout,
      @NonNull ConstraintLayout cstlPhoneNum, @NonNull ConstraintLayout cstlTradingAccountLogin,
      @NonNull CustomToolbar ctLoginPage, @NonNull EditText etAccountName,
      @NonNull EditText etAccountPassword, @NonNull EditText etPhoneNum,
      @NonNull ImageView ivNameClear, @NonNull ImageView ivNumClear,
      @NonNull ImageView ivPasswordClear, @NonNull LinearLayout llAreaCode,
      @NonNull LinearLayout llLoginPanel, @NonNull RelativeLayout rlAccountNameLayout,
      @NonNull RelativeLayout rlAccountPasswordLayout, @NonNull RelativeLayout rlPhoneNumLayout,
      @NonNull RecyclerView rvSuffixes, @NonNull TextView tvAreaCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginBtn,
      @NonNull TextView tvLoginThirdParty, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvLoginTitleTip, @NonNull TextView tvProtocol,
      @NonNull TextView tvSwitchLoginType, @NonNull TextView tvWeChat, @NonNull TextView tvWeiBo,
      @NonNull VirtualStatusBar virtualStatusBar) {
    // No validation happens here: the @NonNull promise on each field rests on the null checks bind
    // performs before calling.
    this.rootView = rootView;
    this.captchaView = captchaView;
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
    this.rlAccountNameLayout = rlAccountNameLayout;
    this.rlAccountPasswordLayout = rlAccountPasswordLayout;
    this.rlPhoneNumLayout = rlPhoneNumLayout;
    this.rvSuffixes = rvSuffixes;
    this.tvAreaCode = tvAreaCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginThirdParty = tvLoginThirdParty;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginTitleTip = tvLoginTitleTip;
    this.tvProtocol = tvProtocol;
    this.tvSwitchLoginType = tvSwitchLoginType;
    this.tvWeChat = tvWeChat;
    this.tvWeiBo = tvWeiBo;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received; when inflate was asked not to attach, the caller
    // must add this view to a parent itself.
    return rootView;
  }

  @NonNull
  public static PassportFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the view returned is the layout's own
    // root; with true, LayoutInflater.inflate would return the parent instead, and bind would
    // search the wrong view. The parent is still passed so the root's layout params are generated
    // from it.
    View root = inflater.inflate(IntResources.passport_fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so an inflated layout missing any required id throws from this
    // call.
    return bind(root);
  }

  /**
   * Resolves each id in turn with ViewBindings.findChildViewById, which searches the views below
   * rootView and returns null when the id is absent.
   */
  @NonNull
  public static PassportFragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The success path returns from inside the labeled block, so the code after it runs only after
    // a failed lookup has broken out. Example: if captchaView and cbPasswordEye are found but
    // cbProtocol is not, the break leaves id equal to ViewIds.cbProtocol, and the message names
    // that resource.
    missingId: {
      // Assigning id before each lookup is what makes the error name the right view. A lookup
      // moved above its assignment would report the previous id instead.
      id = ViewIds.captchaView;
      // findChildViewById is generic, so the result is cast to the variable's type. A view that
      // has this id but a different class fails with ClassCastException rather than taking the
      // missing-id path.
      OneClickCaptchaView captchaView = ViewBindings.findChildViewById(rootView, id);
      if (captchaView == null) {
        break missingId;
      }

      id = ViewIds.cbPasswordEye;
      CheckBox cbPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordEye == null) {
        break missingId;
      }

      id = ViewIds.cbProtocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = ViewIds.clThirdPartyLayout;
      ConstraintLayout clThirdPartyLayout = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPartyLayout == null) {
        break missingId;
      }

      id = ViewIds.cstlPhoneNum;
      ConstraintLayout cstlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (cstlPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.cstlTradingAccountLogin;
      ConstraintLayout cstlTradingAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (cstlTradingAccountLogin == null) {
        break missingId;
      }

      id = ViewIds.ctLoginPage;
      CustomToolbar ctLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (ctLoginPage == null) {
        break missingId;
      }

      id = ViewIds.etAccountName;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = ViewIds.etAccountPassword;
      EditText etAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAccountPassword == null) {
        break missingId;
      }

      id = ViewIds.etPhoneNum;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.ivNameClear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = ViewIds.ivNumClear;
      ImageView ivNumClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNumClear == null) {
        break missingId;
      }

      id = ViewIds.ivPasswordClear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = ViewIds.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = ViewIds.llLoginPanel;
      LinearLayout llLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPanel == null) {
        break missingId;
      }

      id = ViewIds.rlAccountNameLayout;
      RelativeLayout rlAccountNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountNameLayout == null) {
        break missingId;
      }

      id = ViewIds.rlAccountPasswordLayout;
      RelativeLayout rlAccountPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountPasswordLayout == null) {
        break missingId;
      }

      id = ViewIds.rlPhoneNumLayout;
      RelativeLayout rlPhoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumLayout == null) {
        break missingId;
      }

      // Lookups follow field order, so when several ids are missing, only the first one in this
      // sequence is reported.
      id = ViewIds.rvSuffixes;
      RecyclerView rvSuffixes = ViewBindings.findChildViewById(rootView, id);
      if (rvSuffixes == null) {
        break missingId;
      }

      id = ViewIds.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = ViewIds.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = ViewIds.tvLoginBtn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = ViewIds.tvLoginThirdParty;
      TextView tvLoginThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginThirdParty == null) {
        break missingId;
      }

      id = ViewIds.tvLoginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = ViewIds.tvLoginTitleTip;
      TextView tvLoginTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitleTip == null) {
        break missingId;
      }

      id = ViewIds.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = ViewIds.tvSwitchLoginType;
      TextView tvSwitchLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginType == null) {
        break missingId;
      }

      id = ViewIds.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      id = ViewIds.tvWeiBo;
      TextView tvWeiBo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiBo == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The cast requires the layout root
      // itself, not a child, to be a ConstraintLayout.
      return new PassportFragmentLoginBinding((ConstraintLayout) rootView, captchaView,
          cbPasswordEye, cbProtocol, clThirdPartyLayout, cstlPhoneNum, cstlTradingAccountLogin,
          ctLoginPage, etAccountName, etAccountPassword, etPhoneNum, ivNameClear, ivNumClear,
          ivPasswordClear, llAreaCode, llLoginPanel, rlAccountNameLayout, rlAccountPasswordLayout,
          rlPhoneNumLayout, rvSuffixes, tvAreaCode, tvForgetPassword, tvLoginBtn, tvLoginThirdParty,
          tvLoginTitle, tvLoginTitleTip, tvProtocol, tvSwitchLoginType, tvWeChat, tvWeiBo,
          virtualStatusBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that catch only other exception types will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
