/*
 * Binds a layout that is a single BulletinLayout, so the root and blBulletinLayout are one object
 * reached under two names. bind needs no ids: it rejects null, casts the view and wraps it.
 * inflate produces the view first and then calls bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import cn.belnorex.middleware.widget.BulletinLayout;

public final class MiddlewareLayoutBulletinItemBinding implements ViewBinding {
  @NonNull
  private final BulletinLayout rootView;

  @NonNull
  public final BulletinLayout blBulletinLayout;

  private MiddlewareLayoutBulletinItemBinding(@NonNull BulletinLayout rootView,
      @NonNull BulletinLayout blBulletinLayout) {
    this.rootView = rootView;
    this.blBulletinLayout = blBulletinLayout;
  }

  @Override
  @NonNull
  public BulletinLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutBulletinItemBinding bind(@NonNull View rootView) {
    // Without this check a null would become the binding's root and field, because casting null
    // does not throw. The NullPointerException names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a BulletinLayout fails here with ClassCastException, before the binding
    // is constructed.
    BulletinLayout blBulletinLayout = (BulletinLayout) rootView;

    return new MiddlewareLayoutBulletinItemBinding((BulletinLayout) rootView, blBulletinLayout);
  }

  @NonNull
  public static MiddlewareLayoutBulletinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutBulletinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and in that case it must
    // be non-null for addView.
    View root = inflater.inflate(LayoutIds.middleware_layout_bulletin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
