/*
 * Binds every required view of the warrants screen layout to a typed public field, so callers
 * reach them without repeated lookups. An instance comes from inflate, which builds the tree from
 * the layout resource, or from bind on a tree that already exists; both routes end in bind. bind
 * looks the views up one by one in a fixed order and throws on the first id it cannot find, so a
 * returned binding always has every field set. One field holds a nested binding of another layout
 * instead of a view, and another is the root itself rather than a looked-up child.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.viewpager.ScrollableViewPager;

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketActivityWarrantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clArgumentSearch;

  @NonNull
  public final ConstraintLayout clSelectStockContent;

  @NonNull
  public final ConstraintLayout clStockInfoContainer;

  /**
   * Holds the binding of another layout, not a view; it is built from the view found under the
   * common_line id.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding commonLine;

  @NonNull
  public final CustomToolbar ctbWarrants;

  /**
   * Bound as a plain TextView, so only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView etArgumentSearch;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final FrameLayout flSearchContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivArgumentSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearOption;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinkageHorizontalScrollView lhsvHeaderScrollView;

  @NonNull
  public final LinearLayout llRightTitle;

  /**
   * Not looked up by id: it is the root view itself, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llWarrants;

  @NonNull
  public final SwipeRefreshLayout srlArgumentCenter;

  @NonNull
  public final TextView tvArgumentFilter;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final ScrollableViewPager viewPager;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private and called only from bind, after every lookup has succeeded, so none of these fields
   * is ever null.
   */
  private MarketActivityWarrantsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clArgumentSearch, @NonNull ConstraintLayout clSelectStockContent,
      @NonNull ConstraintLayout clStockInfoContainer,
      @NonNull MiddlewareSeparator10LineBinding commonLine, @NonNull CustomToolbar ctbWarrants,
      @NonNull TextView etArgumentSearch,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull FrameLayout flSearchContent, @NonNull Guideline guideline,
      @NonNull ImageView ivArgumentSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearOption, @NonNull ImageView ivSearch,
      @NonNull LinkageHorizontalScrollView lhsvHeaderScrollView,
      @NonNull LinearLayout llRightTitle, @NonNull LinearLayout llWarrants,
      @NonNull SwipeRefreshLayout srlArgumentCenter, @NonNull TextView tvArgumentFilter,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName, @NonNull View vDividerLine, @NonNull ScrollableViewPager viewPager,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clArgumentSearch = clArgumentSearch;
    this.clSelectStockContent = clSelectStockContent;
    this.clStockInfoContainer = clStockInfoContainer;
    this.commonLine = commonLine;
    this.ctbWarrants = ctbWarrants;
    this.etArgumentSearch = etArgumentSearch;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.flSearchContent = flSearchContent;
    this.guideline = guideline;
    this.ivArgumentSearch = ivArgumentSearch;
    this.ivClear = ivClear;
    this.ivClearOption = ivClearOption;
    this.ivSearch = ivSearch;
    this.lhsvHeaderScrollView = lhsvHeaderScrollView;
    this.llRightTitle = llRightTitle;
    this.llWarrants = llWarrants;
    this.srlArgumentCenter = srlArgumentCenter;
    this.tvArgumentFilter = tvArgumentFilter;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vDividerLine = vDividerLine;
    this.viewPager = viewPager;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityWarrantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityWarrantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false; the view is added
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.market_activity_warrants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityWarrantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.cl_argument_search;
      ConstraintLayout clArgumentSearch = ViewBindings.findChildViewById(rootView, id);
      if (clArgumentSearch == null) {
        break missingId;
      }

      id = ViewIds.cl_select_stock_content;
      ConstraintLayout clSelectStockContent = ViewBindings.findChildViewById(rootView, id);
      if (clSelectStockContent == null) {
        break missingId;
      }

      id = ViewIds.cl_stock_info_container;
      ConstraintLayout clStockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockInfoContainer == null) {
        break missingId;
      }

      id = ViewIds.common_line;
      // Fetched as a plain View because the field stores the nested binding; that binding is
      // created only after the null check passes.
      View commonLine = ViewBindings.findChildViewById(rootView, id);
      if (commonLine == null) {
        break missingId;
      }
      // The nested binding wraps the found view, so a caller reaches that layout's parts through
      // commonLine rather than through the view.
      MiddlewareSeparator10LineBinding binding_commonLine = MiddlewareSeparator10LineBinding.bind(commonLine);

      id = ViewIds.ctb_warrants;
      CustomToolbar ctbWarrants = ViewBindings.findChildViewById(rootView, id);
      if (ctbWarrants == null) {
        break missingId;
      }

      id = ViewIds.et_argument_search;
      TextView etArgumentSearch = ViewBindings.findChildViewById(rootView, id);
      if (etArgumentSearch == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_search_content;
      FrameLayout flSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContent == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.iv_argument_search;
      ImageView ivArgumentSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivArgumentSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_option;
      ImageView ivClearOption = ViewBindings.findChildViewById(rootView, id);
      if (ivClearOption == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.lhsv_header_scroll_view;
      LinkageHorizontalScrollView lhsvHeaderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lhsvHeaderScrollView == null) {
        break missingId;
      }

      id = ViewIds.ll_right_title;
      LinearLayout llRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitle == null) {
        break missingId;
      }

      // The root is used directly, with no lookup and no null check, so this step can never be the
      // one that fails; the cast requires the root to be a LinearLayout.
      LinearLayout llWarrants = (LinearLayout) rootView;

      id = ViewIds.srl_argument_center;
      SwipeRefreshLayout srlArgumentCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlArgumentCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_argument_filter;
      TextView tvArgumentFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvArgumentFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llWarrants, which is why both
      // fields refer to one object.
      return new MarketActivityWarrantsBinding((LinearLayout) rootView, clArgumentSearch,
          clSelectStockContent, clStockInfoContainer, binding_commonLine, ctbWarrants,
          etArgumentSearch, failedLoadingEmptyLayout, flSearchContent, guideline,
          ivArgumentSearch, ivClear, ivClearOption, ivSearch, lhsvHeaderScrollView, llRightTitle,
          llWarrants, srlArgumentCenter, tvArgumentFilter, tvCurrentPrice, tvStockCode, tvStockName,
          vDividerLine, viewPager, virtualStatusBar);
    }
    // id still holds the last value assigned, which is the first view not found; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
