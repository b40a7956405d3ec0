/*
 * Wraps a layout whose root is a single CheckBox and gives typed access to it. Each inflate
 * overload passes its inflated root to bind. bind casts that root and stores it twice, as the root
 * and as cbArgumentFilterItem. Because no child is searched for, the only way binding can fail is
 * a root of the wrong type.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutMultipleChoiceItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox cbArgumentFilterItem;

  /**
   * Both parameters receive the same CheckBox from bind.
   */
  private MiddlewareLayoutMultipleChoiceItemBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox cbArgumentFilterItem) {
    this.rootView = rootView;
    this.cbArgumentFilterItem = cbArgumentFilterItem;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutMultipleChoiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is inflated without container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutMultipleChoiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one return path. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(LayoutIds.middlewareLayoutMultipleChoiceItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutMultipleChoiceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails here with ClassCastException, before any binding is
    // built.
    CheckBox cbArgumentFilterItem = (CheckBox) rootView;

    return new MiddlewareLayoutMultipleChoiceItemBinding((CheckBox) rootView,
        cbArgumentFilterItem);
  }
}
