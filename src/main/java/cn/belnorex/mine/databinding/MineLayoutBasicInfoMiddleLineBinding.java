/*
 * Wraps a layout that is only a root View with no named children. bind does nothing but check for
 * null and keep that view, and the inflate overloads route through it like the other bindings in
 * this package.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res3.LayoutIds;

public final class MineLayoutBasicInfoMiddleLineBinding implements ViewBinding {
  @NonNull private final View rootView;

  private MineLayoutBasicInfoMiddleLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBasicInfoMiddleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBasicInfoMiddleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent is used only for layout params. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.mine_layout_basic_info_middle_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBasicInfoMiddleLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so a root of any View type is accepted.
    return new MineLayoutBasicInfoMiddleLineBinding(rootView);
  }
}
