/*
 * Holds direct references to six child views of the account-bound screen layout, plus its
 * ConstraintLayout root. inflate builds the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it could not find. Once bind succeeds, none of the public final fields is null.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class PassportActivityAccountBindedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument.
   */
  private PassportActivityAccountBindedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull ImageView ivSuccess,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTip, @NonNull TextView tvConfirm,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.ivSuccess = ivSuccess;
    this.tvAccount = tvAccount;
    this.tvAccountTip = tvAccountTip;
    this.tvConfirm = tvConfirm;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityAccountBindedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityAccountBindedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and the parent only supplies layout params. If attachToParent is true, the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(IntResources.passportActivityAccountBinded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityAccountBindedBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding the id just looked up, so
    // the message below names the first missing view. For example, if ivSuccess is absent, the
    // lookups stop there and tvAccount is never searched.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = ViewIds.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tvAccountTip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PassportActivityAccountBindedBinding((ConstraintLayout) rootView, customToolBar,
          ivSuccess, tvAccount, tvAccountTip, tvConfirm, virtualStatusBar);
    }
    // Turns the numeric id into its package:type/name resource string so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
