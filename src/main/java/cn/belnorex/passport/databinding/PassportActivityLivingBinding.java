/*
 * Wraps the living screen layout, whose FrameLayout root is the only view it exposes. bind does no
 * id lookups: it rejects a null root and casts it, so the container field and getRoot return the
 * same view.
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

public final class PassportActivityLivingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLivingContainer;

  private PassportActivityLivingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLivingContainer) {
    this.rootView = rootView;
    this.flLivingContainer = flLivingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.passportActivityLiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityLivingBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout flLivingContainer = (FrameLayout) rootView;

    return new PassportActivityLivingBinding((FrameLayout) rootView, flLivingContainer);
  }
}
