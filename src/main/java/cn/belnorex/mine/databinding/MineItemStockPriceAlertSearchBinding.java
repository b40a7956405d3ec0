/*
 * Gives typed access to the stock search result row inflated from
 * LayoutIds.layoutItemStockPriceAlertSearch. inflate builds the views and hands the root to bind,
 * which resolves four children in turn and only then calls the private constructor. Because
 * construction follows four null checks, each public field of an instance is non-null.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineItemStockPriceAlertSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * vDivider is typed as a plain View, so the lookup accepts a view of any class under that id.
   */
  @NonNull
  public final View vDivider;

  private MineItemStockPriceAlertSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarket, @NonNull TextView tvStockCode, @NonNull TextView tvStockName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivMarket = ivMarket;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemStockPriceAlertSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemStockPriceAlertSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below attaches only when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutItemStockPriceAlertSearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemStockPriceAlertSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, only the first one
      // checked is reported (ivMarket, if it is among them).
      id = ViewIds.ivMarket;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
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

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the inflated or passed root is
      // another type.
      return new MineItemStockPriceAlertSearchBinding((ConstraintLayout) rootView, ivMarket,
          tvStockCode, tvStockName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
