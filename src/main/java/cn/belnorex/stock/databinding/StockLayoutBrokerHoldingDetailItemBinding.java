/*
 * Wraps one inflated broker holding detail row, whose root is a LinearLayout, and exposes four
 * TextViews and a divider View as final fields. Both inflate overloads end in bind. bind resolves
 * every child once by ID and either returns a complete binding or throws a NullPointerException
 * naming the first ID it could not find. Callers then read the fields instead of searching the
 * view tree again.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutBrokerHoldingDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDividerLine;

  private StockLayoutBrokerHoldingDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyNumber, @NonNull TextView tvAmount, @NonNull TextView tvRatio,
      @NonNull TextView tvTime, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.buyNumber = buyNumber;
    this.tvAmount = tvAmount;
    this.tvRatio = tvRatio;
    this.tvTime = tvTime;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutBrokerHoldingDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutBrokerHoldingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is always false here and done by addView instead. A true attachToParent therefore needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_broker_holding_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutBrokerHoldingDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id is set before
    // each lookup, so after a break it still holds the absent ID. For example, with buy_number and
    // tv_amount found but tv_ratio missing, id is ViewIds.tv_ratio and the message names it.
    missingId: {
      id = ViewIds.buy_number;
      TextView buyNumber = ViewBindings.findChildViewById(rootView, id);
      if (buyNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new StockLayoutBrokerHoldingDetailItemBinding((LinearLayout) rootView, buyNumber,
          tvAmount, tvRatio, tvTime, vDividerLine);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
