/*
 * Binds the views of one inflated item layout to typed fields so callers can fill them without
 * their own id lookups. The two inflate overloads share one path: inflate the layout resource,
 * attach it on request, then call bind. bind checks eleven required descendants in declaration
 * order, ending at the divider. The first one missing ends the labeled block, and its resource
 * name goes into a NullPointerException. When all are present, bind casts the root to
 * ConstraintLayout and passes it with the children to the private constructor.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * The only constructor is private and is called only from bind, so a binding never exists with a
 * child missing.
 */
public final class TradeLayoutFundHoldingDetailBasicInfoItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that other children are laid out against. It is still
   * a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout llFundInfo;

  /**
   * The two Space fields take part in the same required lookup as the visible views, so every one
   * must stay in the layout with its id.
   */
  @NonNull
  public final Space spaceReturn;

  @NonNull
  public final Space spaceReturnRate;

  @NonNull
  public final TextView tvFundIsin;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final TextView tvReturnRateTitle;

  @NonNull
  public final TextView tvReturnRateValue;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final TextView tvReturnValue;

  @NonNull
  public final View vDividerLine;

  private TradeLayoutFundHoldingDetailBasicInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull LinearLayout llFundInfo, @NonNull Space spaceReturn,
      @NonNull Space spaceReturnRate, @NonNull TextView tvFundIsin, @NonNull TextView tvFundTitle,
      @NonNull TextView tvReturnRateTitle, @NonNull TextView tvReturnRateValue,
      @NonNull TextView tvReturnTitle, @NonNull TextView tvReturnValue, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.llFundInfo = llFundInfo;
    this.spaceReturn = spaceReturn;
    this.spaceReturnRate = spaceReturnRate;
    this.tvFundIsin = tvFundIsin;
    this.tvFundTitle = tvFundTitle;
    this.tvReturnRateTitle = tvReturnRateTitle;
    this.tvReturnRateValue = tvReturnRateValue;
    this.tvReturnTitle = tvReturnTitle;
    this.tvReturnValue = tvReturnValue;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailBasicInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-based layout parameters, so the
    // caller places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailBasicInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only shapes layout parameters
    // here. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.tradeLayoutFundHoldingDetailBasicInfoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent when bind runs, so a failed lookup leaves it attached and
    // still throws.
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundHoldingDetailBasicInfoItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.guideLine;
      // findChildViewById looks among the root's descendants only. Its generic return type means a
      // view of the wrong class fails with ClassCastException at this assignment.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.llFundInfo;
      LinearLayout llFundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFundInfo == null) {
        break missingId;
      }

      id = ViewIds.spaceReturn;
      Space spaceReturn = ViewBindings.findChildViewById(rootView, id);
      if (spaceReturn == null) {
        break missingId;
      }

      id = ViewIds.spaceReturnRate;
      Space spaceReturnRate = ViewBindings.findChildViewById(rootView, id);
      if (spaceReturnRate == null) {
        break missingId;
      }

      id = ViewIds.tvFundIsin;
      TextView tvFundIsin = ViewBindings.findChildViewById(rootView, id);
      if (tvFundIsin == null) {
        break missingId;
      }

      id = ViewIds.tvFundTitle;
      TextView tvFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReturnRateTitle;
      TextView tvReturnRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRateTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReturnRateValue;
      TextView tvReturnRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnRateValue == null) {
        break missingId;
      }

      id = ViewIds.tvReturnTitle;
      TextView tvReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTitle == null) {
        break missingId;
      }

      id = ViewIds.tvReturnValue;
      TextView tvReturnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnValue == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The ConstraintLayout cast comes last, so a
      // root of another class throws ClassCastException only once every child has been found.
      return new TradeLayoutFundHoldingDetailBasicInfoItemBinding((ConstraintLayout) rootView,
          guideLine, llFundInfo, spaceReturn, spaceReturnRate, tvFundIsin, tvFundTitle,
          tvReturnRateTitle, tvReturnRateValue, tvReturnTitle, tvReturnValue, vDividerLine);
    }
    // id is left at the lookup that failed. If spaceReturn and tvFundTitle were both absent, only
    // spaceReturn's resource is named, because its check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
