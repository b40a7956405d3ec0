/*
 * Wraps the quote_rank_stock_item layout, whose root is a single AppCompatTextView, so the binding
 * holds only that root and makes no child lookups; inflate builds the view and hands it to bind.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class QuoteRankStockItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private QuoteRankStockItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteRankStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteRankStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.quote_rank_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteRankStockItemBinding bind(@NonNull View rootView) {
    // Throws an explicit NullPointerException naming the argument; a non-null root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new QuoteRankStockItemBinding((AppCompatTextView) rootView);
  }
}
