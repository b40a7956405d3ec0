/*
 * View binding for the analyst rating change screen: inflate loads the layout, then bind finds
 * each required child by id and packs them into one immutable holder whose root is a LinearLayout.
 * The constructor is private, so an instance exists only after bind succeeds, and bind throws when
 * any required child is missing.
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

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockActivityAnalystRatingChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final ImageView ivBackwards;

  /**
   * Not a separate child: bind sets this to the root view itself.
   */
  @NonNull
  public final LinearLayout llAnalystRatingChangeDetail;

  @NonNull
  public final ListView lvListView;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private StockActivityAnalystRatingChangeBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull ImageView ivBackwards,
      @NonNull LinearLayout llAnalystRatingChangeDetail, @NonNull ListView lvListView,
      @NonNull TextView tvStockName, @NonNull TextView tvToolbarTitle,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.ivBackwards = ivBackwards;
    this.llAnalystRatingChangeDetail = llAnalystRatingChangeDetail;
    this.lvListView = lvListView;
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
  public static StockActivityAnalystRatingChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityAnalystRatingChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand so that bind receives the layout root, not the
    // parent; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(ResourceIds.stock_activity_analyst_rating_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityAnalystRatingChangeBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so a failed lookup that breaks out of the block leaves it
    // holding the missing view's id for the error message.
    int id;
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      // Lookups run in field order, so only the first missing view is reported; findChildViewById
      // searches below the root, not the root itself.
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_backwards;
      ImageView ivBackwards = ViewBindings.findChildViewById(rootView, id);
      if (ivBackwards == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      LinearLayout llAnalystRatingChangeDetail = (LinearLayout) rootView;

      id = ViewIds.lv_list_view;
      ListView lvListView = ViewBindings.findChildViewById(rootView, id);
      if (lvListView == null) {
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

      return new StockActivityAnalystRatingChangeBinding((LinearLayout) rootView,
          failedLoadingEmptyLayout, ivBackwards, llAnalystRatingChangeDetail, lvListView,
          tvStockName, tvToolbarTitle, virtualStatusBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
