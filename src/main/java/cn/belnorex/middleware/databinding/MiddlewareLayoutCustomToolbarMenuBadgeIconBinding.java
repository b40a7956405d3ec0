/*
 * Wraps the badge icon layout, whose root view is itself a BadgeImageView, so callers get that
 * view already typed. Both inflate overloads end in bind, which checks for null and casts the
 * root; there are no child views to look up.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

import cn.belnorex.ui.core.badgeView.BadgeImageView;

public final class MiddlewareLayoutCustomToolbarMenuBadgeIconBinding implements ViewBinding {
  @NonNull
  private final BadgeImageView rootView;

  private MiddlewareLayoutCustomToolbarMenuBadgeIconBinding(@NonNull BadgeImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BadgeImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutCustomToolbarMenuBadgeIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutCustomToolbarMenuBadgeIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below.
    View root = inflater.inflate(ResourceIds2.middleware_layout_custom_toolbar_menu_badge_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutCustomToolbarMenuBadgeIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a BadgeImageView.
    return new MiddlewareLayoutCustomToolbarMenuBadgeIconBinding((BadgeImageView) rootView);
  }
}
