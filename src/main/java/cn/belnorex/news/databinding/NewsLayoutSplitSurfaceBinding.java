/*
 * Binds the split-surface layout, whose root is a plain View with no children. Both inflate
 * overloads end in bind, which only checks the root for null and then exposes it under two names.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.strings.LayoutIdConstants;

public final class NewsLayoutSplitSurfaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final View viewSplitSurface;

  private NewsLayoutSplitSurfaceBinding(@NonNull View rootView, @NonNull View viewSplitSurface) {
    this.rootView = rootView;
    this.viewSplitSurface = viewSplitSurface;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutSplitSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutSplitSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdConstants.news_layout_split_surface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutSplitSurfaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the split surface, so no child lookup happens and no id can be missing.
    // Any View type is accepted, since nothing is cast.
    View viewSplitSurface = rootView;

    return new NewsLayoutSplitSurfaceBinding(rootView, viewSplitSurface);
  }
}
