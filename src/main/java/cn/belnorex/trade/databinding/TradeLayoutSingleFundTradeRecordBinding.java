/*
 * Binds the fund trade record layout, a ConstraintLayout holding five text views and a divider, to
 * typed final fields. inflate builds the view tree and passes its root to bind, and bind can also
 * be called on an existing tree. bind resolves every child before constructing, so a returned
 * binding never holds a null view. The first child that is not found raises an exception naming
 * its resource.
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

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutSingleFundTradeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFundAmount;

  @NonNull
  public final TextView tvFundQuantity;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final RoundTextView tvRecordTypeLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDividerLine;

  private TradeLayoutSingleFundTradeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFundAmount, @NonNull TextView tvFundQuantity,
      @NonNull TextView tvOrderStatus, @NonNull RoundTextView tvRecordTypeLabel,
      @NonNull TextView tvTime, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.tvFundAmount = tvFundAmount;
    this.tvFundQuantity = tvFundQuantity;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRecordTypeLabel = tvRecordTypeLabel;
    this.tvTime = tvTime;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutSingleFundTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutSingleFundTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so root is always the layout's own root.
    // The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(LayoutIds.trade_layout_single_fund_trade_record, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutSingleFundTradeRecordBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, so the constructor runs only when all six
    // children exist. Lookups run top to bottom, so only the first missing child is reported.
    missingId: {
      id = ViewIds.tv_fund_amount;
      TextView tvFundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_quantity;
      TextView tvFundQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvFundQuantity == null) {
        break missingId;
      }

      id = ViewIds.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_record_type_label;
      RoundTextView tvRecordTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTypeLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new TradeLayoutSingleFundTradeRecordBinding((ConstraintLayout) rootView, tvFundAmount,
          tvFundQuantity, tvOrderStatus, tvRecordTypeLabel, tvTime, vDividerLine);
    }
    // Reached only by a break, so id names the missing view. For example, if only tvTime were
    // absent, id would be ViewIds.tv_time and the message would end with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
