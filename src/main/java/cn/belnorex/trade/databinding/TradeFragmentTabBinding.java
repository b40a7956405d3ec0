/*
 * Binds a ConstraintLayout-rooted layout holding a CustomToolbar, two FrameLayout containers and a
 * VirtualStatusBar, and gives callers typed access to each. Inflation ends in bind, which looks up
 * the four children by id in order and then either builds the binding with all of them or throws,
 * naming the first one absent.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctTradeTab;

  @NonNull
  public final FrameLayout flAccountStatusContainer;

  @NonNull
  public final FrameLayout flTradeTabContainer;

  @NonNull
  public final VirtualStatusBar vsbStatusBar;

  /**
   * Private, so only bind creates instances, and only after all four lookups have succeeded.
   */
  private TradeFragmentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctTradeTab, @NonNull FrameLayout flAccountStatusContainer,
      @NonNull FrameLayout flTradeTabContainer, @NonNull VirtualStatusBar vsbStatusBar) {
    this.rootView = rootView;
    this.ctTradeTab = ctTradeTab;
    this.flAccountStatusContainer = flAccountStatusContainer;
    this.flTradeTabContainer = flTradeTabContainer;
    this.vsbStatusBar = vsbStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView instead, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.tradeFragmentTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // The first miss wins. If ctTradeTab and vsbStatusBar are both absent, only ctTradeTab is
    // reported, because its break skips the remaining lookups.
    missingId: {
      id = ViewIds.ctTradeTab;
      CustomToolbar ctTradeTab = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeTab == null) {
        break missingId;
      }

      id = ViewIds.flAccountStatusContainer;
      FrameLayout flAccountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAccountStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.flTradeTabContainer;
      FrameLayout flTradeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTradeTabContainer == null) {
        break missingId;
      }

      id = ViewIds.vsbStatusBar;
      VirtualStatusBar vsbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vsbStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new TradeFragmentTabBinding((ConstraintLayout) rootView, ctTradeTab,
          flAccountStatusContainer, flTradeTabContainer, vsbStatusBar);
    }
    // Resolves the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
