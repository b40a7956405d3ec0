/*
 * Binds a layout consisting only of a BadgeTextView root, with no child fields and no id lookups.
 * Both inflate overloads funnel into bind, which just casts the root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import cn.belnorex.ui.core.badgeView.BadgeTextView;

public final class MiddlewareLayoutSimpleBadgeTextBinding implements ViewBinding {
  @NonNull
  private final BadgeTextView rootView;

  private MiddlewareLayoutSimpleBadgeTextBinding(@NonNull BadgeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BadgeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSimpleBadgeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSimpleBadgeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_simple_badge_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSimpleBadgeTextBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BadgeTextView fails here with ClassCastException.
    return new MiddlewareLayoutSimpleBadgeTextBinding((BadgeTextView) rootView);
  }
}
