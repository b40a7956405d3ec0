/*
 * Maps the stock graph layout resource onto typed view fields. inflate creates the view tree and
 * calls bind. bind finds six required children by id, in declaration order, and throws a
 * NullPointerException naming the first absent one. No field besides rootView refers to the root,
 * which is cast to RelativeLayout only after every child is found. getRoot returns that
 * RelativeLayout.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.middleware.widget.graph.view.SuperGraphLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/** @see app.res.ResourceIds#STOCK_FRAGMENT_STOCK_GRAPH_LAYOUT */
public final class StockFragmentStockGraphLayoutBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; the cast to RelativeLayout happens only at construction
   * in bind.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * A ConstraintLayout child, not the root; bind finds it by RL_ENTRANCE_COUPONS and checks it
   * first.
   */
  @NonNull public final ConstraintLayout rlEntranceCoupons;

  /**
   * Must be a SuperGraphLayout from the middleware graph package; a view of another class under
   * this id throws ClassCastException when bind assigns it.
   */
  @NonNull public final SuperGraphLayout sglStockGraph;

  /**
   * Bound to the middleware YYAutoScaleTextView type, so the view under TV_ENTRANCE_BTN must be
   * that class.
   */
  @NonNull public final YYAutoScaleTextView tvEntranceBtn;

  @NonNull public final AppCompatTextView tvEntranceTip;

  @NonNull public final TextView tvEntranceTitle;

  /**
   * Typed only as View, so any view class under V_SPLIT_LINE is accepted.
   */
  @NonNull public final View vSplitLine;

  private StockFragmentStockGraphLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout rlEntranceCoupons, @NonNull SuperGraphLayout sglStockGraph,
      @NonNull YYAutoScaleTextView tvEntranceBtn, @NonNull AppCompatTextView tvEntranceTip,
      @NonNull TextView tvEntranceTitle, @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.rlEntranceCoupons = rlEntranceCoupons;
    this.sglStockGraph = sglStockGraph;
    this.tvEntranceBtn = tvEntranceBtn;
    this.tvEntranceTip = tvEntranceTip;
    this.tvEntranceTitle = tvEntranceTitle;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockGraphLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockGraphLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater; a true value with a null
    // parent ends in NullPointerException.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_STOCK_GRAPH_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockGraphLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first missing
    // view, such as TV_ENTRANCE_TIP when the coupon layout, graph and button are present.
    missingId: {
      id = ViewIds.RL_ENTRANCE_COUPONS;
      ConstraintLayout rlEntranceCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlEntranceCoupons == null) {
        break missingId;
      }

      id = ViewIds.SGL_STOCK_GRAPH;
      SuperGraphLayout sglStockGraph = ViewBindings.findChildViewById(rootView, id);
      if (sglStockGraph == null) {
        break missingId;
      }

      id = ViewIds.TV_ENTRANCE_BTN;
      YYAutoScaleTextView tvEntranceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceBtn == null) {
        break missingId;
      }

      id = ViewIds.TV_ENTRANCE_TIP;
      AppCompatTextView tvEntranceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTip == null) {
        break missingId;
      }

      id = ViewIds.TV_ENTRANCE_TITLE;
      TextView tvEntranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntranceTitle == null) {
        break missingId;
      }

      // The last required lookup; passing it means all six children exist and the constructor is
      // reached.
      id = ViewIds.V_SPLIT_LINE;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      // The root is cast here, after the searches, so a wrong root type with a missing child
      // reports the missing view first.
      return new StockFragmentStockGraphLayoutBinding((RelativeLayout) rootView, rlEntranceCoupons,
          sglStockGraph, tvEntranceBtn, tvEntranceTip, tvEntranceTitle, vSplitLine);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
