/*
 * Binds the identity-check layout: a toolbar, an id-number text field with its clear icon and
 * surrounding RelativeLayout, a confirm TextView and a status-bar view, all under a
 * ConstraintLayout root. Either inflate overload produces the root and passes it to bind, which
 * resolves the six children in order and throws naming the first one it cannot find. Once built,
 * the instance only hands out these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportFragmentVerificationIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctVerificationIdentityPage;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final ImageView ivIdNumberClear;

  @NonNull
  public final RelativeLayout rlVerificationIdentityLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Only bind calls this, and only after all six lookups succeed.
   */
  private PassportFragmentVerificationIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctVerificationIdentityPage, @NonNull EditText etIdNumber,
      @NonNull ImageView ivIdNumberClear, @NonNull RelativeLayout rlVerificationIdentityLayout,
      @NonNull TextView tvConfirm, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctVerificationIdentityPage = ctVerificationIdentityPage;
    this.etIdNumber = etIdNumber;
    this.ivIdNumberClear = ivIdNumberClear;
    this.rlVerificationIdentityLayout = rlVerificationIdentityLayout;
    this.tvConfirm = tvConfirm;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentVerificationIdentityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the returned root carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentVerificationIdentityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attaching is handled separately
    // below.
    View root = inflater.inflate(IntResources.passport_fragment_verification_identity, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that holds all six ids; there is no partial result.
   */
  @NonNull
  public static PassportFragmentVerificationIdentityBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id still holding the id that failed.
    missingId: {
      // If only et_id_number is missing, this first lookup succeeds, the next sets id to
      // ViewIds.et_id_number and breaks, and the message names that resource.
      id = ViewIds.ct_verification_identity_page;
      CustomToolbar ctVerificationIdentityPage = ViewBindings.findChildViewById(rootView, id);
      if (ctVerificationIdentityPage == null) {
        break missingId;
      }

      id = ViewIds.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_id_number_clear;
      ImageView ivIdNumberClear = ViewBindings.findChildViewById(rootView, id);
      if (ivIdNumberClear == null) {
        break missingId;
      }

      id = ViewIds.rl_verification_identity_layout;
      RelativeLayout rlVerificationIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVerificationIdentityLayout == null) {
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

      // The cast of the root comes last, so a wrong root type surfaces as ClassCastException only
      // after all children are found.
      return new PassportFragmentVerificationIdentityBinding((ConstraintLayout) rootView,
          ctVerificationIdentityPage, etIdNumber, ivIdNumberClear, rlVerificationIdentityLayout,
          tvConfirm, virtualStatusBar);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
