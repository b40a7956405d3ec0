/*
 * Gives typed access to the views of one inflated layout, so callers don't have to look them up by
 * id again. Both inflate overloads inflate the layout resource and pass its root to bind. bind
 * looks up seven required descendants by id and throws NullPointerException at the first one that
 * is absent. Otherwise it builds a binding whose fields never change. bind also casts the root to
 * ConstraintLayout before storing it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Instances come only from bind, so every field refers to a view found in the same inflated tree
 * as the root.
 */
public final class TradeLayoutFundHoldListTitleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot as the ViewBinding
   * contract expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clStockPositionContentDataContainer;

  /**
   * findChildViewById is generic, so a view of another class under this id fails with
   * ClassCastException where bind assigns it here.
   */
  @NonNull
  public final LinkageHorizontalScrollView lsvScrollView;

  @NonNull
  public final TextView tvCommonTitleFirst;

  @NonNull
  public final TextView tvFundHold;

  @NonNull
  public final TextView tvFundHoldingProfit;

  @NonNull
  public final TextView tvStockHoldingRatio;

  @NonNull
  public final View vDividerLine;

  private TradeLayoutFundHoldListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clStockPositionContentDataContainer,
      @NonNull LinkageHorizontalScrollView lsvScrollView, @NonNull TextView tvCommonTitleFirst,
      @NonNull TextView tvFundHold, @NonNull TextView tvFundHoldingProfit,
      @NonNull TextView tvStockHoldingRatio, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.clStockPositionContentDataContainer = clStockPositionContentDataContainer;
    this.lsvScrollView = lsvScrollView;
    this.tvCommonTitleFirst = tvCommonTitleFirst;
    this.tvFundHold = tvFundHold;
    this.tvFundHoldingProfit = tvFundHoldingProfit;
    this.tvStockHoldingRatio = tvStockHoldingRatio;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundHoldListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout parameters are not applied from any parent,
    // and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundHoldListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the addView
    // below does any attaching. A null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(LayoutIds.tradeLayoutFundHoldListTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundHoldListTitleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.clStockPositionContentDataContainer;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when the root is not a ViewGroup.
      LinearLayout clStockPositionContentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionContentDataContainer == null) {
        break missingId;
      }

      id = ViewIds.lsvScrollView;
      LinkageHorizontalScrollView lsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lsvScrollView == null) {
        break missingId;
      }

      id = ViewIds.tvCommonTitleFirst;
      TextView tvCommonTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleFirst == null) {
        break missingId;
      }

      id = ViewIds.tvFundHold;
      TextView tvFundHold = ViewBindings.findChildViewById(rootView, id);
      if (tvFundHold == null) {
        break missingId;
      }

      id = ViewIds.tvFundHoldingProfit;
      TextView tvFundHoldingProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvFundHoldingProfit == null) {
        break missingId;
      }

      id = ViewIds.tvStockHoldingRatio;
      TextView tvStockHoldingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHoldingRatio == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all seven lookups, so a root of another type
      // fails with ClassCastException only once every child has been found.
      return new TradeLayoutFundHoldListTitleBinding((ConstraintLayout) rootView,
          clStockPositionContentDataContainer, lsvScrollView, tvCommonTitleFirst, tvFundHold,
          tvFundHoldingProfit, tvStockHoldingRatio, vDividerLine);
    }
    // id still holds the id that failed. If tvFundHold and vDividerLine were both absent, the
    // message names tvFundHold's resource, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
