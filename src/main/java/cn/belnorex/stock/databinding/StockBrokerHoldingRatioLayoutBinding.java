/*
 * Binds a broker holding-ratio section: title, update time, total ratio and more-detail texts,
 * header rows with column labels, and the LinearLayout that holds the rows. inflate attaches the
 * layout to a given parent and binds that parent, so getRoot returns the caller's view group. bind
 * checks eleven ids in field order and throws on the first absent one, so a binding never carries
 * a null field. The row container's id is also one the row binding looks up.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockBrokerHoldingRatioLayoutBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the parent that received the layout, not a view of its
   * own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView brokerTotalRatio;

  /**
   * Holder for row views; it shares its id with the container looked up by the row binding, so
   * both bindings can reach the same view.
   */
  @NonNull
  public final LinearLayout llBrokerHoldingRatioItemContainer;

  @NonNull
  public final LinearLayout llHeaderLayout;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final TextView tvBrokerNumber;

  @NonNull
  public final TextView tvBusinessHoldAllRatio;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvMoreDetail;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so the only way to get an instance is through bind with all eleven views found.
   */
  private StockBrokerHoldingRatioLayoutBinding(@NonNull View rootView,
      @NonNull TextView brokerTotalRatio,
      @NonNull LinearLayout llBrokerHoldingRatioItemContainer,
      @NonNull LinearLayout llHeaderLayout, @NonNull LinearLayout llListHeader,
      @NonNull TextView tvBrokerNumber, @NonNull TextView tvBusinessHoldAllRatio,
      @NonNull TextView tvBusinessName, @NonNull TextView tvMoreDetail,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.brokerTotalRatio = brokerTotalRatio;
    this.llBrokerHoldingRatioItemContainer = llBrokerHoldingRatioItemContainer;
    this.llHeaderLayout = llHeaderLayout;
    this.llListHeader = llListHeader;
    this.tvBrokerNumber = tvBrokerNumber;
    this.tvBusinessHoldAllRatio = tvBusinessHoldAllRatio;
    this.tvBusinessName = tvBusinessName;
    this.tvMoreDetail = tvMoreDetail;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBrokerHoldingRatioLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the first null breaks out: if tv_more_detail is
    // missing, the seven lookups before it succeed, id is left at tv_more_detail, and tv_number,
    // tv_title and tv_update_time are never searched.
    missingId: {
      id = ViewIds.broker_total_ratio;
      TextView brokerTotalRatio = ViewBindings.findChildViewById(rootView, id);
      if (brokerTotalRatio == null) {
        break missingId;
      }

      id = ViewIds.ll_broker_holding_ratio_item_container;
      LinearLayout llBrokerHoldingRatioItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerHoldingRatioItemContainer == null) {
        break missingId;
      }

      id = ViewIds.ll_header_layout;
      LinearLayout llHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_list_header;
      LinearLayout llListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llListHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_broker_number;
      TextView tvBrokerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_business_hold_all_ratio;
      TextView tvBusinessHoldAllRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHoldAllRatio == null) {
        break missingId;
      }

      id = ViewIds.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = ViewIds.tv_more_detail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; arguments follow the constructor's
      // order, which matches the field order.
      return new StockBrokerHoldingRatioLayoutBinding(rootView, brokerTotalRatio,
          llBrokerHoldingRatioItemContainer, llHeaderLayout, llListHeader, tvBrokerNumber,
          tvBusinessHoldAllRatio, tvBusinessName, tvMoreDetail, tvNumber, tvTitle, tvUpdateTime);
    }
    // The message carries the full resource name of the first missing id, which pins down the
    // absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockBrokerHoldingRatioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runs even with the annotation, since a null parent would leave the views nowhere to attach
    // and nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, and bind searches every child of parent, so a view already
    // there with one of these ids can be bound instead of the section's own.
    inflater.inflate(ResourceIds.stock_broker_holding_ratio_layout, parent);
    return bind(parent);
  }
}
