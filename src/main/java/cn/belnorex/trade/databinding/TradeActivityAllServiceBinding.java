/*
 * Gives typed access to the trade_activity_all_service screen: a ConstraintLayout root with a
 * CustomToolbar, a FailedLoadingEmptyLayout, a RecyclerView and a VirtualStatusBar. Ids come from
 * the ViewIds and LayoutIds classes rather than a module R class. bind looks the four children up
 * in a fixed order and stores each one. On the first lookup that fails, it throws with that
 * child's resource name. Both inflate overloads end in bind, so every constructed instance holds
 * four non-null views.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityAllServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeAllService;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeAllService;

  @NonNull
  public final RecyclerView rvTradeAllService;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private TradeActivityAllServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeAllService,
      @NonNull FailedLoadingEmptyLayout flelTradeAllService,
      @NonNull RecyclerView rvTradeAllService, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctTradeAllService = ctTradeAllService;
    this.flelTradeAllService = flelTradeAllService;
    this.rvTradeAllService = rvTradeAllService;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityAllServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller places it, for example as
    // an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step so
    // that bind always receives the layout root.
    View root = inflater.inflate(LayoutIds.trade_activity_all_service, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityAllServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out of this labeled block, id still
    // holds the child that was not found. For example, if the toolbar and the loading layout are
    // found but the RecyclerView is not, the message names rv_trade_all_service.
    missingId: {
      id = ViewIds.ct_trade_all_service;
      CustomToolbar ctTradeAllService = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeAllService == null) {
        break missingId;
      }

      id = ViewIds.flel_trade_all_service;
      FailedLoadingEmptyLayout flelTradeAllService = ViewBindings.findChildViewById(rootView, id);
      if (flelTradeAllService == null) {
        break missingId;
      }

      id = ViewIds.rv_trade_all_service;
      RecyclerView rvTradeAllService = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeAllService == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The cast requires the root to
      // be a ConstraintLayout.
      return new TradeActivityAllServiceBinding((ConstraintLayout) rootView, ctTradeAllService,
          flelTradeAllService, rvTradeAllService, virtualStatusBar);
    }
    // getResourceName turns the numeric id into its resource name for the message. It may itself
    // throw if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
