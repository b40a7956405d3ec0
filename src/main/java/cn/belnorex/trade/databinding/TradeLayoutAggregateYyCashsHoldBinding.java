/*
 * Exposes the views of the layout LayoutIds.tradeLayoutAggregateYyCashsHold as typed fields, on a
 * RoundConstraintLayout root. Inflation always happens detached, and attaching is an explicit
 * addView. bind then resolves five required children by id: two AppCompatTextView fields and three
 * TextView fields. A binding exists only when all five lookups succeed; otherwise construction
 * ends with a NullPointerException naming the first missing id.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutAggregateYyCashsHoldBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The actv fields are AppCompatTextView and the tv fields are plain TextView. Each declared type
   * is the type bind casts the found view to, so the layout must use a matching class for each id.
   */
  @NonNull
  public final AppCompatTextView actvAggregateYyCashAssetsValue;

  @NonNull
  public final AppCompatTextView actvAggregateYyCashExpectedInterestValue;

  @NonNull
  public final TextView tvAggregateYyCashAssetsName;

  @NonNull
  public final TextView tvAggregateYyCashExpectedInterest;

  @NonNull
  public final TextView tvAggregateYyCashMoney;

  private TradeLayoutAggregateYyCashsHoldBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView actvAggregateYyCashAssetsValue,
      @NonNull AppCompatTextView actvAggregateYyCashExpectedInterestValue,
      @NonNull TextView tvAggregateYyCashAssetsName,
      @NonNull TextView tvAggregateYyCashExpectedInterest, @NonNull TextView tvAggregateYyCashMoney) {
    this.rootView = rootView;
    this.actvAggregateYyCashAssetsValue = actvAggregateYyCashAssetsValue;
    this.actvAggregateYyCashExpectedInterestValue = actvAggregateYyCashExpectedInterestValue;
    this.tvAggregateYyCashAssetsName = tvAggregateYyCashAssetsName;
    this.tvAggregateYyCashExpectedInterest = tvAggregateYyCashExpectedInterest;
    this.tvAggregateYyCashMoney = tvAggregateYyCashMoney;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root, equal to inflate(inflater, null, false).
   */
  @NonNull
  public static TradeLayoutAggregateYyCashsHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView appends the root as parent's last child, using the layout
   * params the inflater derived from parent.
   */
  @NonNull
  public static TradeLayoutAggregateYyCashsHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tradeLayoutAggregateYyCashsHold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so an exception from bind leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static TradeLayoutAggregateYyCashsHoldBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the child view with the current id is missing.
    int id;
    // Five lookups in declaration order. For example, if tvAggregateYyCashExpectedInterest is
    // missing, the three views before it are found, id is set to its id, and the break skips the
    // constructor.
    missingId: {
      id = ViewIds.actvAggregateYyCashAssetsValue;
      AppCompatTextView actvAggregateYyCashAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (actvAggregateYyCashAssetsValue == null) {
        break missingId;
      }

      id = ViewIds.actvAggregateYyCashExpectedInterestValue;
      AppCompatTextView actvAggregateYyCashExpectedInterestValue = ViewBindings.findChildViewById(rootView, id);
      if (actvAggregateYyCashExpectedInterestValue == null) {
        break missingId;
      }

      id = ViewIds.tvAggregateYyCashAssetsName;
      TextView tvAggregateYyCashAssetsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateYyCashAssetsName == null) {
        break missingId;
      }

      id = ViewIds.tvAggregateYyCashExpectedInterest;
      TextView tvAggregateYyCashExpectedInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateYyCashExpectedInterest == null) {
        break missingId;
      }

      id = ViewIds.tvAggregateYyCashMoney;
      TextView tvAggregateYyCashMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAggregateYyCashMoney == null) {
        break missingId;
      }

      // All five children are non-null at this point; rootView is cast to RoundConstraintLayout
      // only now.
      return new TradeLayoutAggregateYyCashsHoldBinding((RoundConstraintLayout) rootView,
          actvAggregateYyCashAssetsValue, actvAggregateYyCashExpectedInterestValue,
          tvAggregateYyCashAssetsName, tvAggregateYyCashExpectedInterest, tvAggregateYyCashMoney);
    }
    // The message is built from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
