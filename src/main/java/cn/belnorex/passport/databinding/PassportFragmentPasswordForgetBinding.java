/*
 * Gives typed access to a layout root and seven of its descendants: a toolbar, a phone edit field
 * with its clear icon and container, a suffix list, a confirm text and a status bar. Both inflate
 * overloads inflate the layout resource and pass the result to bind. bind resolves every id in
 * order and builds the instance only when all seven are present; otherwise it throws, naming the
 * first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctForgetPwdPage;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAccountClear;

  @NonNull
  public final RelativeLayout rlForgetPwdLayout;

  @NonNull
  public final RecyclerView rvSuffixes;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private PassportFragmentPasswordForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctForgetPwdPage, @NonNull EditText etPhone,
      @NonNull ImageView ivAccountClear, @NonNull RelativeLayout rlForgetPwdLayout,
      @NonNull RecyclerView rvSuffixes, @NonNull TextView tvConfirm,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctForgetPwdPage = ctForgetPwdPage;
    this.etPhone = etPhone;
    this.ivAccountClear = ivAccountClear;
    this.rlForgetPwdLayout = rlForgetPwdLayout;
    this.rvSuffixes = rvSuffixes;
    this.tvConfirm = tvConfirm;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachRoot stays false so the view is added at
    // most once, below.
    View root = inflater.inflate(IntResources.passport_fragment_password_forget, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentPasswordForgetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.ct_forget_pwd_page;
      // Because the lookup is generic, a view under this id that is not a CustomToolbar throws
      // ClassCastException on assignment instead of breaking out.
      CustomToolbar ctForgetPwdPage = ViewBindings.findChildViewById(rootView, id);
      if (ctForgetPwdPage == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_account_clear;
      ImageView ivAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClear == null) {
        break missingId;
      }

      id = ViewIds.rl_forget_pwd_layout;
      RelativeLayout rlForgetPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlForgetPwdLayout == null) {
        break missingId;
      }

      // These id constants also appear in other bindings, but each lookup searches only this root,
      // so layouts sharing them do not interfere.
      id = ViewIds.rv_suffixes;
      RecyclerView rvSuffixes = ViewBindings.findChildViewById(rootView, id);
      if (rvSuffixes == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even though every
      // child was found.
      return new PassportFragmentPasswordForgetBinding((ConstraintLayout) rootView,
          ctForgetPwdPage, etPhone, ivAccountClear, rlForgetPwdLayout, rvSuffixes, tvConfirm,
          virtualStatusBar);
    }
    // Resolves the numeric id to its full resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, not a dedicated binding
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
