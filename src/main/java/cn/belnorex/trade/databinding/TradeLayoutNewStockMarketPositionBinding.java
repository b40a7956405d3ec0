/*
 * Holds the views of a LinearLayout section: a value row in a ConstraintLayout with an
 * AppCompatTextView value and a TextView name, an expansion ImageView and LinearLayout, and a
 * RecyclerView. It also holds one included sub-layout, kept as its own
 * TradeLayoutStockSimpleNameValueBinding. Both inflate overloads end in bind, which checks each
 * child id in a fixed order and binds the included sub-layout as soon as its container is found.
 * Only after all seven lookups succeed is the holder built. A missing id at this level ends the
 * call with a NullPointerException naming it.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutNewStockMarketPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view: the holder bound from the included sub-layout, whose own fields reach that
   * layout's children.
   */
  @NonNull
  public final TradeLayoutStockSimpleNameValueBinding icPositionHkMortgaged;

  @NonNull
  public final ImageView ivStockPositionExpansion;

  @NonNull
  public final LinearLayout llPositionExpansionLayout;

  @NonNull
  public final ConstraintLayout rlStockMarketValueLayout;

  @NonNull
  public final RecyclerView rvStockPosition;

  @NonNull
  public final AppCompatTextView tvStockMarketValue;

  @NonNull
  public final TextView tvStockMarketValueName;

  private TradeLayoutNewStockMarketPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TradeLayoutStockSimpleNameValueBinding icPositionHkMortgaged,
      @NonNull ImageView ivStockPositionExpansion, @NonNull LinearLayout llPositionExpansionLayout,
      @NonNull ConstraintLayout rlStockMarketValueLayout, @NonNull RecyclerView rvStockPosition,
      @NonNull AppCompatTextView tvStockMarketValue, @NonNull TextView tvStockMarketValueName) {
    this.rootView = rootView;
    this.icPositionHkMortgaged = icPositionHkMortgaged;
    this.ivStockPositionExpansion = ivStockPositionExpansion;
    this.llPositionExpansionLayout = llPositionExpansionLayout;
    this.rlStockMarketValueLayout = rlStockMarketValueLayout;
    this.rvStockPosition = rvStockPosition;
    this.tvStockMarketValue = tvStockMarketValue;
    this.tvStockMarketValueName = tvStockMarketValueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutNewStockMarketPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutNewStockMarketPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind. Attachment happens
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.trade_layout_new_stock_market_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutNewStockMarketPositionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order decides the message: if rv_stock_position and tv_stock_market_value are both absent,
    // the fifth check breaks first and the message names rv_stock_position.
    missingId: {
      id = ViewIds.ic_position_hk_mortgaged;
      // Looked up as a plain View because only its presence matters here; the nested bind below
      // works with its children.
      View icPositionHkMortgaged = ViewBindings.findChildViewById(rootView, id);
      if (icPositionHkMortgaged == null) {
        break missingId;
      }
      // This call sits outside the break chain, so any exception it throws leaves this method
      // directly and never reaches the throw at the end. Because it runs before the next lookup, a
      // failure inside the included layout surfaces even if iv_stock_position_expansion is also
      // missing.
      TradeLayoutStockSimpleNameValueBinding binding_icPositionHkMortgaged = TradeLayoutStockSimpleNameValueBinding.bind(icPositionHkMortgaged);

      id = ViewIds.iv_stock_position_expansion;
      ImageView ivStockPositionExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivStockPositionExpansion == null) {
        break missingId;
      }

      id = ViewIds.ll_position_expansion_layout;
      LinearLayout llPositionExpansionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPositionExpansionLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_stock_market_value_layout;
      ConstraintLayout rlStockMarketValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStockMarketValueLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_stock_position;
      RecyclerView rvStockPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvStockPosition == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_market_value;
      AppCompatTextView tvStockMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_market_value_name;
      TextView tvStockMarketValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMarketValueName == null) {
        break missingId;
      }

      // Passes the nested holder, not the raw included view, and needs the root to be a
      // LinearLayout for the cast.
      return new TradeLayoutNewStockMarketPositionBinding((LinearLayout) rootView,
          binding_icPositionHkMortgaged, ivStockPositionExpansion, llPositionExpansionLayout,
          rlStockMarketValueLayout, rvStockPosition, tvStockMarketValue, tvStockMarketValueName);
    }
    // Reached only through a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
