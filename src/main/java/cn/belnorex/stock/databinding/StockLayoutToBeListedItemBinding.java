/*
 * Holds typed references to the fourteen child views of a listing-item layout whose root is a
 * RoundConstraintLayout, so callers set text on fields instead of searching the tree themselves.
 * Both inflate overloads end in bind. bind looks each child up by id in a fixed order and builds
 * an instance through the private constructor only when every lookup succeeds. All fields are
 * final and set once, so a binding stays tied to the one view tree it was built from, and a new
 * tree needs a new instance.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class StockLayoutToBeListedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and held as RoundConstraintLayout because bind casts the root view to that
   * type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Required like the text views: bind fails if the tree has no descendant with this id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvGrayMarketDate;

  @NonNull
  public final TextView tvGrayMarketDateValue;

  @NonNull
  public final TextView tvGrayMarketPrice;

  @NonNull
  public final TextView tvGrayMarketPriceValue;

  @NonNull
  public final TextView tvGrayMarketStatus;

  @NonNull
  public final TextView tvIssuePrice;

  @NonNull
  public final TextView tvIssuePriceValue;

  @NonNull
  public final TextView tvListingDate;

  @NonNull
  public final TextView tvListingDateValue;

  /**
   * Typed as AppCompatTextView, so the view found under tv_stock_name must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Typed as RoundTextView, so the same class check applies to the view found under
   * tv_subscription_label.
   */
  @NonNull
  public final RoundTextView tvSubscriptionLabel;

  @NonNull
  public final TextView tvSubscriptionRate;

  @NonNull
  public final TextView tvSubscriptionRateValue;

  private StockLayoutToBeListedItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView tvGrayMarketDate,
      @NonNull TextView tvGrayMarketDateValue, @NonNull TextView tvGrayMarketPrice,
      @NonNull TextView tvGrayMarketPriceValue, @NonNull TextView tvGrayMarketStatus,
      @NonNull TextView tvIssuePrice, @NonNull TextView tvIssuePriceValue,
      @NonNull TextView tvListingDate, @NonNull TextView tvListingDateValue,
      @NonNull AppCompatTextView tvStockName, @NonNull RoundTextView tvSubscriptionLabel,
      @NonNull TextView tvSubscriptionRate, @NonNull TextView tvSubscriptionRateValue) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvGrayMarketDate = tvGrayMarketDate;
    this.tvGrayMarketDateValue = tvGrayMarketDateValue;
    this.tvGrayMarketPrice = tvGrayMarketPrice;
    this.tvGrayMarketPriceValue = tvGrayMarketPriceValue;
    this.tvGrayMarketStatus = tvGrayMarketStatus;
    this.tvIssuePrice = tvIssuePrice;
    this.tvIssuePriceValue = tvIssuePriceValue;
    this.tvListingDate = tvListingDate;
    this.tvListingDateValue = tvListingDateValue;
    this.tvStockName = tvStockName;
    this.tvSubscriptionLabel = tvSubscriptionLabel;
    this.tvSubscriptionRate = tvSubscriptionRate;
    this.tvSubscriptionRateValue = tvSubscriptionRateValue;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add it somewhere itself.
   */
  @NonNull
  public static StockLayoutToBeListedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutToBeListedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when attachToParent is false, so that the inflater can build the
    // root's layout params from it; attaching is done separately below.
    View root = inflater.inflate(ResourceIds.stock_layout_to_be_listed_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so the lookups stay inside this item's own
    // subtree.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fourteen ids, but the root itself must be a
   * RoundConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static StockLayoutToBeListedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first miss. If both tv_issue_price and
    // tv_listing_date are absent, id still holds tv_issue_price when the block is left, and only
    // that id is reported.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_market_date;
      TextView tvGrayMarketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayMarketDate == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_market_date_value;
      TextView tvGrayMarketDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayMarketDateValue == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_market_price;
      TextView tvGrayMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayMarketPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_market_price_value;
      TextView tvGrayMarketPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayMarketPriceValue == null) {
        break missingId;
      }

      id = ViewIds.tv_gray_market_status;
      TextView tvGrayMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayMarketStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_price;
      TextView tvIssuePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuePrice == null) {
        break missingId;
      }

      id = ViewIds.tv_issue_price_value;
      TextView tvIssuePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuePriceValue == null) {
        break missingId;
      }

      id = ViewIds.tv_listing_date;
      TextView tvListingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvListingDate == null) {
        break missingId;
      }

      id = ViewIds.tv_listing_date_value;
      TextView tvListingDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvListingDateValue == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_subscription_label;
      RoundTextView tvSubscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_subscription_rate;
      TextView tvSubscriptionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionRate == null) {
        break missingId;
      }

      id = ViewIds.tv_subscription_rate_value;
      TextView tvSubscriptionRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionRateValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new StockLayoutToBeListedItemBinding((RoundConstraintLayout) rootView, barrier,
          tvGrayMarketDate, tvGrayMarketDateValue, tvGrayMarketPrice, tvGrayMarketPriceValue,
          tvGrayMarketStatus, tvIssuePrice, tvIssuePriceValue, tvListingDate, tvListingDateValue,
          tvStockName, tvSubscriptionLabel, tvSubscriptionRate, tvSubscriptionRateValue);
    }
    // id holds whatever was assigned just before the failing lookup; getResourceName turns it into
    // the package:type/entry form, so the message ends in id/tv_stock_name when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
