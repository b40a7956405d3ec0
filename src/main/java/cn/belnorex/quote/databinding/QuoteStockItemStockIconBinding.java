/*
 * Wraps the quote_stock_item_stock_icon layout, a lone ImageView root, exposing it through getRoot
 * with no child fields; inflate creates the view and delegates to bind.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class QuoteStockItemStockIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private QuoteStockItemStockIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteStockItemStockIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteStockItemStockIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so a given parent supplies only layout params; a true flag
    // adds the view afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.quote_stock_item_stock_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteStockItemStockIconBinding bind(@NonNull View rootView) {
    // A null root gets an explicit NullPointerException; a root that is not an ImageView fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuoteStockItemStockIconBinding((ImageView) rootView);
  }
}
