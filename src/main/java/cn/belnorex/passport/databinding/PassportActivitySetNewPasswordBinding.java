/*
 * Wraps the set-new-password layout: a LinearLayout root, also exposed as llForgetPassword,
 * holding a FrameLayout container. bind checks the one child lookup and, if it succeeds, reuses
 * the root for the second field; if not, it throws an exception naming the missing id.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportActivitySetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llForgetPassword;

  private PassportActivitySetNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llForgetPassword) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llForgetPassword = llForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so the caller's flag decides it; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(IntResources.layoutSetNewPassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flContainer is looked up before the root cast, so a missing container is reported even
      // when the root is of the wrong type.
      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // No lookup: llForgetPassword and rootView are one object, so the two fields refer to the
      // same view.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      return new PassportActivitySetNewPasswordBinding((LinearLayout) rootView, flContainer,
          llForgetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
