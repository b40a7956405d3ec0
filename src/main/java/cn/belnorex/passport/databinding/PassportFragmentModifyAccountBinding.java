/*
 * Binds the views of the passport_fragment_modify_account layout into final fields, following the
 * same inflate-then-bind path as the login binding. Both inflate overloads end in bind, which
 * looks up the 18 required ids in field order and hands the views to the private constructor. The
 * first id missing from the inflated tree aborts construction with a NullPointerException naming
 * it. Once built, the binding holds only view references and does no further work.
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

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentModifyAccountBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind casts it to ConstraintLayout, so a layout with a
   * different root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmailContainer;

  @NonNull
  public final ConstraintLayout clPhoneContainer;

  /**
   * Typed LinearLayout here, while the login binding's field with this name is a ConstraintLayout.
   * Each binding's type follows its own layout, so code shared by both screens cannot treat the
   * two fields as the same type.
   */
  @NonNull
  public final LinearLayout cstlPhoneNum;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etPhoneAccount;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final RelativeLayout rlEmailAccountLayout;

  @NonNull
  public final RelativeLayout rlNewAccountLayout;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvEmailConfirm;

  @NonNull
  public final TextView tvPhoneConfirm;

  @NonNull
  public final TextView tvTypeEmailTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvTypeTitleHint;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Only bind calls this, after checking each of the 18 views for null; the arguments arrive in
   * field order and are stored as given.
   */
  private PassportFragmentModifyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmailContainer, @NonNull ConstraintLayout clPhoneContainer,
      @NonNull LinearLayout cstlPhoneNum, @NonNull CustomToolbar customToolBar,
      @NonNull EditText etEmailAccount, @NonNull EditText etPhoneAccount,
      @NonNull ImageView ivClearEmail, @NonNull ImageView ivClearPhone,
      @NonNull LinearLayout llAreaCode, @NonNull RelativeLayout rlEmailAccountLayout,
      @NonNull RelativeLayout rlNewAccountLayout, @NonNull TextView tvAreaCode,
      @NonNull TextView tvEmailConfirm, @NonNull TextView tvPhoneConfirm,
      @NonNull TextView tvTypeEmailTitle, @NonNull TextView tvTypeTitle,
      @NonNull TextView tvTypeTitleHint, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clEmailContainer = clEmailContainer;
    this.clPhoneContainer = clPhoneContainer;
    this.cstlPhoneNum = cstlPhoneNum;
    this.customToolBar = customToolBar;
    this.etEmailAccount = etEmailAccount;
    this.etPhoneAccount = etPhoneAccount;
    this.ivClearEmail = ivClearEmail;
    this.ivClearPhone = ivClearPhone;
    this.llAreaCode = llAreaCode;
    this.rlEmailAccountLayout = rlEmailAccountLayout;
    this.rlNewAccountLayout = rlNewAccountLayout;
    this.tvAreaCode = tvAreaCode;
    this.tvEmailConfirm = tvEmailConfirm;
    this.tvPhoneConfirm = tvPhoneConfirm;
    this.tvTypeEmailTitle = tvTypeEmailTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeTitleHint = tvTypeTitleHint;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received; callers add it to a parent themselves unless inflate
    // attached it.
    return rootView;
  }

  @NonNull
  public static PassportFragmentModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards, so the view handed to bind is the layout root
    // and not the parent; the parent still supplies layout params.
    View root = inflater.inflate(IntResources.passport_fragment_modify_account, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups live in bind, so a layout missing any required id throws from here.
    return bind(root);
  }

  @NonNull
  public static PassportFragmentModifyAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view just tried; the success path
    // returns inside the block. Example: if clEmailContainer and clPhoneContainer resolve but
    // cstlPhoneNum does not, the break leaves id equal to ViewIds.cstlPhoneNum.
    missingId: {
      id = ViewIds.clEmailContainer;
      ConstraintLayout clEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEmailContainer == null) {
        break missingId;
      }

      id = ViewIds.clPhoneContainer;
      ConstraintLayout clPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneContainer == null) {
        break missingId;
      }

      id = ViewIds.cstlPhoneNum;
      // The generic result is cast to LinearLayout, so a view with this id but another class fails
      // with ClassCastException instead of reaching the missing-id message.
      LinearLayout cstlPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (cstlPhoneNum == null) {
        break missingId;
      }

      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.etEmailAccount;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = ViewIds.etPhoneAccount;
      EditText etPhoneAccount = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneAccount == null) {
        break missingId;
      }

      id = ViewIds.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = ViewIds.ivClearPhone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = ViewIds.llAreaCode;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = ViewIds.rlEmailAccountLayout;
      RelativeLayout rlEmailAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailAccountLayout == null) {
        break missingId;
      }

      id = ViewIds.rlNewAccountLayout;
      RelativeLayout rlNewAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNewAccountLayout == null) {
        break missingId;
      }

      id = ViewIds.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = ViewIds.tvEmailConfirm;
      TextView tvEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvPhoneConfirm;
      TextView tvPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvTypeEmailTitle;
      TextView tvTypeEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeEmailTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTypeTitleHint;
      TextView tvTypeTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitleHint == null) {
        break missingId;
      }

      // Last of the 18 lookups; lookups follow field order, so when several ids are missing, only
      // the earliest one in this sequence is reported.
      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only once all 18 lookups succeed, and the cast requires the layout root itself to
      // be a ConstraintLayout.
      return new PassportFragmentModifyAccountBinding((ConstraintLayout) rootView, clEmailContainer,
          clPhoneContainer, cstlPhoneNum, customToolBar, etEmailAccount, etPhoneAccount,
          ivClearEmail, ivClearPhone, llAreaCode, rlEmailAccountLayout, rlNewAccountLayout,
          tvAreaCode, tvEmailConfirm, tvPhoneConfirm, tvTypeEmailTitle, tvTypeTitle, tvTypeTitleHint,
          virtualStatusBar);
    }
    // Converts the numeric id into its resource name for the message; this throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so handlers for other exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
