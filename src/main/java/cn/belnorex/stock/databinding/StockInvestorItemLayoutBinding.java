/*
 * Binds a row layout with a ConstraintLayout root, two guidelines and three text views, all
 * required. inflate builds the view tree, and bind collects the five views in order, returning a
 * binding only when every one is found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockInvestorItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineFirst;

  @NonNull
  public final Guideline guideLineSecond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanSubscriptions;

  @NonNull
  public final TextView tvSubscriptions;

  private StockInvestorItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineFirst, @NonNull Guideline guideLineSecond,
      @NonNull TextView tvName, @NonNull TextView tvPlanSubscriptions,
      @NonNull TextView tvSubscriptions) {
    this.rootView = rootView;
    this.guideLineFirst = guideLineFirst;
    this.guideLineSecond = guideLineSecond;
    this.tvName = tvName;
    this.tvPlanSubscriptions = tvPlanSubscriptions;
    this.tvSubscriptions = tvSubscriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockInvestorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInvestorItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stockInvestorItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockInvestorItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first miss. If guideLineSecond and tvSubscriptions are both missing,
      // the search stops at guideLineSecond and the message names it.
      id = ViewIds.guideLineFirst;
      Guideline guideLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFirst == null) {
        break missingId;
      }

      id = ViewIds.guideLineSecond;
      Guideline guideLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guideLineSecond == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvPlanSubscriptions;
      TextView tvPlanSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSubscriptions == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptions;
      TextView tvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptions == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass.
      return new StockInvestorItemLayoutBinding((ConstraintLayout) rootView, guideLineFirst,
          guideLineSecond, tvName, tvPlanSubscriptions, tvSubscriptions);
    }
    // The message is built from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
