/*
 * Exposes the MiniKLineView and three AppCompatTextViews of the index item layout as fields over a
 * RoundConstraintLayout root. bind looks them up in the order mini_k_line, tv_change_value,
 * tv_stock_name, tv_stock_value. It throws on the first one missing, naming it; otherwise it wraps
 * the cast root with all four.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

import cn.belnorex.middleware.widget.kline.MiniKLineView;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MarketLayoutIndexItemBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout so getRoot returns that class; the cast in bind throws
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MiniKLineView miniKLine;

  @NonNull
  public final AppCompatTextView tvChangeValue;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvStockValue;

  private MarketLayoutIndexItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MiniKLineView miniKLine, @NonNull AppCompatTextView tvChangeValue,
      @NonNull AppCompatTextView tvStockName, @NonNull AppCompatTextView tvStockValue) {
    this.rootView = rootView;
    this.miniKLine = miniKLine;
    this.tvChangeValue = tvChangeValue;
    this.tvStockName = tvStockName;
    this.tvStockValue = tvStockValue;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes have no container to
    // produce layout params from, so they do not take effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.market_layout_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutIndexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chart is checked first; for example, if both mini_k_line and tv_stock_value are
      // absent, the message names mini_k_line.
      id = ViewIds.mini_k_line;
      MiniKLineView miniKLine = ViewBindings.findChildViewById(rootView, id);
      if (miniKLine == null) {
        break missingId;
      }

      id = ViewIds.tv_change_value;
      AppCompatTextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      // tv_stock_name is also used in the hot-industry row, but each binding searches only under
      // its own root, so the ids do not clash.
      id = ViewIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_value;
      AppCompatTextView tvStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockValue == null) {
        break missingId;
      }

      return new MarketLayoutIndexItemBinding((RoundConstraintLayout) rootView, miniKLine,
          tvChangeValue, tvStockName, tvStockValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
