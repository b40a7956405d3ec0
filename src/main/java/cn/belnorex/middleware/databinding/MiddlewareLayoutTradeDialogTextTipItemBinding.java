/*
 * Binds a layout whose root is itself a single TextView. inflate loads the layout resource and
 * hands the result to bind, which stores that one view both as the root and as tvTip.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ResourceIds2;

public final class MiddlewareLayoutTradeDialogTextTipItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTip;

  private MiddlewareLayoutTradeDialogTextTipItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogTextTipItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogTextTipItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the view detached so the next step can add it.
    View root = inflater.inflate(ResourceIds2.middleware_layout_trade_dialog_text_tip_item, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null and
    // false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogTextTipItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTip and getRoot return the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView tvTip = (TextView) rootView;

    return new MiddlewareLayoutTradeDialogTextTipItemBinding((TextView) rootView, tvTip);
  }
}
