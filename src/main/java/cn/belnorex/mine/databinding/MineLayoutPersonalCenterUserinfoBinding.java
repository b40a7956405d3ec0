/*
 * Binds the personal-centre user-info header: a FrameLayout root containing a logged-in
 * ConstraintLayout, a not-logged-in LinearLayout, the user photo in a RoundImageView, and several
 * text and icon views. All nine children are resolved in bind before construction, so every public
 * field is non-null once an instance exists. Inflating and binding an existing view both end in
 * bind, and getRoot hands back the FrameLayout it was given.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutPersonalCenterUserinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ImageView ivCopyIcon;

  @NonNull
  public final ImageView ivLoginArrow;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final TextView tvAccountNameOrLoginTip;

  @NonNull
  public final TextView tvLoginAndRegister;

  @NonNull
  public final TextView tvSecurityAccount;

  /**
   * Must be a LinearLayout in the layout for the implicit cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout viewUserPhoto;

  private MineLayoutPersonalCenterUserinfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clLogin, @NonNull ImageView ivCopyIcon,
      @NonNull ImageView ivLoginArrow, @NonNull RoundImageView ivUserPhoto,
      @NonNull LinearLayout llNoLogin, @NonNull TextView tvAccountNameOrLoginTip,
      @NonNull TextView tvLoginAndRegister, @NonNull TextView tvSecurityAccount,
      @NonNull LinearLayout viewUserPhoto) {
    this.rootView = rootView;
    this.clLogin = clLogin;
    this.ivCopyIcon = ivCopyIcon;
    this.ivLoginArrow = ivLoginArrow;
    this.ivUserPhoto = ivUserPhoto;
    this.llNoLogin = llNoLogin;
    this.tvAccountNameOrLoginTip = tvAccountNameOrLoginTip;
    this.tvLoginAndRegister = tvLoginAndRegister;
    this.tvSecurityAccount = tvSecurityAccount;
    this.viewUserPhoto = viewUserPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutPersonalCenterUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutPersonalCenterUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With false, the inflater returns the inflated root
    // that bind casts, and the optional addView comes afterwards. A true attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(LayoutIds.mine_layout_personal_center_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutPersonalCenterUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in field order. If cl_login is found but iv_copy_icon and ll_no_login
    // are both absent, the break happens at iv_copy_icon and only that name reaches the message.
    missingId: {
      id = ViewIds.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = ViewIds.iv_copy_icon;
      ImageView ivCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_login_arrow;
      ImageView ivLoginArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_user_photo;
      // The generic lookup is cast to RoundImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view path.
      RoundImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = ViewIds.ll_no_login;
      LinearLayout llNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNoLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_account_name_or_login_tip;
      TextView tvAccountNameOrLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNameOrLoginTip == null) {
        break missingId;
      }

      id = ViewIds.tv_login_and_register;
      TextView tvLoginAndRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAndRegister == null) {
        break missingId;
      }

      id = ViewIds.tv_security_account;
      TextView tvSecurityAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityAccount == null) {
        break missingId;
      }

      id = ViewIds.view_user_photo;
      LinearLayout viewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPhoto == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. Any other root type throws ClassCastException after
      // all nine lookups succeeded.
      return new MineLayoutPersonalCenterUserinfoBinding((FrameLayout) rootView, clLogin,
          ivCopyIcon, ivLoginArrow, ivUserPhoto, llNoLogin, tvAccountNameOrLoginTip,
          tvLoginAndRegister, tvSecurityAccount, viewUserPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
