/*
 * Binds the fingerprint verification layout to typed fields: a toolbar, a virtual status bar, a
 * round avatar image and three text views for account, login and touch id. inflate builds the
 * tree, and bind resolves the six children in a fixed order. It throws on the first one missing,
 * naming its resource. The private constructor means instances come only from bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.circularview.RoundImageView;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

public final class MiddlewareActivityFingerprintVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctFingerprintPage;

  /**
   * A RoundImageView from the UI core package; bind only checks that it exists and is of this
   * type.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTouchId;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MiddlewareActivityFingerprintVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctFingerprintPage, @NonNull RoundImageView ivAvatar,
      @NonNull TextView tvAccount, @NonNull TextView tvLogin, @NonNull TextView tvTouchId,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctFingerprintPage = ctFingerprintPage;
    this.ivAvatar = ivAvatar;
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
    this.tvTouchId = tvTouchId;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityFingerprintVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityFingerprintVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When true, the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.middlewareActivityFingerprintVerification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareActivityFingerprintVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Order is toolbar, avatar, account, login, touch id, then status bar. id is set before each
    // lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = ResourceIds.ctFingerprintPage;
      CustomToolbar ctFingerprintPage = ViewBindings.findChildViewById(rootView, id);
      if (ctFingerprintPage == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ResourceIds.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = ResourceIds.tvTouchId;
      TextView tvTouchId = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchId == null) {
        break missingId;
      }

      // The status bar is looked up last, so a layout missing several views reports the earliest
      // in this order, not this one.
      id = ResourceIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast unchecked to
      // ConstraintLayout.
      return new MiddlewareActivityFingerprintVerificationBinding((ConstraintLayout) rootView,
          ctFingerprintPage, ivAvatar, tvAccount, tvLogin, tvTouchId, virtualStatusBar);
    }
    // Converts the id into its full resource name, so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
