/*
 * Binds a layout that is a single AppCompatTextView, exposing the root again as actvCommonTip.
 * bind does no lookups: it checks for null, casts and wraps. inflate creates the view and then
 * calls bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutCommonTipItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView actvCommonTip;

  private MiddlewareLayoutCommonTipItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView actvCommonTip) {
    this.rootView = rootView;
    // Holds the same instance as rootView, so changes made through either field affect the one
    // text view.
    this.actvCommonTip = actvCommonTip;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutCommonTipItemBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null from being stored as both root and
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    AppCompatTextView actvCommonTip = (AppCompatTextView) rootView;

    return new MiddlewareLayoutCommonTipItemBinding((AppCompatTextView) rootView, actvCommonTip);
  }

  @NonNull
  public static MiddlewareLayoutCommonTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutCommonTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view matching layout params without adding it. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.middleware_layout_common_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
