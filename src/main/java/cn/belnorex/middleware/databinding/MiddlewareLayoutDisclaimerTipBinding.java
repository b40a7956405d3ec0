/*
 * Binds the disclaimer tip layout, whose root is a QuotTipLayout. The root is exposed both through
 * getRoot and through the public quotTipLayout field. bind does no child lookup: it checks for
 * null, casts the root, and both fields end up referring to the same view object.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.QuotTipLayout;

public final class MiddlewareLayoutDisclaimerTipBinding implements ViewBinding {
  @NonNull
  private final QuotTipLayout rootView;

  /**
   * 免责提示
   */
  @NonNull
  public final QuotTipLayout quotTipLayout;

  private MiddlewareLayoutDisclaimerTipBinding(@NonNull QuotTipLayout rootView,
      @NonNull QuotTipLayout quotTipLayout) {
    this.rootView = rootView;
    this.quotTipLayout = quotTipLayout;
  }

  @Override
  @NonNull
  public QuotTipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutDisclaimerTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutDisclaimerTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.middleware_layout_disclaimer_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutDisclaimerTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tip view itself, so no search is needed. A root of another type throws
    // ClassCastException here.
    QuotTipLayout quotTipLayout = (QuotTipLayout) rootView;

    // Both constructor arguments are the same instance, so working through getRoot or through
    // quotTipLayout changes one view.
    return new MiddlewareLayoutDisclaimerTipBinding((QuotTipLayout) rootView, quotTipLayout);
  }
}
