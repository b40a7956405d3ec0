/*
 * Maps one inflated holding row onto fifteen typed, final fields so a caller can fill them
 * directly. Both inflate overloads go through the same steps: inflate the layout resource, add it
 * to the parent if asked, then call bind. bind looks up each required child in field order, from
 * the three Space views to the three line views. A null result exits the labeled block, and a
 * NullPointerException reports that id's resource name. Only when every lookup succeeds does bind
 * cast the root to ConstraintLayout and call the private constructor.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * The private constructor is reached only through bind, so each instance holds a complete set of
 * children from one tree.
 */
public final class TradeLayoutFundHoldingItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Space fields are required like the others, so they must keep their ids in the layout or
   * bind throws.
   */
  @NonNull
  public final Space spaceMarketValue;

  @NonNull
  public final Space spaceProfitLoss;

  @NonNull
  public final Space spaceYield;

  @NonNull
  public final TextView tvFixedInvestmentLabel;

  /**
   * Typed as the project's RoundTextView, so the layout must use that class under this id. Any
   * other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundTextView tvFundPurchasing;

  @NonNull
  public final TextView tvFundTitle;

  /**
   * Six of the text fields are declared as AppCompatTextView rather than TextView. A plain
   * TextView under one of those ids therefore fails the implicit cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvHoldingMarketValue;

  @NonNull
  public final AppCompatTextView tvHoldingMarketValueTitle;

  @NonNull
  public final AppCompatTextView tvHoldingProfitLossTitle;

  @NonNull
  public final AppCompatTextView tvHoldingProfitLossValue;

  @NonNull
  public final AppCompatTextView tvHoldingYieldTitle;

  @NonNull
  public final AppCompatTextView tvHoldingYieldValue;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vFirstLine;

  @NonNull
  public final View vSecondLine;

  private TradeLayoutFundHoldingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space spaceMarketValue, @NonNull Space spaceProfitLoss, @NonNull Space spaceYield,
      @NonNull TextView tvFixedInvestmentLabel, @NonNull RoundTextView tvFundPurchasing,
      @NonNull TextView tvFundTitle, @NonNull AppCompatTextView tvHoldingMarketValue,
      @NonNull AppCompatTextView tvHoldingMarketValueTitle,
      @NonNull AppCompatTextView tvHoldingProfitLossTitle,
      @NonNull AppCompatTextView tvHoldingProfitLossValue,
      @NonNull AppCompatTextView tvHoldingYieldTitle, @NonNull AppCompatTextView tvHoldingYieldValue,
      @NonNull View vDividerLine, @NonNull View vFirstLine, @NonNull View vSecondLine) {
    this.rootView = rootView;
    this.spaceMarketValue = spaceMarketValue;
    this.spaceProfitLoss = spaceProfitLoss;
    this.spaceYield = spaceYield;
    this.tvFixedInvestmentLabel = tvFixedInvestmentLabel;
    this.tvFundPurchasing = tvFundPurchasing;
    this.tvFundTitle = tvFundTitle;
    this.tvHoldingMarketValue = tvHoldingMarketValue;
    this.tvHoldingMarketValueTitle = tvHoldingMarketValueTitle;
    this.tvHoldingProfitLossTitle = tvHoldingProfitLossTitle;
    this.tvHoldingProfitLossValue = tvHoldingProfitLossValue;
    this.tvHoldingYieldTitle = tvHoldingYieldTitle;
    this.tvHoldingYieldValue = tvHoldingYieldValue;
    this.vDividerLine = vDividerLine;
    this.vFirstLine = vFirstLine;
    this.vSecondLine = vSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundHoldingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-based layout parameters and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundHoldingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the addView below attaches instead. A null parent combined
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(LayoutIds.tradeLayoutFundHoldingItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed lookup throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundHoldingItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.spaceMarketValue;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // and returns null if the root is not a ViewGroup.
      Space spaceMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (spaceMarketValue == null) {
        break missingId;
      }

      id = ViewIds.spaceProfitLoss;
      Space spaceProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (spaceProfitLoss == null) {
        break missingId;
      }

      id = ViewIds.spaceYield;
      Space spaceYield = ViewBindings.findChildViewById(rootView, id);
      if (spaceYield == null) {
        break missingId;
      }

      id = ViewIds.tvFixedInvestmentLabel;
      TextView tvFixedInvestmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedInvestmentLabel == null) {
        break missingId;
      }

      id = ViewIds.tvFundPurchasing;
      RoundTextView tvFundPurchasing = ViewBindings.findChildViewById(rootView, id);
      if (tvFundPurchasing == null) {
        break missingId;
      }

      id = ViewIds.tvFundTitle;
      TextView tvFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTitle == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingMarketValue;
      AppCompatTextView tvHoldingMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingMarketValue == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingMarketValueTitle;
      AppCompatTextView tvHoldingMarketValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingMarketValueTitle == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingProfitLossTitle;
      AppCompatTextView tvHoldingProfitLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingProfitLossTitle == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingProfitLossValue;
      AppCompatTextView tvHoldingProfitLossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingProfitLossValue == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingYieldTitle;
      AppCompatTextView tvHoldingYieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingYieldTitle == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingYieldValue;
      AppCompatTextView tvHoldingYieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingYieldValue == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.vFirstLine;
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      id = ViewIds.vSecondLine;
      View vSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vSecondLine == null) {
        break missingId;
      }

      // All fifteen children were found by this point. The ConstraintLayout cast runs last, so a
      // root of another class fails here with ClassCastException rather than during the lookups.
      return new TradeLayoutFundHoldingItemBinding((ConstraintLayout) rootView, spaceMarketValue,
          spaceProfitLoss, spaceYield, tvFixedInvestmentLabel, tvFundPurchasing, tvFundTitle,
          tvHoldingMarketValue, tvHoldingMarketValueTitle, tvHoldingProfitLossTitle,
          tvHoldingProfitLossValue, tvHoldingYieldTitle, tvHoldingYieldValue, vDividerLine,
          vFirstLine, vSecondLine);
    }
    // id still holds the failed lookup's id. If tvFundTitle, vFirstLine and vSecondLine were all
    // absent, only tvFundTitle is named, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
