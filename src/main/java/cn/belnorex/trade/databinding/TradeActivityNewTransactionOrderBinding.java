/*
 * Binds the new transaction order layout, rooted in a LinearLayout, to typed fields for fifteen
 * children: a bulletin, a ConstraintLayout, a toolbar, four FrameLayouts, a network tip, a margin
 * tip, a scroll view, a radio button, a SwipeRefreshLayout, a text view, a status bar and an
 * included buy/sell section. The included section is exposed as its own
 * TradeLayoutTransactionBuySellBinding instead of a view, so its children are reached through that
 * object. Both inflate overloads end in bind, which looks up every id in a fixed order and throws
 * on the first one missing.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.BulletinLayout;
import cn.belnorex.middleware.widget.NetworkUnavailableTips;
import cn.belnorex.trade.widget.MarginUpgradeTipView;
import cn.belnorex.trade.widget.NoScrollFocusScrollView;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeActivityNewTransactionOrderBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; its LinearLayout type matches the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BulletinLayout blTransactionBulletinLayout;

  @NonNull
  public final ConstraintLayout clClientSwitch;

  @NonNull
  public final CustomToolbar ctTransactionOrder;

  /**
   * fragmentHost0 through fragmentHost3 are four separate FrameLayouts, each looked up by its own
   * id and each required.
   */
  @NonNull
  public final FrameLayout fragmentHost0;

  @NonNull
  public final FrameLayout fragmentHost1;

  @NonNull
  public final FrameLayout fragmentHost2;

  @NonNull
  public final FrameLayout fragmentHost3;

  /**
   * Holds the nested binding built from the included view, not the view itself, so code reaches
   * the included children through this field.
   */
  @NonNull
  public final TradeLayoutTransactionBuySellBinding icTransactionBuySell;

  @NonNull
  public final NetworkUnavailableTips llNetworkTip;

  @NonNull
  public final MarginUpgradeTipView mutvTransactionTip;

  @NonNull
  public final NoScrollFocusScrollView nsvScrollLayout;

  @NonNull
  public final RadioButton rbChevronIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvClientsName;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private TradeActivityNewTransactionOrderBinding(@NonNull LinearLayout rootView,
      @NonNull BulletinLayout blTransactionBulletinLayout,
      @NonNull ConstraintLayout clClientSwitch, @NonNull CustomToolbar ctTransactionOrder,
      @NonNull FrameLayout fragmentHost0, @NonNull FrameLayout fragmentHost1,
      @NonNull FrameLayout fragmentHost2, @NonNull FrameLayout fragmentHost3,
      @NonNull TradeLayoutTransactionBuySellBinding icTransactionBuySell,
      @NonNull NetworkUnavailableTips llNetworkTip, @NonNull MarginUpgradeTipView mutvTransactionTip,
      @NonNull NoScrollFocusScrollView nsvScrollLayout, @NonNull RadioButton rbChevronIcon,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvClientsName,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.blTransactionBulletinLayout = blTransactionBulletinLayout;
    this.clClientSwitch = clClientSwitch;
    this.ctTransactionOrder = ctTransactionOrder;
    this.fragmentHost0 = fragmentHost0;
    this.fragmentHost1 = fragmentHost1;
    this.fragmentHost2 = fragmentHost2;
    this.fragmentHost3 = fragmentHost3;
    this.icTransactionBuySell = icTransactionBuySell;
    this.llNetworkTip = llNetworkTip;
    this.mutvTransactionTip = mutvTransactionTip;
    this.nsvScrollLayout = nsvScrollLayout;
    this.rbChevronIcon = rbChevronIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClientsName = tvClientsName;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityNewTransactionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityNewTransactionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so parent still supplies
    // layout params. When attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(LayoutIds.tradeActivityNewTransactionOrder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityNewTransactionOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first absent view in this order.
    // For example, if fragmentHost0 and fragmentHost1 are found but fragmentHost2 is not, id is
    // ViewIds.fragmentHost2 and nothing after it is looked up.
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

      id = ViewIds.fragmentHost0;
      FrameLayout fragmentHost0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost0 == null) {
        break missingId;
      }

      id = ViewIds.fragmentHost1;
      FrameLayout fragmentHost1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost1 == null) {
        break missingId;
      }

      id = ViewIds.fragmentHost2;
      FrameLayout fragmentHost2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost2 == null) {
        break missingId;
      }

      id = ViewIds.fragmentHost3;
      FrameLayout fragmentHost3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost3 == null) {
        break missingId;
      }

      // The include is found as a plain View because the types of its children are known only to
      // its own binding class.
      id = ViewIds.icTransactionBuySell;
      View icTransactionBuySell = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionBuySell == null) {
        break missingId;
      }
      // Binding the include here means whatever that bind does with the included children happens
      // before llNetworkTip and the later ids are looked up.
      TradeLayoutTransactionBuySellBinding icTransactionBuySellBinding = TradeLayoutTransactionBuySellBinding.bind(icTransactionBuySell);

      id = ViewIds.llNetworkTip;
      NetworkUnavailableTips llNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkTip == null) {
        break missingId;
      }

      id = ViewIds.mutvTransactionTip;
      MarginUpgradeTipView mutvTransactionTip = ViewBindings.findChildViewById(rootView, id);
      if (mutvTransactionTip == null) {
        break missingId;
      }

      id = ViewIds.nsvScrollLayout;
      NoScrollFocusScrollView nsvScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.rbChevronIcon;
      RadioButton rbChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbChevronIcon == null) {
        break missingId;
      }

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

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new TradeActivityNewTransactionOrderBinding((LinearLayout) rootView,
          blTransactionBulletinLayout, clClientSwitch, ctTransactionOrder, fragmentHost0,
          fragmentHost1, fragmentHost2, fragmentHost3, icTransactionBuySellBinding, llNetworkTip,
          mutvTransactionTip, nsvScrollLayout, rbChevronIcon, swipeRefreshLayout, tvClientsName,
          virtualStatusBar);
    }
    // Reached only by a break; getResourceName converts the numeric id into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
