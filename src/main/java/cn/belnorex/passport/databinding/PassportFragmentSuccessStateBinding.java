/*
 * Binds the success-state layout to seven typed children under a ConstraintLayout root. inflate
 * builds the tree from IntResources.O and passes its root to bind. bind looks up the toolbar,
 * success image, four text views and the status bar in a fixed order. It throws a
 * NullPointerException naming the first missing one; if none are missing, it builds the binding
 * through the private constructor.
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

import app.resources3.ViewIds;
import app.resources3.IntResources;

public final class PassportFragmentSuccessStateBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctVerificationIdentityPage;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmailSuccessTip;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvUnReceiveEmail;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so every instance comes from bind with all seven children already checked for null.
   */
  private PassportFragmentSuccessStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctVerificationIdentityPage, @NonNull ImageView ivSuccess,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmailSuccessTip,
      @NonNull TextView tvSuccessTip, @NonNull TextView tvUnReceiveEmail,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctVerificationIdentityPage = ctVerificationIdentityPage;
    this.ivSuccess = ivSuccess;
    this.tvConfirm = tvConfirm;
    this.tvEmailSuccessTip = tvEmailSuccessTip;
    this.tvSuccessTip = tvSuccessTip;
    this.tvUnReceiveEmail = tvUnReceiveEmail;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentSuccessStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards only when asked, so the layout root,
   * not the parent, goes to bind.
   */
  @NonNull
  public static PassportFragmentSuccessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.O, parent, false);
    // No null check guards parent, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentSuccessStateBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the error path report exactly which view was absent. For
    // example, if the toolbar, image and confirm text exist but tvEmailSuccessTip does not, the
    // block exits with id equal to ViewIds.A1.
    missingId: {
      id = ViewIds.M;
      CustomToolbar ctVerificationIdentityPage = ViewBindings.findChildViewById(rootView, id);
      if (ctVerificationIdentityPage == null) {
        break missingId;
      }

      id = ViewIds.F0;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = ViewIds.u1;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.A1;
      TextView tvEmailSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSuccessTip == null) {
        break missingId;
      }

      id = ViewIds.n2;
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = ViewIds.x2;
      TextView tvUnReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReceiveEmail == null) {
        break missingId;
      }

      // The status bar is looked up with ViewIds.F2, the same constant the other passport bindings
      // here use.
      id = ViewIds.F2;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PassportFragmentSuccessStateBinding((ConstraintLayout) rootView,
          ctVerificationIdentityPage, ivSuccess, tvConfirm, tvEmailSuccessTip, tvSuccessTip,
          tvUnReceiveEmail, virtualStatusBar);
    }
    // The name lookup runs only on the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
