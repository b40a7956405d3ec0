/*
 * Builds a typed holder for the views of the passport_fragment_modify_open_email layout. Callers
 * either inflate that layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each required child by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. On success every public
 * field refers to a view inside the tree returned by getRoot, and because the fields are final the
 * holder never changes after construction.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances exist only through bind, since the constructor is private, and each field is set
 * exactly once there.
 */
public final class PassportFragmentModifyOpenEmailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the ConstraintLayout type that the
   * cast in bind guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneContainer;

  @NonNull
  public final LinearLayout cstlEmailNum;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final RelativeLayout rlNewAccountLayout;

  @NonNull
  public final TextView tvEmailConfirm;

  @NonNull
  public final TextView tvEmailOld;

  @NonNull
  public final TextView tvEmailOldTitle;

  @NonNull
  public final TextView tvPhoneNewTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Stores views that bind has already checked as non-null; it does no lookups or checks of its
   * own.
   */
  private PassportFragmentModifyOpenEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneContainer, @NonNull LinearLayout cstlEmailNum,
      @NonNull CustomToolbar customToolBar, @NonNull EditText etEmailAccount,
      @NonNull ImageView ivClearEmail, @NonNull RelativeLayout rlNewAccountLayout,
      @NonNull TextView tvEmailConfirm, @NonNull TextView tvEmailOld,
      @NonNull TextView tvEmailOldTitle, @NonNull TextView tvPhoneNewTitle,
      @NonNull View vDividerLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clPhoneContainer = clPhoneContainer;
    this.cstlEmailNum = cstlEmailNum;
    this.customToolBar = customToolBar;
    this.etEmailAccount = etEmailAccount;
    this.ivClearEmail = ivClearEmail;
    this.rlNewAccountLayout = rlNewAccountLayout;
    this.tvEmailConfirm = tvEmailConfirm;
    this.tvEmailOld = tvEmailOld;
    this.tvEmailOldTitle = tvEmailOldTitle;
    this.tvPhoneNewTitle = tvPhoneNewTitle;
    this.vDividerLine = vDividerLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static PassportFragmentModifyOpenEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentModifyOpenEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the adding to the step below; parent may be null here.
    View root = inflater.inflate(IntResources.passport_fragment_modify_open_email, parent, false);
    // If attachToParent is true and parent is null, addView fails, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all twelve ids, whether inflated here or elsewhere; the
   * root itself must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static PassportFragmentModifyOpenEmailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so when a check breaks out of this block id still holds
    // the id that was not found. For example, if et_email_account is absent, the first three
    // lookups pass and the exception names et_email_account.
    missingId: {
      id = ViewIds.cl_phone_container;
      // The found view is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      ConstraintLayout clPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneContainer == null) {
        break missingId;
      }

      id = ViewIds.cstl_email_num;
      LinearLayout cstlEmailNum = ViewBindings.findChildViewById(rootView, id);
      if (cstlEmailNum == null) {
        break missingId;
      }

      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.et_email_account;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_email;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = ViewIds.rl_new_account_layout;
      RelativeLayout rlNewAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNewAccountLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_email_confirm;
      TextView tvEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_email_old;
      TextView tvEmailOld = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOld == null) {
        break missingId;
      }

      id = ViewIds.tv_email_old_title;
      TextView tvEmailOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOldTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_new_title;
      TextView tvPhoneNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNewTitle == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new PassportFragmentModifyOpenEmailBinding((ConstraintLayout) rootView,
          clPhoneContainer, cstlEmailNum, customToolBar, etEmailAccount, ivClearEmail,
          rlNewAccountLayout, tvEmailConfirm, tvEmailOld, tvEmailOldTitle, tvPhoneNewTitle,
          vDividerLine, virtualStatusBar);
    }
    // getResourceName returns the full package:type/entry form of the id, and that form is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
