/*
 * Binds a menu-dialog item whose whole layout is a single TextView. bind takes that root, casts it
 * and stores it twice: once as the root and once as tvTitle. A null root is rejected with a
 * NullPointerException, and a root that is not a TextView fails the cast.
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

public final class MiddlewareLayoutMenuDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private MiddlewareLayoutMenuDialogItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned TextView is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutMenuDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the TextView itself rather than the parent. When attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.middlewareLayoutMenuDialogItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutMenuDialogItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message "rootView" instead of
    // letting the cast proceed on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so tvTitle and rootView refer to the same object,
    // and changes through either field affect the same view.
    TextView tvTitle = (TextView) rootView;

    return new MiddlewareLayoutMenuDialogItemBinding((TextView) rootView, tvTitle);
  }
}
