/*
 * Binds the header row of a dividends list, a RelativeLayout holding three TextViews exposed as
 * exemptionDate, tvDistributionPlan and tvDividendsDate. inflate reads the layout resource, may
 * add the root to a parent, and passes it to bind. bind can also wrap a view inflated elsewhere.
 * It resolves the three ids in order and throws a NullPointerException naming the first one that
 * is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockHkDividendsHolderItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under ViewIds.exemption_date; unlike its siblings, neither the field nor the id carries
   * a tv prefix.
   */
  @NonNull
  public final TextView exemptionDate;

  @NonNull
  public final TextView tvDistributionPlan;

  @NonNull
  public final TextView tvDividendsDate;

  /**
   * Private; bind is the only caller, so each field is non-null once an instance exists.
   */
  private StockHkDividendsHolderItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView exemptionDate, @NonNull TextView tvDistributionPlan,
      @NonNull TextView tvDividendsDate) {
    this.rootView = rootView;
    this.exemptionDate = exemptionDate;
    this.tvDistributionPlan = tvDistributionPlan;
    this.tvDividendsDate = tvDividendsDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkDividendsHolderItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkDividendsHolderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. The root is added by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.stock_hk_dividends_holder_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkDividendsHolderItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is exemption_date, tv_distribution_plan, tv_dividends_date; a later id is searched
      // only if every earlier one was found.
      id = ViewIds.exemption_date;
      TextView exemptionDate = ViewBindings.findChildViewById(rootView, id);
      if (exemptionDate == null) {
        break missingId;
      }

      id = ViewIds.tv_distribution_plan;
      TextView tvDistributionPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionPlan == null) {
        break missingId;
      }

      id = ViewIds.tv_dividends_date;
      TextView tvDividendsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendsDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all three children were found.
      return new StockHkDividendsHolderItemHeaderBinding((RelativeLayout) rootView, exemptionDate,
          tvDistributionPlan, tvDividendsDate);
    }
    // Example: if exemption_date resolves but tv_distribution_plan does not, id holds
    // ViewIds.tv_distribution_plan here, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
