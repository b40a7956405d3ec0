/*
 * Wraps a layout that is a single TextView and exposes it both as the root and as tvLineItem;
 * inflate creates the view and passes it to bind, which only casts it.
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

public final class MiddlewareDialogListLineItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLineItem;

  private MiddlewareDialogListLineItemBinding(@NonNull TextView rootView,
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
  public static MiddlewareDialogListLineItemBinding bind(@NonNull View rootView) {
    // Null gets its own check because there are no child lookups, and casting null below would not
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvLineItem = (TextView) rootView;

    return new MiddlewareDialogListLineItemBinding((TextView) rootView, tvLineItem);
  }

  @NonNull
  public static MiddlewareDialogListLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogListLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middleware_dialog_list_line_item, parent, false);
    // The inflater is told not to attach, and attaching is done here instead, so a true flag needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
