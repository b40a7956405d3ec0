/*
 * Binds a fund order status item layout made of nine parts: a status dot, top and bottom half
 * lines, two bottom spacer views, a guideline, title and tip text views, and a RecyclerView. All
 * nine are required. bind looks each one up in a fixed order, stops at the first one that is
 * absent, and reports its resource name in a NullPointerException. Both inflate overloads end in
 * bind, so a layout that lacks a child fails when it is inflated, not on first use.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutFundOrderStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is still a required lookup, so removing it from the layout makes bind throw even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * This field and the next four are typed as plain View, so callers can reach View methods such
   * as setVisibility without a cast, but nothing more specific.
   */
  @NonNull
  public final View vBottomHalfPartLine;

  @NonNull
  public final View vBottomSpaceOne;

  @NonNull
  public final View vBottomSpaceTwo;

  @NonNull
  public final View vStatusDot;

  @NonNull
  public final View vTopHalfPartLine;

  private TradeLayoutFundOrderStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull RecyclerView rvDescription,
      @NonNull TextView tvStatusTip, @NonNull TextView tvStatusTitle,
      @NonNull View vBottomHalfPartLine, @NonNull View vBottomSpaceOne,
      @NonNull View vBottomSpaceTwo, @NonNull View vStatusDot, @NonNull View vTopHalfPartLine) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.rvDescription = rvDescription;
    this.tvStatusTip = tvStatusTip;
    this.tvStatusTitle = tvStatusTitle;
    this.vBottomHalfPartLine = vBottomHalfPartLine;
    this.vBottomSpaceOne = vBottomSpaceOne;
    this.vBottomSpaceTwo = vBottomSpaceTwo;
    this.vStatusDot = vStatusDot;
    this.vTopHalfPartLine = vTopHalfPartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundOrderStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.trade_layout_fund_order_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundOrderStatusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order, from guideLine first to vTopHalfPartLine last, decides which id is
      // reported when several are missing. For example, with both rvDescription and vStatusDot
      // absent, the block breaks at rvDescription, and vStatusDot is never searched.
      id = ViewIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.rvDescription;
      RecyclerView rvDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvStatusTip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = ViewIds.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = ViewIds.vBottomHalfPartLine;
      View vBottomHalfPartLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomHalfPartLine == null) {
        break missingId;
      }

      id = ViewIds.vBottomSpaceOne;
      View vBottomSpaceOne = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpaceOne == null) {
        break missingId;
      }

      id = ViewIds.vBottomSpaceTwo;
      View vBottomSpaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpaceTwo == null) {
        break missingId;
      }

      id = ViewIds.vStatusDot;
      View vStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (vStatusDot == null) {
        break missingId;
      }

      id = ViewIds.vTopHalfPartLine;
      View vTopHalfPartLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopHalfPartLine == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new TradeLayoutFundOrderStatusItemBinding((ConstraintLayout) rootView, guideLine,
          rvDescription, tvStatusTip, tvStatusTitle, vBottomHalfPartLine, vBottomSpaceOne,
          vBottomSpaceTwo, vStatusDot, vTopHalfPartLine);
    }
    // getResourceName turns the integer id into its package:type/entry name. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
