/*
 * Binds a layout whose root is itself a single TextView, so bind needs no child lookup and both
 * the root and tvButtonContent refer to the same view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class TradeDialogVaCurrencySelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvButtonContent;

  private TradeDialogVaCurrencySelectItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvButtonContent) {
    this.rootView = rootView;
    this.tvButtonContent = tvButtonContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeDialogVaCurrencySelectItemBinding bind(@NonNull View rootView) {
    // Besides this null check, the only way bind can fail is the cast below when the root is not a
    // TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored twice, so changes made through tvButtonContent also show on
    // getRoot().
    TextView tvButtonContent = (TextView) rootView;

    return new TradeDialogVaCurrencySelectItemBinding((TextView) rootView, tvButtonContent);
  }

  @NonNull
  public static TradeDialogVaCurrencySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDialogVaCurrencySelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overloads, attaching is never left to the inflater, so bind gets the
    // TextView root.
    View root = inflater.inflate(LayoutIds.tradeDialogVaCurrencySelectItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
