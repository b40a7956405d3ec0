/*
 * Binds trade_tab_spotlight_fund_item, a CardView root carrying four text views for asset class,
 * fund tag, one-year return and its description. bind checks them in that order, leaving the
 * labeled block at the first null lookup and turning the remembered id into a resource name for
 * the NullPointerException message. Only when all four exist does it build the binding.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

public final class TradeTabSpotlightFundItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAssetClass;

  @NonNull
  public final AppCompatTextView tvFundTag;

  @NonNull
  public final TextView tvOneYearReturn;

  @NonNull
  public final TextView tvOneYearReturnDesc;

  private TradeTabSpotlightFundItemBinding(@NonNull CardView rootView,
      @NonNull TextView tvAssetClass, @NonNull AppCompatTextView tvFundTag,
      @NonNull TextView tvOneYearReturn, @NonNull TextView tvOneYearReturnDesc) {
    this.rootView = rootView;
    this.tvAssetClass = tvAssetClass;
    this.tvFundTag = tvFundTag;
    this.tvOneYearReturn = tvOneYearReturn;
    this.tvOneYearReturnDesc = tvOneYearReturnDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, the top-level view of the inflated item.
    return rootView;
  }

  @NonNull
  public static TradeTabSpotlightFundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabSpotlightFundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.trade_tab_spotlight_fund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabSpotlightFundItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup, so a layout missing tvOneYearReturn and
    // tvOneYearReturnDesc reports tvOneYearReturn, the earlier one.
    missingId: {
      id = R.id.tvAssetClass;
      TextView tvAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass == null) {
        break missingId;
      }

      id = R.id.tvFundTag;
      // tvFundTag is typed AppCompatTextView while the others are TextView; the generic lookup
      // casts on assignment, so the view under this id must be of that class.
      AppCompatTextView tvFundTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTag == null) {
        break missingId;
      }

      id = R.id.tvOneYearReturn;
      TextView tvOneYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn == null) {
        break missingId;
      }

      id = R.id.tvOneYearReturnDesc;
      TextView tvOneYearReturnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturnDesc == null) {
        break missingId;
      }

      // Constructed only after every lookup returned non-null; the CardView cast throws
      // ClassCastException if the root is another type.
      return new TradeTabSpotlightFundItemBinding((CardView) rootView, tvAssetClass, tvFundTag,
          tvOneYearReturn, tvOneYearReturnDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for missing views just as for a null root elsewhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
