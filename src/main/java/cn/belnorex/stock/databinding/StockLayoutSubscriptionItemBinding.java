/*
 * Binds one subscription list row whose root is a RoundConstraintLayout holding a Barrier, a
 * Group, twelve TextViews, a plain guide view and an included separator. Every inflate path ends
 * in bind, which looks up all sixteen children in a fixed order and stops at the first absent one,
 * reporting its resource name in a NullPointerException. The separator is held as its own binding
 * rather than a bare view, so its inner views are reached through vDividerLine.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions itself against the edge of the views it
   * references; it is found like any other child and must exist in the layout.
   */
  @NonNull
  public final Barrier barrierLabel;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references, so
   * changing this one field shows or hides several views together.
   */
  @NonNull
  public final Group groupFinancingEntranceFee;

  @NonNull
  public final TextView tvAdmissionFee;

  @NonNull
  public final TextView tvAdmissionFeeValue;

  @NonNull
  public final TextView tvBorrowingRatio;

  @NonNull
  public final TextView tvCancelLineUpBtn;

  @NonNull
  public final TextView tvDateLimit;

  @NonNull
  public final TextView tvFinancingAmountStatus;

  @NonNull
  public final TextView tvScopeSale;

  @NonNull
  public final TextView tvScopeSaleValue;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSubscribeBtn;

  @NonNull
  public final TextView tvTimeLimit;

  /**
   * Holds the binding of the separator layout, not a View; its root is the view found under
   * idVDividerLine.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding vDividerLine;

  /**
   * Typed as plain View, so callers can only use View methods on it without a cast.
   */
  @NonNull
  public final View vGuideLine;

  private StockLayoutSubscriptionItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Barrier barrierLabel, @NonNull Group groupFinancingEntranceFee,
      @NonNull TextView tvAdmissionFee, @NonNull TextView tvAdmissionFeeValue,
      @NonNull TextView tvBorrowingRatio, @NonNull TextView tvCancelLineUpBtn,
      @NonNull TextView tvDateLimit, @NonNull TextView tvFinancingAmountStatus,
      @NonNull TextView tvScopeSale, @NonNull TextView tvScopeSaleValue,
      @NonNull TextView tvStatus, @NonNull TextView tvStockName, @NonNull TextView tvSubscribeBtn,
      @NonNull TextView tvTimeLimit, @NonNull MiddlewareSeparator20LineBinding vDividerLine,
      @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.barrierLabel = barrierLabel;
    this.groupFinancingEntranceFee = groupFinancingEntranceFee;
    this.tvAdmissionFee = tvAdmissionFee;
    this.tvAdmissionFeeValue = tvAdmissionFeeValue;
    this.tvBorrowingRatio = tvBorrowingRatio;
    this.tvCancelLineUpBtn = tvCancelLineUpBtn;
    this.tvDateLimit = tvDateLimit;
    this.tvFinancingAmountStatus = tvFinancingAmountStatus;
    this.tvScopeSale = tvScopeSale;
    this.tvScopeSaleValue = tvScopeSaleValue;
    this.tvStatus = tvStatus;
    this.tvStockName = tvStockName;
    this.tvSubscribeBtn = tvSubscribeBtn;
    this.tvTimeLimit = tvTimeLimit;
    this.vDividerLine = vDividerLine;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the row root itself, which bind requires; the
    // parent, when given, only shapes the root's layout parameters until addView runs.
    View root = inflater.inflate(ResourceIds.stockLayoutSubscriptionItem, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutSubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only exit that returns a binding; every failed lookup breaks to the
    // shared error path below, which depends on id having been set just before the failing search.
    missingId: {
      id = ViewIds.idBarrierLabel;
      // findChildViewById searches the views below rootView, so an ID matching only the root
      // itself is not found and would break out here.
      Barrier barrierLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabel == null) {
        break missingId;
      }

      id = ViewIds.idGroupFinancingEntranceFee;
      Group groupFinancingEntranceFee = ViewBindings.findChildViewById(rootView, id);
      if (groupFinancingEntranceFee == null) {
        break missingId;
      }

      id = ViewIds.idTvAdmissionFee;
      TextView tvAdmissionFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionFee == null) {
        break missingId;
      }

      id = ViewIds.idTvAdmissionFeeValue;
      TextView tvAdmissionFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionFeeValue == null) {
        break missingId;
      }

      id = ViewIds.idTvBorrowingRatio;
      TextView tvBorrowingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowingRatio == null) {
        break missingId;
      }

      id = ViewIds.idTvCancelLineUpBtn;
      TextView tvCancelLineUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLineUpBtn == null) {
        break missingId;
      }

      id = ViewIds.idTvDateLimit;
      TextView tvDateLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLimit == null) {
        break missingId;
      }

      id = ViewIds.idTvFinancingAmountStatus;
      TextView tvFinancingAmountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancingAmountStatus == null) {
        break missingId;
      }

      id = ViewIds.idTvScopeSale;
      TextView tvScopeSale = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeSale == null) {
        break missingId;
      }

      id = ViewIds.idTvScopeSaleValue;
      TextView tvScopeSaleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScopeSaleValue == null) {
        break missingId;
      }

      id = ViewIds.idTvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.idTvStockName;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.idTvSubscribeBtn;
      TextView tvSubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeBtn == null) {
        break missingId;
      }

      id = ViewIds.idTvTimeLimit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = ViewIds.idVDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // Binding the separator happens before vGuideLine is searched, so an exception thrown by
      // MiddlewareSeparator20LineBinding.bind propagates out of this method directly, bypassing
      // the missing-ID message below.
      MiddlewareSeparator20LineBinding binding_vDividerLine = MiddlewareSeparator20LineBinding.bind(vDividerLine);

      id = ViewIds.idVGuideLine;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout; a layout with another root type fails here with
      // ClassCastException even after all children were found.
      return new StockLayoutSubscriptionItemBinding((RoundConstraintLayout) rootView,
          barrierLabel, groupFinancingEntranceFee, tvAdmissionFee, tvAdmissionFeeValue,
          tvBorrowingRatio, tvCancelLineUpBtn, tvDateLimit, tvFinancingAmountStatus, tvScopeSale,
          tvScopeSaleValue, tvStatus, tvStockName, tvSubscribeBtn, tvTimeLimit,
          binding_vDividerLine, vGuideLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view; it throws NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
