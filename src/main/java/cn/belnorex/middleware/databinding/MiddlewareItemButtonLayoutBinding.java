/*
 * Binds a button-style item made of an icon and a title under a LinearLayout root. inflate reads
 * the layout and passes the root to bind. bind looks up the icon first and then the title. It
 * returns a binding only when both exist, and otherwise throws a NullPointerException that names
 * the first missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareItemButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavIcon;

  /**
   * Typed as AppCompatTextView, so the view under tv_nav_title must be that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final AppCompatTextView tvNavTitle;

  private MiddlewareItemButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNavIcon, @NonNull AppCompatTextView tvNavTitle) {
    this.rootView = rootView;
    this.ivNavIcon = ivNavIcon;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareItemButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareItemButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_item_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareItemButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if iv_nav_icon is absent the message names it and
    // tv_nav_title is never searched.
    missingId: {
      id = ResourceIds.iv_nav_icon;
      ImageView ivNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_nav_title;
      AppCompatTextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new MiddlewareItemButtonLayoutBinding((LinearLayout) rootView, ivNavIcon, tvNavTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
