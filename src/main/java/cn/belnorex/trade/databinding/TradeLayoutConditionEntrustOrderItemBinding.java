/*
 * Binds the condition entrust order row: inflate builds the tree from its layout resource, and
 * bind resolves ten views by id, including a FuncEntryLayout, an AppCompatTextView and several
 * TextViews. It also wraps the included divider in its own MiddlewareSeparator10LineBinding. All
 * are stored with the ConstraintLayout root as final fields. The first view that cannot be found
 * stops the binding with a NullPointerException that names its id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.trade.widget.FuncEntryLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutConditionEntrustOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final FuncEntryLayout orderFuncEntryContainer;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvEntrustVol;

  @NonNull
  public final TextView tvOrderDirection;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderVol;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final TextView tvTriggerTimeOrStockCode;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  private TradeLayoutConditionEntrustOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoContainer,
      @NonNull FuncEntryLayout orderFuncEntryContainer, @NonNull TextView tvEntrustPrice,
      @NonNull TextView tvEntrustVol, @NonNull TextView tvOrderDirection,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderVol, @NonNull AppCompatTextView tvStockName,
      @NonNull TextView tvTriggerTimeOrStockCode,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.clInfoContainer = clInfoContainer;
    this.orderFuncEntryContainer = orderFuncEntryContainer;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvEntrustVol = tvEntrustVol;
    this.tvOrderDirection = tvOrderDirection;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderVol = tvOrderVol;
    this.tvStockName = tvStockName;
    this.tvTriggerTimeOrStockCode = tvTriggerTimeOrStockCode;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutConditionEntrustOrderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutConditionEntrustOrderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attaching keeps the root's layout params. The
    // addView below then attaches it only on request, which fails if parent is null.
    View root = inflater.inflate(LayoutIds.tradeLayoutConditionEntrustOrderItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutConditionEntrustOrderItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Ten lookups run in the order written. For example, if both tvOrderPrice and tvStockName are
    // missing, the break at tvOrderPrice comes first, so only tvOrderPrice appears in the error.
    missingId: {
      id = ViewIds.clInfoContainer;
      ConstraintLayout clInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.orderFuncEntryContainer;
      FuncEntryLayout orderFuncEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderFuncEntryContainer == null) {
        break missingId;
      }

      id = ViewIds.tvEntrustPrice;
      TextView tvEntrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      id = ViewIds.tvEntrustVol;
      TextView tvEntrustVol = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustVol == null) {
        break missingId;
      }

      id = ViewIds.tvOrderDirection;
      TextView tvOrderDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDirection == null) {
        break missingId;
      }

      id = ViewIds.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = ViewIds.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvOrderVol;
      TextView tvOrderVol = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVol == null) {
        break missingId;
      }

      id = ViewIds.tvStockName;
      // The assignment carries an implicit cast, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here, not the missing-view error.
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tvTriggerTimeOrStockCode;
      TextView tvTriggerTimeOrStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerTimeOrStockCode == null) {
        break missingId;
      }

      // The divider is found as a plain View first, because the included layout gets its own
      // binding object, not a typed view reference.
      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // Binding the found divider view produces the object stored in vDividerLine. Callers reach
      // the divider's views through that nested binding.
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      // The root is cast only once every lookup and the nested bind have succeeded.
      return new TradeLayoutConditionEntrustOrderItemBinding((ConstraintLayout) rootView,
          clInfoContainer, orderFuncEntryContainer, tvEntrustPrice, tvEntrustVol,
          tvOrderDirection, tvOrderPrice, tvOrderStatus, tvOrderVol, tvStockName,
          tvTriggerTimeOrStockCode, binding_vDividerLine);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
