/*
 * Holds typed references into the layout LayoutIds.tradeLayoutAggregateStockMarketPosition, whose
 * root is a RoundLinearLayout. inflate inflates the layout detached, optionally adds it to the
 * given parent, and passes the root to bind. bind resolves the ten required children by id in
 * declaration order and builds the binding only if all of them exist. The views stay fixed for the
 * binding's lifetime, and one missing id stops construction with a NullPointerException carrying
 * that id's resource name.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutAggregateStockMarketPositionBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it under the narrower RoundLinearLayout
   * type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslMarketValueLayout;

  @NonNull
  public final ImageView ivFundPositionExpansion;

  @NonNull
  public final TextView northOpenStatue;

  /**
   * Declared as ConstraintLayout; the assignment in bind casts to that class, so the view with
   * this id must be one.
   */
  @NonNull
  public final ConstraintLayout rlFundMarketValueLayout;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvFundPosition;

  @NonNull
  public final YYAutoScaleTextView tvFundMarketValue;

  @NonNull
  public final TextView tvFundMarketValueName;

  @NonNull
  public final TextView tvTodayIncomeName;

  @NonNull
  public final AppCompatTextView tvTodayIncomeValue;

  @NonNull
  public final AppCompatTextView tvTodayIncomeValueRatio;

  private TradeLayoutAggregateStockMarketPositionBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ConstraintLayout cslMarketValueLayout, @NonNull ImageView ivFundPositionExpansion,
      @NonNull TextView northOpenStatue, @NonNull ConstraintLayout rlFundMarketValueLayout,
      @NonNull RecyclerView rvFundPosition, @NonNull YYAutoScaleTextView tvFundMarketValue,
      @NonNull TextView tvFundMarketValueName, @NonNull TextView tvTodayIncomeName,
      @NonNull AppCompatTextView tvTodayIncomeValue,
      @NonNull AppCompatTextView tvTodayIncomeValueRatio) {
    this.rootView = rootView;
    this.cslMarketValueLayout = cslMarketValueLayout;
    this.ivFundPositionExpansion = ivFundPositionExpansion;
    this.northOpenStatue = northOpenStatue;
    this.rlFundMarketValueLayout = rlFundMarketValueLayout;
    this.rvFundPosition = rvFundPosition;
    this.tvFundMarketValue = tvFundMarketValue;
    this.tvFundMarketValueName = tvFundMarketValueName;
    this.tvTodayIncomeName = tvTodayIncomeName;
    this.tvTodayIncomeValue = tvTodayIncomeValue;
    this.tvTodayIncomeValueRatio = tvTodayIncomeValueRatio;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back unattached and without layout
   * params derived from a parent.
   */
  @NonNull
  public static TradeLayoutAggregateStockMarketPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutAggregateStockMarketPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it, which is why attaching is the separate addView step below.
    View root = inflater.inflate(LayoutIds.tradeLayoutAggregateStockMarketPosition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here aliases the root, so the root is cast only at construction, after every child
   * lookup.
   */
  @NonNull
  public static TradeLayoutAggregateStockMarketPositionBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the child view with the current id is missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view that
      // failed.
      id = ViewIds.cslMarketValueLayout;
      ConstraintLayout cslMarketValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslMarketValueLayout == null) {
        break missingId;
      }

      id = ViewIds.ivFundPositionExpansion;
      ImageView ivFundPositionExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivFundPositionExpansion == null) {
        break missingId;
      }

      id = ViewIds.northOpenStatue;
      TextView northOpenStatue = ViewBindings.findChildViewById(rootView, id);
      if (northOpenStatue == null) {
        break missingId;
      }

      id = ViewIds.rlFundMarketValueLayout;
      ConstraintLayout rlFundMarketValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFundMarketValueLayout == null) {
        break missingId;
      }

      id = ViewIds.rvFundPosition;
      RecyclerView rvFundPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvFundPosition == null) {
        break missingId;
      }

      id = ViewIds.tvFundMarketValue;
      // A view with this id that is not a YYAutoScaleTextView fails the implicit cast in this
      // assignment with ClassCastException, not with the missing-view error.
      YYAutoScaleTextView tvFundMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFundMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tvFundMarketValueName;
      TextView tvFundMarketValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundMarketValueName == null) {
        break missingId;
      }

      id = ViewIds.tvTodayIncomeName;
      TextView tvTodayIncomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncomeName == null) {
        break missingId;
      }

      id = ViewIds.tvTodayIncomeValue;
      AppCompatTextView tvTodayIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncomeValue == null) {
        break missingId;
      }

      id = ViewIds.tvTodayIncomeValueRatio;
      AppCompatTextView tvTodayIncomeValueRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncomeValueRatio == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout fails here, only after all ten children were found,
      // so a missing child is always reported before a wrong root class.
      return new TradeLayoutAggregateStockMarketPositionBinding((RoundLinearLayout) rootView,
          cslMarketValueLayout, ivFundPositionExpansion, northOpenStatue, rlFundMarketValueLayout,
          rvFundPosition, tvFundMarketValue, tvFundMarketValueName, tvTodayIncomeName,
          tvTodayIncomeValue, tvTodayIncomeValueRatio);
    }
    // Example: if only tvTodayIncomeValueRatio is missing, the nine earlier lookups pass and the
    // message carries the resource name of that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
