/*
 * Binds a layout whose root is one TextView. inflate loads the resource, optionally adds it to a
 * parent, and then calls bind, which keeps that view as both the root and tvVerifyText.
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

public final class MiddlewareLayoutTradeDialogVerifyTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVerifyText;

  private MiddlewareLayoutTradeDialogVerifyTextItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvVerifyText) {
    this.rootView = rootView;
    this.tvVerifyText = tvVerifyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogVerifyTextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogVerifyTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it yet. Adding happens below, when asked.
    View root = inflater.inflate(ResourceIds2.middleware_layout_trade_dialog_verify_text_item, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogVerifyTextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, so bind cannot fail on a missing id; it only fails on a null
    // root or a root that is not a TextView.
    TextView tvVerifyText = (TextView) rootView;

    return new MiddlewareLayoutTradeDialogVerifyTextItemBinding((TextView) rootView, tvVerifyText);
  }
}
