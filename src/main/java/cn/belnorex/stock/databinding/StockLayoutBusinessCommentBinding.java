/*
 * Binds a layout whose root is itself a BusinessCommentView and which has no other bound children.
 * Because of that, bind only checks the root for null and casts it. Both inflate overloads build
 * the view from the layout resource and pass it straight to bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.stock.widget.BusinessCommentView;

import app.res.ResourceIds;

public final class StockLayoutBusinessCommentBinding implements ViewBinding {
  @NonNull
  private final BusinessCommentView rootView;

  private StockLayoutBusinessCommentBinding(@NonNull BusinessCommentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BusinessCommentView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutBusinessCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutBusinessCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_business_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutBusinessCommentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a binding from ever holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type raises ClassCastException.
    return new StockLayoutBusinessCommentBinding((BusinessCommentView) rootView);
  }
}
