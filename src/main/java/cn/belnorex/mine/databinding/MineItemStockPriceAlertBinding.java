/*
 * Binds the stock price alert item layout to typed fields. Either inflate call builds the view
 * tree from LayoutIds.layoutItemStockPriceAlert and passes the root to bind. bind looks up four
 * required children and wraps them together with the root. The constructor is private, so bind is
 * the only way to get an instance, and every public field then holds a found view. The binding
 * keeps only these final references and has no other state.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineItemStockPriceAlertBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarketTag;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  private MineItemStockPriceAlertBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivMarketTag, @NonNull TextView tvAlertType, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.ivMarketTag = ivMarketTag;
    this.tvAlertType = tvAlertType;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemStockPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a root with no parent layout params; only the
    // three-argument form can attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemStockPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, because with true it would return the parent instead of the
    // row root that bind needs. Attaching happens only in the next step, and a parent, when given,
    // still supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.layoutItemStockPriceAlert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemStockPriceAlertBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.ivMarketTag;
      ImageView ivMarketTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketTag == null) {
        break missingId;
      }

      id = ViewIds.tvAlertType;
      TextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = ViewIds.tvStockCode;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineItemStockPriceAlertBinding((RoundConstraintLayout) rootView, ivMarketTag,
          tvAlertType, tvStockCode, tvStockName);
    }
    // Reached only by a break, so id holds the first lookup that failed. For example, if
    // ivMarketTag is found but tvAlertType is not, the message names tvAlertType's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
