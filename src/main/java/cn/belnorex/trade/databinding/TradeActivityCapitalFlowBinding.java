/*
 * Gives typed access to the trade_activity_capital_flow screen: a toolbar, a TabLayout paired in
 * the layout with a ViewPager, a status bar spacer and two included layouts. bind resolves six
 * children in order. The separator line and the filter view are each wrapped in their own binding
 * class; TradeLayoutFilterViewBinding sits in this package and MiddlewareSeparator20LineBinding
 * comes from the middleware module. Each nested bind can throw for its own missing children, so
 * one successful bind call confirms the whole tree, nested layouts included.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityCapitalFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeCapitalFlow;

  /**
   * This field is a binding object for the included separator; use getRoot() to reach its view.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeCapitalLine;

  /**
   * This field is the nested binding for the included filter layout, giving typed access to that
   * layout's own children.
   */
  @NonNull
  public final TradeLayoutFilterViewBinding icTradeLayoutFilterView;

  @NonNull
  public final TabLayout tlTradeIndicator;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  @NonNull
  public final ViewPager vpTradeCapital;

  private TradeActivityCapitalFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeCapitalFlow,
      @NonNull MiddlewareSeparator20LineBinding icTradeCapitalLine,
      @NonNull TradeLayoutFilterViewBinding icTradeLayoutFilterView,
      @NonNull TabLayout tlTradeIndicator, @NonNull VirtualStatusBar virtualStatusBar,
      @NonNull ViewPager vpTradeCapital) {
    this.rootView = rootView;
    this.ctTradeCapitalFlow = ctTradeCapitalFlow;
    this.icTradeCapitalLine = icTradeCapitalLine;
    this.icTradeLayoutFilterView = icTradeLayoutFilterView;
    this.tlTradeIndicator = tlTradeIndicator;
    this.virtualStatusBar = virtualStatusBar;
    this.vpTradeCapital = vpTradeCapital;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityCapitalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the screen with no parent, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityCapitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the screen root
    // passed to bind.
    View root = inflater.inflate(LayoutIds.trade_activity_capital_flow, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityCapitalFlowBinding bind(@NonNull View rootView) {
    int id;
    // id records the child currently being searched for. A break from any check leaves it naming
    // that child for the error built after the block.
    missingId: {
      id = ViewIds.ct_trade_capital_flow;
      CustomToolbar ctTradeCapitalFlow = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeCapitalFlow == null) {
        break missingId;
      }

      id = ViewIds.ic_trade_capital_line;
      // Only the include's root is found here, so it is typed as View and handed to the nested
      // binding below.
      View icTradeCapitalLine = ViewBindings.findChildViewById(rootView, id);
      if (icTradeCapitalLine == null) {
        break missingId;
      }
      // This throws at once if the separator layout lacks one of its own required children, before
      // the filter view or tabs are checked.
      MiddlewareSeparator20LineBinding binding_icTradeCapitalLine = MiddlewareSeparator20LineBinding.bind(icTradeCapitalLine);

      id = ViewIds.ic_trade_layout_filter_view;
      View icTradeLayoutFilterView = ViewBindings.findChildViewById(rootView, id);
      if (icTradeLayoutFilterView == null) {
        break missingId;
      }
      // The filter layout is checked the same way; its missing children surface as its own
      // exception, with its own ids in the message.
      TradeLayoutFilterViewBinding binding_icTradeLayoutFilterView = TradeLayoutFilterViewBinding.bind(icTradeLayoutFilterView);

      id = ViewIds.tl_trade_indicator;
      TabLayout tlTradeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlTradeIndicator == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      id = ViewIds.vp_trade_capital;
      ViewPager vpTradeCapital = ViewBindings.findChildViewById(rootView, id);
      if (vpTradeCapital == null) {
        break missingId;
      }

      // This line is reached only after all six lookups and both nested binds succeed. The cast
      // requires the root to be a ConstraintLayout.
      return new TradeActivityCapitalFlowBinding((ConstraintLayout) rootView, ctTradeCapitalFlow,
          binding_icTradeCapitalLine, binding_icTradeLayoutFilterView, tlTradeIndicator,
          virtualStatusBar, vpTradeCapital);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
