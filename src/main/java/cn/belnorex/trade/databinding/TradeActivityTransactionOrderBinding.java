/*
 * Binds the transaction-order layout, whose root is a LinearLayout, to eleven required child
 * views, among them a SwipeRefreshLayout, a NestedScrollView and two FrameLayouts. inflate creates
 * the tree without attaching it through the inflater, optionally adds it to a parent, and hands it
 * to bind. bind resolves every child by ID in a fixed sequence and either returns a complete
 * binding or throws a NullPointerException naming the first missing resource. No nested bindings
 * are involved; every field refers directly to a view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.BulletinLayout;
import cn.belnorex.trade.widget.MarginUpgradeTipView;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

/**
 * Instances come only from bind, which checks each lookup, so every public field is non-null for
 * the object's whole life.
 */
public final class TradeActivityTransactionOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom widgets such as this one are matched by type at the assignment, so a view of another
   * class with the same ID causes a ClassCastException in bind.
   */
  @NonNull
  public final BulletinLayout blTransactionBulletinLayout;

  @NonNull
  public final ConstraintLayout clClientSwitch;

  @NonNull
  public final CustomToolbar ctTransactionOrder;

  @NonNull
  public final FrameLayout flAccountStatus;

  @NonNull
  public final FrameLayout flTransactionOrder;

  @NonNull
  public final MarginUpgradeTipView mutvTransactionTip;

  @NonNull
  public final NestedScrollView nsvScrollLayout;

  @NonNull
  public final RadioButton rbChevronIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvClientsName;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private; it stores the views as given and depends on bind having checked them.
   */
  private TradeActivityTransactionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull BulletinLayout blTransactionBulletinLayout,
      @NonNull ConstraintLayout clClientSwitch, @NonNull CustomToolbar ctTransactionOrder,
      @NonNull FrameLayout flAccountStatus, @NonNull FrameLayout flTransactionOrder,
      @NonNull MarginUpgradeTipView mutvTransactionTip, @NonNull NestedScrollView nsvScrollLayout,
      @NonNull RadioButton rbChevronIcon, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvClientsName, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.blTransactionBulletinLayout = blTransactionBulletinLayout;
    this.clClientSwitch = clClientSwitch;
    this.ctTransactionOrder = ctTransactionOrder;
    this.flAccountStatus = flAccountStatus;
    this.flTransactionOrder = flTransactionOrder;
    this.mutvTransactionTip = mutvTransactionTip;
    this.nsvScrollLayout = nsvScrollLayout;
    this.rbChevronIcon = rbChevronIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClientsName = tvClientsName;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityTransactionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root is free to be added
    // anywhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityTransactionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that fit it; attaching is done
    // by hand so root stays the layout's own top view.
    View root = inflater.inflate(LayoutIds.tradeActivityTransactionOrder, parent, false);
    // attachToParent true with a null parent is not allowed; addView would be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityTransactionOrderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; it is overwritten before each one so the failure path
    // reports the right view.
    int id;
    // A break from any check skips the return and lands on the error path after the block.
    missingId: {
      id = ViewIds.blTransactionBulletinLayout;
      BulletinLayout blTransactionBulletinLayout = ViewBindings.findChildViewById(rootView, id);
      if (blTransactionBulletinLayout == null) {
        break missingId;
      }

      id = ViewIds.clClientSwitch;
      ConstraintLayout clClientSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clClientSwitch == null) {
        break missingId;
      }

      id = ViewIds.ctTransactionOrder;
      CustomToolbar ctTransactionOrder = ViewBindings.findChildViewById(rootView, id);
      if (ctTransactionOrder == null) {
        break missingId;
      }

      id = ViewIds.flAccountStatus;
      FrameLayout flAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (flAccountStatus == null) {
        break missingId;
      }

      id = ViewIds.flTransactionOrder;
      FrameLayout flTransactionOrder = ViewBindings.findChildViewById(rootView, id);
      if (flTransactionOrder == null) {
        break missingId;
      }

      id = ViewIds.mutvTransactionTip;
      MarginUpgradeTipView mutvTransactionTip = ViewBindings.findChildViewById(rootView, id);
      if (mutvTransactionTip == null) {
        break missingId;
      }

      id = ViewIds.nsvScrollLayout;
      NestedScrollView nsvScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.rbChevronIcon;
      RadioButton rbChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbChevronIcon == null) {
        break missingId;
      }

      // All eleven lookups are required; none is skipped, so a layout without the refresh
      // container cannot be bound at all.
      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tvClientsName;
      TextView tvClientsName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientsName == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means all eleven were found.
      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, since the root field and
      // getRoot are typed that way.
      return new TradeActivityTransactionOrderBinding((LinearLayout) rootView,
          blTransactionBulletinLayout, clClientSwitch, ctTransactionOrder, flAccountStatus,
          flTransactionOrder, mutvTransactionTip, nsvScrollLayout, rbChevronIcon, swipeRefreshLayout,
          tvClientsName, virtualStatusBar);
    }
    // Example: if the first four views are found but flTransactionOrder is not, id holds
    // ViewIds.flTransactionOrder and the message names that resource; views after it in the
    // sequence are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
