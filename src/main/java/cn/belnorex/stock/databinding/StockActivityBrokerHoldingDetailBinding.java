/*
 * View binding for the broker holding detail screen. The layout holds two lists, a main container,
 * and a selector container with its own close icon and stock name text. inflate loads the layout
 * and hands the root to bind, which looks up all twelve children by id in a fixed order and builds
 * the holder only if every one is found. The holder is immutable and exposes the root as a
 * LinearLayout through getRoot.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.PinnedSectionListView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockActivityBrokerHoldingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView brokerListView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final ImageView ivBackwards;

  @NonNull
  public final ImageView ivSelectorCloseIcon;

  /**
   * The lv_list_view view in this layout must be a PinnedSectionListView: the generic lookup's
   * result is cast on assignment, and any other type throws ClassCastException.
   */
  @NonNull
  public final PinnedSectionListView lvListView;

  /**
   * Found by id as a child, so it is distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout selectorContainer;

  @NonNull
  public final TextView tvChooseBusiness;

  @NonNull
  public final TextView tvSelectorStockName;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private StockActivityBrokerHoldingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView brokerListView, @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull ImageView ivBackwards, @NonNull ImageView ivSelectorCloseIcon,
      @NonNull PinnedSectionListView lvListView, @NonNull LinearLayout mainContainer,
      @NonNull LinearLayout selectorContainer, @NonNull TextView tvChooseBusiness,
      @NonNull TextView tvSelectorStockName, @NonNull TextView tvStockName,
      @NonNull TextView tvToolbarTitle, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.brokerListView = brokerListView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.ivBackwards = ivBackwards;
    this.ivSelectorCloseIcon = ivSelectorCloseIcon;
    this.lvListView = lvListView;
    this.mainContainer = mainContainer;
    this.selectorContainer = selectorContainer;
    this.tvChooseBusiness = tvChooseBusiness;
    this.tvSelectorStockName = tvSelectorStockName;
    this.tvStockName = tvStockName;
    this.tvToolbarTitle = tvToolbarTitle;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockActivityBrokerHoldingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityBrokerHoldingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and attaching happens separately, so bind receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_activity_broker_holding_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityBrokerHoldingDetailBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so breaking out of missingId leaves id naming the
    // view that was not found.
    int id;
    missingId: {
      id = ViewIds.broker_list_view;
      // findChildViewById searches the root's descendants; a null result from any of the twelve
      // lookups abandons the whole binding.
      ListView brokerListView = ViewBindings.findChildViewById(rootView, id);
      if (brokerListView == null) {
        break missingId;
      }

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_backwards;
      ImageView ivBackwards = ViewBindings.findChildViewById(rootView, id);
      if (ivBackwards == null) {
        break missingId;
      }

      id = ViewIds.iv_selector_close_icon;
      ImageView ivSelectorCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorCloseIcon == null) {
        break missingId;
      }

      id = ViewIds.lv_list_view;
      PinnedSectionListView lvListView = ViewBindings.findChildViewById(rootView, id);
      if (lvListView == null) {
        break missingId;
      }

      id = ViewIds.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = ViewIds.selector_container;
      LinearLayout selectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_choose_business;
      TextView tvChooseBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBusiness == null) {
        break missingId;
      }

      id = ViewIds.tv_selector_stock_name;
      TextView tvSelectorStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectorStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new StockActivityBrokerHoldingDetailBinding((LinearLayout) rootView, brokerListView,
          failedLoadingEmptyLayout, ivBackwards, ivSelectorCloseIcon, lvListView, mainContainer,
          selectorContainer, tvChooseBusiness, tvSelectorStockName, tvStockName, tvToolbarTitle,
          virtualStatusBar);
    }
    // Reached only through a break; the resource name makes the exception name the first view, in
    // lookup order, that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
