/*
 * Binds the success-state layout, a LinearLayout root exposed both as rootView and as
 * llForgetPassword, with a FrameLayout child held in flContainer. Both inflate overloads end in
 * bind, which resolves the child, reuses the root for the second field, and throws a
 * NullPointerException naming the id when the child is absent.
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

public final class PassportActivitySuccessStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llForgetPassword;

  private PassportActivitySuccessStateBinding(@NonNull LinearLayout rootView,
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
  public static PassportActivitySuccessStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivitySuccessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view joins it solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(IntResources.layoutSuccessState, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivitySuccessStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, throwing ClassCastException otherwise; it
      // runs only after flContainer was found.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      return new PassportActivitySuccessStateBinding((LinearLayout) rootView, flContainer,
          llForgetPassword);
    }
    // id can only be ViewIds.flContainer at this point, since that is the sole lookup that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
