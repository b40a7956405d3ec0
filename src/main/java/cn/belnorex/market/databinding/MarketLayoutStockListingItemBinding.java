/*
 * Binds a stock listing row layout to typed view references. inflate creates the tree and hands
 * its root to bind. bind uses the root itself as clSearchResultItem, then finds eleven required
 * views by id in a fixed order and stops at the first that is missing. A successful bind yields a
 * binding whose public fields are all non-null. A failed one throws NullPointerException with the
 * missing view's resource name. Callers fill the date, price and name text views and toggle the
 * Group fields through these references.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.tag.TagLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketLayoutStockListingItemBinding implements ViewBinding {
  /**
   * Same object as clSearchResultItem. bind passes the single root view into both constructor
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Obtained by casting the root, not by an id lookup, so it never appears in the missing-view
   * message.
   */
  @NonNull
  public final ConstraintLayout clSearchResultItem;

  /**
   * A ConstraintLayout Group. Its visibility applies to every view it references, and the same
   * holds for groupPriceInfo and groupStockInfo.
   */
  @NonNull
  public final Group groupDateInfo;

  @NonNull
  public final Group groupPriceInfo;

  @NonNull
  public final Group groupStockInfo;

  @NonNull
  public final TagLayout tlLabel;

  @NonNull
  public final TextView tvAnPanDate;

  @NonNull
  public final TextView tvAnPanPrice;

  @NonNull
  public final TextView tvIpoDate;

  @NonNull
  public final TextView tvIpoPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vCommonLine;

  /**
   * Private and reached only from bind after all lookups succeed, so every argument is non-null.
   */
  private MarketLayoutStockListingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupDateInfo,
      @NonNull Group groupPriceInfo, @NonNull Group groupStockInfo, @NonNull TagLayout tlLabel,
      @NonNull TextView tvAnPanDate, @NonNull TextView tvAnPanPrice, @NonNull TextView tvIpoDate,
      @NonNull TextView tvIpoPrice, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.clSearchResultItem = clSearchResultItem;
    this.groupDateInfo = groupDateInfo;
    this.groupPriceInfo = groupPriceInfo;
    this.groupStockInfo = groupStockInfo;
    this.tlLabel = tlLabel;
    this.tvAnPanDate = tvAnPanDate;
    this.tvAnPanPrice = tvAnPanPrice;
    this.tvIpoDate = tvIpoDate;
    this.tvIpoPrice = tvIpoPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutStockListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutStockListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root. The parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(LayoutIds2.market_layout_stock_listing_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutStockListingItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException without any id
      // being tried.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      id = ViewIds.group_date_info;
      Group groupDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupDateInfo == null) {
        break missingId;
      }

      id = ViewIds.group_price_info;
      Group groupPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceInfo == null) {
        break missingId;
      }

      id = ViewIds.group_stock_info;
      Group groupStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupStockInfo == null) {
        break missingId;
      }

      id = ViewIds.tl_label;
      TagLayout tlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tlLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_an_pan_date;
      TextView tvAnPanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnPanDate == null) {
        break missingId;
      }

      id = ViewIds.tv_an_pan_price;
      TextView tvAnPanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAnPanPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_ipo_date;
      TextView tvIpoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoDate == null) {
        break missingId;
      }

      id = ViewIds.tv_ipo_price;
      TextView tvIpoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // The root is cast again here, and that cast can no longer fail because the one above
      // already succeeded.
      return new MarketLayoutStockListingItemBinding((ConstraintLayout) rootView, clSearchResultItem,
          groupDateInfo, groupPriceInfo, groupStockInfo, tlLabel, tvAnPanDate, tvAnPanPrice,
          tvIpoDate, tvIpoPrice, tvStockCode, tvStockName, vCommonLine);
    }
    // Reached only through a break, so id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
