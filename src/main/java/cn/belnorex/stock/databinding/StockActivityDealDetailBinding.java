/*
 * Maps the children of a second inflated layout resource onto typed final fields along the same
 * inflate-then-bind path. Either inflate overload inflates the layout and passes its root to bind,
 * which can also be called directly on an existing tree. Every field except the root is found by
 * id lookup under the root, and bind throws at the first one it cannot find, so a returned
 * instance never holds a null field. The root must be a ConstraintLayout; it is stored only as
 * rootView and returned by getRoot.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.graph.view.RichFrameLayout;
import cn.belnorex.middleware.widget.CommonSortOrderTextView;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundRelativeLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Field types are concrete widget classes. If a view with a given id has another class, the
 * assignment from the generic findChildViewById fails with a ClassCastException, not with the
 * missing-view message.
 */
public final class StockActivityDealDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctStockPage;

  @NonNull
  public final AppCompatImageView imgJumpToNewest;

  @NonNull
  public final LinearLayout llConditionFilter;

  @NonNull
  public final RichFrameLayout rflDealDetail;

  @NonNull
  public final RoundRelativeLayout rllJumpToNewest;

  @NonNull
  public final RecyclerView rvDeal;

  @NonNull
  public final RelativeLayout timeFilterLayout;

  @NonNull
  public final TextView tvAllTimePeriod;

  @NonNull
  public final AppCompatTextView tvHourFilter;

  @NonNull
  public final AppCompatTextView tvOrderAmountFilter;

  @NonNull
  public final AppCompatTextView tvOrderPriceFilter;

  @NonNull
  public final AppCompatTextView tvPositionFilter;

  @NonNull
  public final CommonSortOrderTextView tvTimeFilter;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Reachable only from bind. The parameters follow the field order, and the four adjacent
   * AppCompatTextView parameters mean swapped arguments would still compile.
   */
  private StockActivityDealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctStockPage, @NonNull AppCompatImageView imgJumpToNewest,
      @NonNull LinearLayout llConditionFilter, @NonNull RichFrameLayout rflDealDetail,
      @NonNull RoundRelativeLayout rllJumpToNewest, @NonNull RecyclerView rvDeal,
      @NonNull RelativeLayout timeFilterLayout, @NonNull TextView tvAllTimePeriod,
      @NonNull AppCompatTextView tvHourFilter, @NonNull AppCompatTextView tvOrderAmountFilter,
      @NonNull AppCompatTextView tvOrderPriceFilter, @NonNull AppCompatTextView tvPositionFilter,
      @NonNull CommonSortOrderTextView tvTimeFilter, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctStockPage = ctStockPage;
    this.imgJumpToNewest = imgJumpToNewest;
    this.llConditionFilter = llConditionFilter;
    this.rflDealDetail = rflDealDetail;
    this.rllJumpToNewest = rllJumpToNewest;
    this.rvDeal = rvDeal;
    this.timeFilterLayout = timeFilterLayout;
    this.tvAllTimePeriod = tvAllTimePeriod;
    this.tvHourFilter = tvHourFilter;
    this.tvOrderAmountFilter = tvOrderAmountFilter;
    this.tvOrderPriceFilter = tvOrderPriceFilter;
    this.tvPositionFilter = tvPositionFilter;
    this.tvTimeFilter = tvTimeFilter;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root gets no parent-derived layout params and is left for the
   * caller to place.
   */
  @NonNull
  public static StockActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params, and attaching is done afterwards with
   * addView, so the binding's root is the layout root, not the parent. parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static StockActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_activity_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityDealDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing. Lookups stop at the first absent view, and the ones after it are never checked.
    int id;
    missingId: {
      id = ViewIds.ctStockPage;
      CustomToolbar ctStockPage = ViewBindings.findChildViewById(rootView, id);
      if (ctStockPage == null) {
        break missingId;
      }

      id = ViewIds.imgJumpToNewest;
      AppCompatImageView imgJumpToNewest = ViewBindings.findChildViewById(rootView, id);
      if (imgJumpToNewest == null) {
        break missingId;
      }

      id = ViewIds.llConditionFilter;
      LinearLayout llConditionFilter = ViewBindings.findChildViewById(rootView, id);
      if (llConditionFilter == null) {
        break missingId;
      }

      id = ViewIds.rflDealDetail;
      RichFrameLayout rflDealDetail = ViewBindings.findChildViewById(rootView, id);
      if (rflDealDetail == null) {
        break missingId;
      }

      id = ViewIds.rllJumpToNewest;
      RoundRelativeLayout rllJumpToNewest = ViewBindings.findChildViewById(rootView, id);
      if (rllJumpToNewest == null) {
        break missingId;
      }

      id = ViewIds.rvDeal;
      RecyclerView rvDeal = ViewBindings.findChildViewById(rootView, id);
      if (rvDeal == null) {
        break missingId;
      }

      id = ViewIds.timeFilterLayout;
      RelativeLayout timeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.tvAllTimePeriod;
      TextView tvAllTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTimePeriod == null) {
        break missingId;
      }

      id = ViewIds.tvHourFilter;
      AppCompatTextView tvHourFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvHourFilter == null) {
        break missingId;
      }

      id = ViewIds.tvOrderAmountFilter;
      AppCompatTextView tvOrderAmountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountFilter == null) {
        break missingId;
      }

      id = ViewIds.tvOrderPriceFilter;
      AppCompatTextView tvOrderPriceFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceFilter == null) {
        break missingId;
      }

      id = ViewIds.tvPositionFilter;
      AppCompatTextView tvPositionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionFilter == null) {
        break missingId;
      }

      id = ViewIds.tvTimeFilter;
      CommonSortOrderTextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong type
      // shows up as a ClassCastException only when all children were found.
      return new StockActivityDealDetailBinding((ConstraintLayout) rootView, ctStockPage,
          imgJumpToNewest, llConditionFilter, rflDealDetail, rllJumpToNewest, rvDeal,
          timeFilterLayout, tvAllTimePeriod, tvHourFilter, tvOrderAmountFilter, tvOrderPriceFilter,
          tvPositionFilter, tvTimeFilter, virtualStatusBar);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the
    // NullPointerException message carries that name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
