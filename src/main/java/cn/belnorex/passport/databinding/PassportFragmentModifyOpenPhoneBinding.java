/*
 * Ties the passport_fragment_modify_open_phone layout to fifteen typed, final view fields. Both
 * inflate overloads lead into bind, which can also be called on its own with a root inflated
 * elsewhere. bind resolves the children one by one in declaration order, then either builds the
 * holder or throws, naming the first id it could not find. Construction happens only after every
 * lookup succeeds, so a caller holding an instance can use any field without null checks.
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
 * One instance per bound root; it holds view references only and keeps no other state.
 */
public final class PassportFragmentModifyOpenPhoneBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneContainer;

  @NonNull
  public final LinearLayout cstlPhoneNum;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final EditText etPhoneAccount;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final RelativeLayout rlNewAccountLayout;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvPhoneConfirm;

  @NonNull
  public final TextView tvPhoneNewTitle;

  @NonNull
  public final TextView tvPhoneOld;

  @NonNull
  public final TextView tvPhoneOldTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Parameter order matches the argument list in bind. A view added to the layout needs a field, a
   * parameter here, a lookup in bind and a slot in that call, all kept in the same order.
   */
  private PassportFragmentModifyOpenPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhoneContainer, @NonNull LinearLayout cstlPhoneNum,
      @NonNull CustomToolbar customToolBar, @NonNull EditText etPhoneAccount,
      @NonNull ImageView ivClearPhone, @NonNull LinearLayout llAreaCode,
      @NonNull RelativeLayout rlNewAccountLayout, @NonNull TextView tvAreaCode,
      @NonNull TextView tvPhoneConfirm, @NonNull TextView tvPhoneNewTitle,
      @NonNull TextView tvPhoneOld, @NonNull TextView tvPhoneOldTitle, @NonNull TextView tvTips,
      @NonNull View vDividerLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clPhoneContainer = clPhoneContainer;
    this.cstlPhoneNum = cstlPhoneNum;
    this.customToolBar = customToolBar;
    this.etPhoneAccount = etPhoneAccount;
    this.ivClearPhone = ivClearPhone;
    this.llAreaCode = llAreaCode;
    this.rlNewAccountLayout = rlNewAccountLayout;
    this.tvAreaCode = tvAreaCode;
    this.tvPhoneConfirm = tvPhoneConfirm;
    this.tvPhoneNewTitle = tvPhoneNewTitle;
    this.tvPhoneOld = tvPhoneOld;
    this.tvPhoneOldTitle = tvPhoneOldTitle;
    this.tvTips = tvTips;
    this.vDividerLine = vDividerLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Returns the root given to bind, which is the view that inflate produced or added to parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static PassportFragmentModifyOpenPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentModifyOpenPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so bind always receives
    // the layout's own root; with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(IntResources.passport_fragment_modify_open_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from cl_phone_container through virtual_status_bar. Only the first failure is
   * reported, so if several views are missing they surface one at a time as each is restored.
   */
  @NonNull
  public static PassportFragmentModifyOpenPhoneBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; on success the
    // return inside the block skips it.
    missingId: {
      id = ViewIds.cl_phone_container;
      ConstraintLayout clPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneContainer == null) {
        break missingId;
      }

      id = ViewIds.cstl_phone_num;
      LinearLayout cstlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (cstlPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.et_phone_account;
      // Example: if et_phone_account is missing, id holds et_phone_account when the break runs,
      // and the message names it even if later views are also missing.
      EditText etPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAccount == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = ViewIds.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = ViewIds.rl_new_account_layout;
      RelativeLayout rlNewAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNewAccountLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_confirm;
      TextView tvPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_new_title;
      TextView tvPhoneNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNewTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_old;
      TextView tvPhoneOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOld == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_old_title;
      TextView tvPhoneOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOldTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      // Last of the fifteen checks; after it, only the cast of rootView can still fail.
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      return new PassportFragmentModifyOpenPhoneBinding((ConstraintLayout) rootView,
          clPhoneContainer, cstlPhoneNum, customToolBar, etPhoneAccount, ivClearPhone, llAreaCode,
          rlNewAccountLayout, tvAreaCode, tvPhoneConfirm, tvPhoneNewTitle, tvPhoneOld,
          tvPhoneOldTitle, tvTips, vDividerLine, virtualStatusBar);
    }
    // The name is read from the root's own resources, so the id must be defined there for the
    // message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
