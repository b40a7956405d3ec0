/*
 * Wraps the personal center option item layout, whose root is itself the
 * PersonalCenterOptionItemLayout. The binding therefore has no child fields, and getRoot is its
 * only view access. inflate creates the view and bind casts it.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.middleware.widget.PersonalCenterOptionItemLayout;

import app.res3.LayoutIds;

public final class MineLayotItemPersonalCenterOptionBinding implements ViewBinding {
  @NonNull
  private final PersonalCenterOptionItemLayout rootView;

  private MineLayotItemPersonalCenterOptionBinding(
      @NonNull PersonalCenterOptionItemLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PersonalCenterOptionItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayotItemPersonalCenterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayotItemPersonalCenterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutItemPersonalCenterOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayotItemPersonalCenterOptionBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only null guard. Without it, a null root
    // would pass the cast below, since casting null succeeds, and yield a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineLayotItemPersonalCenterOptionBinding((PersonalCenterOptionItemLayout) rootView);
  }
}
