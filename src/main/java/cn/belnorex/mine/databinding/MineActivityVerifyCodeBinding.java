/*
 * Gives typed access to the ten views of the layout inflated from LayoutIds.activityVerifyCode.
 * These are a toolbar, a code input with a clear icon and its surrounding RelativeLayout, four
 * text views, a plain divider view and a status bar. Both inflate overloads pass the inflated root
 * to bind. bind looks up the views in declaration order and stops at the first missing one,
 * throwing with its resource name. Otherwise it returns an instance whose public fields are all
 * non-null.
 */
package cn.belnorex.mine.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityVerifyCodeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root it gets to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final EditText etAccountVerificationCode;

  @NonNull
  public final ImageView ivVerificationCodeClear;

  /**
   * Bound as RelativeLayout; bind only checks that it exists and does not check whether
   * etAccountVerificationCode or ivVerificationCodeClear are inside it.
   */
  @NonNull
  public final RelativeLayout rlVerificationCodeLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvHadSendTip;

  @NonNull
  public final TextView tvReset;

  /**
   * Bound as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private constructor, so every instance has passed bind's null checks; arguments follow field
   * declaration order.
   */
  private MineActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull EditText etAccountVerificationCode,
      @NonNull ImageView ivVerificationCodeClear, @NonNull RelativeLayout rlVerificationCodeLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvConnection, @NonNull TextView tvHadSendTip,
      @NonNull TextView tvReset, @NonNull View vLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.etAccountVerificationCode = etAccountVerificationCode;
    this.ivVerificationCodeClear = ivVerificationCodeClear;
    this.rlVerificationCodeLayout = rlVerificationCodeLayout;
    this.tvConfirm = tvConfirm;
    this.tvConnection = tvConnection;
    this.tvHadSendTip = tvHadSendTip;
    this.tvReset = tvReset;
    this.vLine = vLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params while attach stays false, and the root is added manually
   * afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MineActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activityVerifyCode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Records the id being looked up; after a break it still holds the first view found missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null; if tvConfirm and vLine are both
      // absent, only tvConfirm is named because vLine is never looked up.
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.etAccountVerificationCode;
      EditText etAccountVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etAccountVerificationCode == null) {
        break missingId;
      }

      id = ViewIds.ivVerificationCodeClear;
      ImageView ivVerificationCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCodeClear == null) {
        break missingId;
      }

      id = ViewIds.rlVerificationCodeLayout;
      RelativeLayout rlVerificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVerificationCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvConnection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = ViewIds.tvHadSendTip;
      TextView tvHadSendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHadSendTip == null) {
        break missingId;
      }

      id = ViewIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all ten views
      // were found.
      return new MineActivityVerifyCodeBinding((ConstraintLayout) rootView, customToolBar,
          etAccountVerificationCode, ivVerificationCodeClear, rlVerificationCodeLayout, tvConfirm,
          tvConnection, tvHadSendTip, tvReset, vLine, virtualStatusBar);
    }
    // Reached only by a break; the resource name of the stored id makes the exception name the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
