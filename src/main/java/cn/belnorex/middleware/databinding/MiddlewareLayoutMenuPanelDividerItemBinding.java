/*
 * Binds a menu-panel divider item whose layout is a single TextView. bind null-checks and casts
 * the root, then stores it both as the root and as tvLineItem. Both inflate overloads create that
 * TextView and pass it through bind.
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

public final class MiddlewareLayoutMenuPanelDividerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLineItem;

  private MiddlewareLayoutMenuPanelDividerItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvLineItem) {
    this.rootView = rootView;
    this.tvLineItem = tvLineItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelDividerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a detached TextView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelDividerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the TextView itself. A true attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(LayoutIds.middlewareLayoutMenuPanelDividerItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelDividerItemBinding bind(@NonNull View rootView) {
    // An explicit null check gives the message "rootView". Any root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider has no children, so tvLineItem is the same object as rootView and changes
    // through either field affect the same view.
    TextView tvLineItem = (TextView) rootView;

    return new MiddlewareLayoutMenuPanelDividerItemBinding((TextView) rootView, tvLineItem);
  }
}
