/*
 * Binds a layout whose root is itself the single TextView used for statement detail tips. inflate
 * creates it and passes it to bind, which performs no child lookup and stores the root in both the
 * root field and tvStatementDetailsTips.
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

public final class TradeLayoutStatementDetailsTipsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStatementDetailsTips;

  private TradeLayoutStatementDetailsTipsItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvStatementDetailsTips) {
    this.rootView = rootView;
    this.tvStatementDetailsTips = tvStatementDetailsTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStatementDetailsTipsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStatementDetailsTipsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_statement_details_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStatementDetailsTipsItemBinding bind(@NonNull View rootView) {
    // With no child lookup there is no missing id to report, so a null root is rejected by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; both fields then refer to this one
    // object.
    TextView tvStatementDetailsTips = (TextView) rootView;

    return new TradeLayoutStatementDetailsTipsItemBinding((TextView) rootView,
        tvStatementDetailsTips);
  }
}
