/*
 * Binds the fund single-trade-record layout, whose root is a ConstraintLayout, to typed references
 * for a toolbar, a FailedLoadingEmptyLayout, a RecyclerView, two text views and a
 * VirtualStatusBar. Both inflate overloads end in bind. bind looks up every required child by id
 * and then either builds the binding through the private constructor or throws, naming the first
 * id it could not find.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeActivityFundSingleTradeRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract hands out
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFundSubtitle;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private TradeActivityFundSingleTradeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFundSubtitle,
      @NonNull TextView tvFundTitle, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
    this.tvFundSubtitle = tvFundSubtitle;
    this.tvFundTitle = tvFundTitle;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityFundSingleTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityFundSingleTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(LayoutIds.tradeActivityFundSingleTradeRecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityFundSingleTradeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view in this order. For example, if the toolbar, empty layout and list are found but
    // tvFundSubtitle is not, id is ViewIds.tvFundSubtitle and the last two ids are never checked.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvFundSubtitle;
      TextView tvFundSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvFundTitle;
      TextView tvFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTitle == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-id message.
      return new TradeActivityFundSingleTradeRecordBinding((ConstraintLayout) rootView, customToolBar,
          failedLoadingEmptyLayout, recyclerView, tvFundSubtitle, tvFundTitle, virtualStatusBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
