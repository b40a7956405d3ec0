/*
 * Binds the modify-open-email screen layout: a ConstraintLayout root containing one
 * FragmentContainerView. inflate builds the views, and bind resolves the container by id. The
 * result is either a binding with both fields non-null or a NullPointerException naming the
 * missing id.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportActivityModifyOpenEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private PassportActivityModifyOpenEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityModifyOpenEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityModifyOpenEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root, which bind casts. The parent
    // only lends layout params.
    View root = inflater.inflate(IntResources.passportActivityModifyOpenEmail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityModifyOpenEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null lookup breaks out of the block and skips construction entirely.
      id = ViewIds.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PassportActivityModifyOpenEmailBinding((ConstraintLayout) rootView,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
