/*
 * Binds the scan layout, whose root FrameLayout doubles as the scan container, so no child lookup
 * is needed. inflate builds the tree and bind just wraps it.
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

public final class PassportActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flScanContainer;

  private PassportActivityScanBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flScanContainer) {
    this.rootView = rootView;
    this.flScanContainer = flScanContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IntResources.layoutScan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportActivityScanBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is bind's only validation; a null root fails here
    // with the message rootView rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and flScanContainer are the same object, so both fields point at one FrameLayout, and a
    // root of another type throws ClassCastException.
    FrameLayout flScanContainer = (FrameLayout) rootView;
    return new PassportActivityScanBinding((FrameLayout) rootView, flScanContainer);
  }
}
