/*
 * Binds the condition order fragment layout, rooted at a ConstraintLayout, to typed fields for its
 * failed/loading/empty layout and its list. inflate creates the view tree and passes it to bind,
 * which looks up each child by id in a fixed order and builds the binding only when every one is
 * found.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentConditionOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelConditionOrder;

  @NonNull
  public final RecyclerView rvTradeConditionOrder;

  private TradeFragmentConditionOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelConditionOrder,
      @NonNull RecyclerView rvTradeConditionOrder) {
    this.rootView = rootView;
    this.flelConditionOrder = flelConditionOrder;
    this.rvTradeConditionOrder = rvTradeConditionOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins parent through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.trade_fragment_condition_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentConditionOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming exactly the view that
      // was missing. If both are absent, only flel_condition_order is reported because the search
      // stops at the first gap.
      id = ViewIds.flel_condition_order;
      FailedLoadingEmptyLayout flelConditionOrder = ViewBindings.findChildViewById(rootView, id);
      if (flelConditionOrder == null) {
        break missingId;
      }

      id = ViewIds.rv_trade_condition_order;
      RecyclerView rvTradeConditionOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeConditionOrder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TradeFragmentConditionOrderBinding((ConstraintLayout) rootView, flelConditionOrder,
          rvTradeConditionOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
