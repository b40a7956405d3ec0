/*
 * Wraps the modify-password layout, a LinearLayout root holding a fragment container, and hands
 * back typed references to both. inflate creates the view tree and bind validates it, so a missing
 * required child ends in a NullPointerException rather than a partly filled binding.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private PassportActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.layoutModifyPassword, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the one-argument
    // inflate passes null with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llContainer is the root itself, so it needs no lookup and cannot be missing; the cast
      // throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = ViewIds.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new PassportActivityModifyPasswordBinding((LinearLayout) rootView, llContainer,
          navHostFragment);
    }
    // Reached only through break missingId, so id here is the navHostFragment id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
