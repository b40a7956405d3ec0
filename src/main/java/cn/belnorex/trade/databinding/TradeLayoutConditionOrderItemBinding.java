/*
 * Binds the condition order row: inflate builds the tree from its layout resource, and bind
 * resolves a FuncEntryLayout, a RoundConstraintLayout and six TextViews by id. It also wraps the
 * included divider in a MiddlewareSeparator10LineBinding, then stores all of them with the
 * ConstraintLayout root as final fields. The first lookup that returns null ends binding with a
 * NullPointerException that names that id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.trade.widget.FuncEntryLayout;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutConditionOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FuncEntryLayout orderFuncEntryContainer;

  @NonNull
  public final RoundConstraintLayout rclOrderInfo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderOperate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvTriggerPrice;

  @NonNull
  public final MiddlewareSeparator10LineBinding vDividerLine;

  private TradeLayoutConditionOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FuncEntryLayout orderFuncEntryContainer,
      @NonNull RoundConstraintLayout rclOrderInfo, @NonNull TextView tvAmount,
      @NonNull TextView tvOrderOperate, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvShares, @NonNull TextView tvStockInfo, @NonNull TextView tvTriggerPrice,
      @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
    this.rootView = rootView;
    this.orderFuncEntryContainer = orderFuncEntryContainer;
    this.rclOrderInfo = rclOrderInfo;
    this.tvAmount = tvAmount;
    this.tvOrderOperate = tvOrderOperate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvShares = tvShares;
    this.tvStockInfo = tvStockInfo;
    this.tvTriggerPrice = tvTriggerPrice;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutConditionOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with no attach leaves placing getRoot() in a hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutConditionOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; attaching happens through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.tradeLayoutConditionOrderItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutConditionOrderItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Eight view lookups run in the order written, and the first null breaks out. If
    // orderFuncEntryContainer and tvShares are both absent, the error names only
    // orderFuncEntryContainer.
    missingId: {
      id = ViewIds.orderFuncEntryContainer;
      FuncEntryLayout orderFuncEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderFuncEntryContainer == null) {
        break missingId;
      }

      id = ViewIds.rclOrderInfo;
      // A view with this id that is not a RoundConstraintLayout fails with ClassCastException at
      // this assignment, before any later lookup runs.
      RoundConstraintLayout rclOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rclOrderInfo == null) {
        break missingId;
      }

      id = ViewIds.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tvOrderOperate;
      TextView tvOrderOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOperate == null) {
        break missingId;
      }

      id = ViewIds.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvShares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = ViewIds.tvStockInfo;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = ViewIds.tvTriggerPrice;
      TextView tvTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerPrice == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      // The included divider is located as a plain View so it can be handed to the nested binding
      // below.
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // vDividerLine holds this nested binding, not the raw view, so callers reach the divider's
      // content through its own fields.
      MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new TradeLayoutConditionOrderItemBinding((ConstraintLayout) rootView,
          orderFuncEntryContainer, rclOrderInfo, tvAmount, tvOrderOperate, tvOrderStatus,
          tvShares, tvStockInfo, tvTriggerPrice, binding_vDividerLine);
    }
    // Only a break reaches this line, and id then holds the failed id, which is resolved to a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
