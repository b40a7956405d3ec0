/*
 * Wraps a layout whose root is itself the single TextView: inflate builds it and bind casts that
 * root, so tvValue and getRoot return the same view object.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds2;

public final class MarketLayoutRankListItemRightColumnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private MarketLayoutRankListItemRightColumnBinding(@NonNull TextView rootView,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutRankListItemRightColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutRankListItemRightColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only on request. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(LayoutIds2.market_layout_rank_list_item_right_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutRankListItemRightColumnBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so without this check a null root would leave the binding
    // holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvValue = (TextView) rootView;

    // A root that is not a TextView fails this cast with ClassCastException.
    return new MarketLayoutRankListItemRightColumnBinding((TextView) rootView, tvValue);
  }
}
