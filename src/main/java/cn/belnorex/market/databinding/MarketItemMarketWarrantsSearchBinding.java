/*
 * Binds the views of one warrant search result row to final typed fields so callers need no
 * lookups of their own. Either inflate overload loads the layout and passes the new root to bind.
 * bind can also be called on a view inflated elsewhere. It finds each required child beneath the
 * root and builds the binding only when all of them are present; otherwise it throws and returns
 * nothing.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.tag.TagLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketItemMarketWarrantsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actvStockName;

  @NonNull
  public final ImageView ivIsDelayIcon;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout rlItemWarrantsSearch;

  @NonNull
  public final TagLayout tlTag;

  @NonNull
  public final TextView tvStockSymbol;

  @NonNull
  public final View vDividerLine;

  private MarketItemMarketWarrantsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvStockName, @NonNull ImageView ivIsDelayIcon,
      @NonNull ConstraintLayout rlItemWarrantsSearch, @NonNull TagLayout tlTag,
      @NonNull TextView tvStockSymbol, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.actvStockName = actvStockName;
    this.ivIsDelayIcon = ivIsDelayIcon;
    this.rlItemWarrantsSearch = rlItemWarrantsSearch;
    this.tlTag = tlTag;
    this.tvStockSymbol = tvStockSymbol;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMarketWarrantsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMarketWarrantsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, while
    // attaching is left to the next step; the one-argument overload passes null, so the root gets
    // no such params.
    View root = inflater.inflate(LayoutIds2.market_item_market_warrants_search, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMarketWarrantsSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is assigned before every lookup so the error path after the block can tell which view
      // was not found.
      id = ViewIds.actv_stock_name;
      AppCompatTextView actvStockName = ViewBindings.findChildViewById(rootView, id);
      if (actvStockName == null) {
        break missingId;
      }

      id = ViewIds.iv_is_delay_icon;
      ImageView ivIsDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIsDelayIcon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, and only after the first two lookups have passed.
      ConstraintLayout rlItemWarrantsSearch = (ConstraintLayout) rootView;

      id = ViewIds.tl_tag;
      TagLayout tlTag = ViewBindings.findChildViewById(rootView, id);
      if (tlTag == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_symbol;
      TextView tvStockSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSymbol == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new MarketItemMarketWarrantsSearchBinding((ConstraintLayout) rootView, actvStockName,
          ivIsDelayIcon, rlItemWarrantsSearch, tlTag, tvStockSymbol, vDividerLine);
    }
    // Reached only through a break, with id still holding the failed lookup's ID; for example, a
    // layout lacking tl_tag passes the first two lookups and the cast, then reports that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
