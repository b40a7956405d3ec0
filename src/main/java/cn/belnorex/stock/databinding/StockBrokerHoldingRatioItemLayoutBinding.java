/*
 * Binds one row of a broker holding-ratio list: a name, a number and a ratio text, a container and
 * a progress bar. A caller either hands an existing view to bind or calls inflate, which attaches
 * the row layout to a given parent and then binds that parent. bind checks each child id in turn
 * and throws on the first one it cannot find, so a binding only exists with all five views
 * present.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockBrokerHoldingRatioItemLayoutBinding implements ViewBinding {
  /**
   * The view every lookup searched; for a binding made by inflate this is the parent passed in,
   * not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actvBrokerName;

  @NonNull
  public final TextView brokerNumber;

  @NonNull
  public final TextView brokerRatio;

  @NonNull
  public final LinearLayout llBrokerHoldingRatioItemContainer;

  @NonNull
  public final ProgressBar pbBrokerProgress;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private StockBrokerHoldingRatioItemLayoutBinding(@NonNull View rootView,
      @NonNull TextView actvBrokerName, @NonNull TextView brokerNumber,
      @NonNull TextView brokerRatio, @NonNull LinearLayout llBrokerHoldingRatioItemContainer,
      @NonNull ProgressBar pbBrokerProgress) {
    this.rootView = rootView;
    this.actvBrokerName = actvBrokerName;
    this.brokerNumber = brokerNumber;
    this.brokerRatio = brokerRatio;
    this.llBrokerHoldingRatioItemContainer = llBrokerHoldingRatioItemContainer;
    this.pbBrokerProgress = pbBrokerProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBrokerHoldingRatioItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break leaves it at the first missing view: if
    // broker_ratio is absent, the first two lookups succeed, id stays broker_ratio, and the last
    // two views are never searched.
    missingId: {
      id = ViewIds.actv_broker_name;
      TextView actvBrokerName = ViewBindings.findChildViewById(rootView, id);
      if (actvBrokerName == null) {
        break missingId;
      }

      id = ViewIds.broker_number;
      TextView brokerNumber = ViewBindings.findChildViewById(rootView, id);
      if (brokerNumber == null) {
        break missingId;
      }

      id = ViewIds.broker_ratio;
      TextView brokerRatio = ViewBindings.findChildViewById(rootView, id);
      if (brokerRatio == null) {
        break missingId;
      }

      id = ViewIds.ll_broker_holding_ratio_item_container;
      LinearLayout llBrokerHoldingRatioItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerHoldingRatioItemContainer == null) {
        break missingId;
      }

      id = ViewIds.pb_broker_progress;
      ProgressBar pbBrokerProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBrokerProgress == null) {
        break missingId;
      }

      return new StockBrokerHoldingRatioItemLayoutBinding(rootView, actvBrokerName, brokerNumber,
          brokerRatio, llBrokerHoldingRatioItemContainer, pbBrokerProgress);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockBrokerHoldingRatioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the layout's views to it, and bind then searches all of
    // parent, so another view already in parent with one of these ids may be found in place of the
    // row's own.
    inflater.inflate(ResourceIds.stock_broker_holding_ratio_item_layout, parent);
    return bind(parent);
  }
}
