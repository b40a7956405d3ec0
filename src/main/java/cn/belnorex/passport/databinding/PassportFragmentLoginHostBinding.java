/*
 * Binds the passport_fragment_login_host layout, whose root FrameLayout is itself the only bound
 * view, so fragmentHost and getRoot() return the same object.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources3.IntResources;

public final class PassportFragmentLoginHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHost;

  private PassportFragmentLoginHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHost) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportFragmentLoginHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportFragmentLoginHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand, so bind receives the layout's own root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(IntResources.passport_fragment_login_host, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportFragmentLoginHostBinding bind(@NonNull View rootView) {
    // Explicit check, because no child lookup exists to fail; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the host view, so a root of another class fails here with
    // ClassCastException.
    FrameLayout fragmentHost = (FrameLayout) rootView;

    return new PassportFragmentLoginHostBinding((FrameLayout) rootView, fragmentHost);
  }
}
