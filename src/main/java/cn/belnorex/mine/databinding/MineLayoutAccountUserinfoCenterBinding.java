/*
 * Binds the account user info header. inflate builds the layout from
 * LayoutIds.layoutAccountUserinfoCenter, then bind finds six required children and wraps them with
 * the ConstraintLayout root. The children include a RoundImageView, a YYAutoScaleTextView and a
 * LinearLayout. Because the lookups are typed, the layout must use those classes or their
 * subclasses under each id. An instance exists only after every lookup has succeeded, so no field
 * is ever null.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.ui.core.circularview.RoundImageView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutAccountUserinfoCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopyIcon;

  @NonNull
  public final ImageView ivSwitchAcc;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final YYAutoScaleTextView tvAccountName;

  @NonNull
  public final TextView tvSecurityAccount;

  @NonNull
  public final LinearLayout viewUserPhoto;

  private MineLayoutAccountUserinfoCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopyIcon, @NonNull ImageView ivSwitchAcc,
      @NonNull RoundImageView ivUserPhoto, @NonNull YYAutoScaleTextView tvAccountName,
      @NonNull TextView tvSecurityAccount, @NonNull LinearLayout viewUserPhoto) {
    this.rootView = rootView;
    this.ivCopyIcon = ivCopyIcon;
    this.ivSwitchAcc = ivSwitchAcc;
    this.ivUserPhoto = ivUserPhoto;
    this.tvAccountName = tvAccountName;
    this.tvSecurityAccount = tvSecurityAccount;
    this.viewUserPhoto = viewUserPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutAccountUserinfoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutAccountUserinfoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. A given parent only shapes layout params until
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutAccountUserinfoCenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutAccountUserinfoCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.ivCopyIcon;
      ImageView ivCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSwitchAcc;
      ImageView ivSwitchAcc = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAcc == null) {
        break missingId;
      }

      // If the view under ivUserPhoto is not a RoundImageView, the assignment's implicit cast
      // throws ClassCastException instead of reporting the view as missing.
      id = ViewIds.ivUserPhoto;
      RoundImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvAccountName;
      YYAutoScaleTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = ViewIds.tvSecurityAccount;
      TextView tvSecurityAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityAccount == null) {
        break missingId;
      }

      // This is the last check. When all six children are present the break is never taken, and
      // the code after the block is skipped.
      id = ViewIds.viewUserPhoto;
      LinearLayout viewUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewUserPhoto == null) {
        break missingId;
      }

      return new MineLayoutAccountUserinfoCenterBinding((ConstraintLayout) rootView, ivCopyIcon,
          ivSwitchAcc, ivUserPhoto, tvAccountName, tvSecurityAccount, viewUserPhoto);
    }
    // Reached only by a break. The message carries the resource name of the first missing id,
    // tried in the order ivCopyIcon, ivSwitchAcc, ivUserPhoto, tvAccountName, tvSecurityAccount,
    // viewUserPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
