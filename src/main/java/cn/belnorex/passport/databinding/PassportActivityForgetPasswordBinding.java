/*
 * Binds the forget-password screen layout. Its LinearLayout root is also exposed as
 * llForgetPassword, and it contains a FragmentContainerView. bind takes the root, either from
 * inflate or from the caller, and looks up the container by id, throwing an error that names that
 * id if it is absent.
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

public final class PassportActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as the root returned by getRoot, not a child view.
   */
  @NonNull
  public final LinearLayout llForgetPassword;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private PassportActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llForgetPassword, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.llForgetPassword = llForgetPassword;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root that bind casts.
    View root = inflater.inflate(IntResources.passportActivityForgetPassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so no id lookup is needed for it. The cast throws
      // ClassCastException if the root is another type.
      LinearLayout llForgetPassword = (LinearLayout) rootView;

      // Only the fragment container is searched, so it is the only id the error below can name.
      id = ViewIds.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new PassportActivityForgetPasswordBinding((LinearLayout) rootView, llForgetPassword,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
