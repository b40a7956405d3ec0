/*
 * Binds an item with a ConstraintLayout root, two guidelines, a RecyclerView and five text views,
 * all required. Both inflate overloads end in bind. bind searches the root for the eight IDs in a
 * fixed order and either builds the binding from all of them or throws for the first ID it cannot
 * find. It uses the same five ID constants as StockInvestorItemLayoutBinding plus rvInvestor,
 * tvInvestorTitle and tvNoData.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockInvestorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines must be present too; bind treats them like any other required view.
   */
  @NonNull
  public final Guideline guideLineFirst;

  @NonNull
  public final Guideline guideLineSecond;

  @NonNull
  public final RecyclerView rvInvestor;

  @NonNull
  public final TextView tvInvestorTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPlanSubscriptions;

  @NonNull
  public final TextView tvSubscriptions;

  private StockInvestorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineFirst, @NonNull Guideline guideLineSecond,
      @NonNull RecyclerView rvInvestor, @NonNull TextView tvInvestorTitle,
      @NonNull TextView tvName, @NonNull TextView tvNoData, @NonNull TextView tvPlanSubscriptions,
      @NonNull TextView tvSubscriptions) {
    this.rootView = rootView;
    this.guideLineFirst = guideLineFirst;
    this.guideLineSecond = guideLineSecond;
    this.rvInvestor = rvInvestor;
    this.tvInvestorTitle = tvInvestorTitle;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvPlanSubscriptions = tvPlanSubscriptions;
    this.tvSubscriptions = tvSubscriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockInvestorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInvestorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(ResourceIds.stockInvestorItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockInvestorItemBinding bind(@NonNull View rootView) {
    // id holds the ID being searched so the error path can name it.
    int id;
    missingId: {
      // Checks run in this order: guidelines first, then rvInvestor, then the text views. For
      // example, with both rvInvestor and tvName missing, the error names rvInvestor.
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

      id = ViewIds.rvInvestor;
      RecyclerView rvInvestor = ViewBindings.findChildViewById(rootView, id);
      if (rvInvestor == null) {
        break missingId;
      }

      id = ViewIds.tvInvestorTitle;
      TextView tvInvestorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestorTitle == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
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

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new StockInvestorItemBinding((ConstraintLayout) rootView, guideLineFirst,
          guideLineSecond, rvInvestor, tvInvestorTitle, tvName, tvNoData, tvPlanSubscriptions,
          tvSubscriptions);
    }
    // The message uses the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
