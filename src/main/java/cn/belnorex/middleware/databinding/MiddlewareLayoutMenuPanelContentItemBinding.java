/*
 * Binds a menu-panel content item whose layout is one TextView. bind null-checks and casts the
 * root, then exposes that same view both through getRoot and through tvContentItem. inflate
 * creates the TextView and routes it through bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutMenuPanelContentItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContentItem;

  private MiddlewareLayoutMenuPanelContentItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvContentItem) {
    this.rootView = rootView;
    this.tvContentItem = tvContentItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned TextView is detached and has no
    // container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView rather than the parent. When attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.middlewareLayoutMenuPanelContentItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelContentItemBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the message "rootView". A non-TextView root throws
    // ClassCastException at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the content view, so tvContentItem and rootView
    // are the same object.
    TextView tvContentItem = (TextView) rootView;

    return new MiddlewareLayoutMenuPanelContentItemBinding((TextView) rootView, tvContentItem);
  }
}
