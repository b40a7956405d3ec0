/*
 * Binds the stock search result item layout to typed, non-null fields. Six children are looked up
 * under the root, and the root is exposed both through getRoot and as clSearchResultItem. inflate
 * builds the tree and hands it to bind, which returns a binding only if every lookup succeeds and
 * otherwise throws with the first missing id.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

/** Generated ViewBinding for {@code search_layout_stock_search_item.xml}. */
public final class SearchLayoutStockSearchItemBinding implements ViewBinding {
  /**
   * This field refers to the same object as clSearchResultItem.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox cbAdd;

  @NonNull public final ConstraintLayout clSearchResultItem;

  /**
   * Both image fields are plain ImageView, so the layout may use any ImageView subclass for them.
   */
  @NonNull public final ImageView ivMarket;

  @NonNull public final ImageView ivTrade;

  @NonNull public final TextView tvStockCode;

  @NonNull public final AppCompatTextView tvStockName;

  @NonNull public final View vCommonLine;

  /**
   * The arguments come only from bind, in the order its lookups run.
   */
  private SearchLayoutStockSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAdd, @NonNull ConstraintLayout clSearchResultItem,
      @NonNull ImageView ivMarket, @NonNull ImageView ivTrade, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.cbAdd = cbAdd;
    this.clSearchResultItem = clSearchResultItem;
    this.ivMarket = ivMarket;
    this.ivTrade = ivTrade;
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
  public static SearchLayoutStockSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutStockSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item's own root is returned because the inflater is always told not to attach.
    View root = inflater.inflate(LayoutIds.search_layout_stock_search_item, parent, false);
    // attachToParent must be false when parent is null, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutStockSearchItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing id is reported.
    int id;
    missingId: {
      id = ViewIds.cb_add;
      CheckBox cbAdd = ViewBindings.findChildViewById(rootView, id);
      if (cbAdd == null) {
        break missingId;
      }

      // The root itself stands for this field, so id is not updated here. The cast runs before the
      // image lookups, so a wrong root type throws ClassCastException before ivMarket is checked.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      id = ViewIds.iv_market;
      ImageView ivMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivMarket == null) {
        break missingId;
      }

      id = ViewIds.iv_trade;
      ImageView ivTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTrade == null) {
        break missingId;
      }

      // Only tvStockName uses AppCompatTextView; tvStockCode is a plain TextView.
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

      // If every earlier child exists but v_common_line does not, id equals v_common_line and that
      // name appears in the message.
      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      return new SearchLayoutStockSearchItemBinding((ConstraintLayout) rootView, cbAdd,
          clSearchResultItem, ivMarket, ivTrade, tvStockCode, tvStockName, vCommonLine);
    }
    // The exception names the resource, not the field, so the message matches the id used in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
