/*
 * Connects the fund assets detail layout to typed fields for its toolbar, list, deposit and
 * withdraw text views, a button area, two divider lines and a status bar view. inflate creates the
 * view tree and passes its root to bind. bind looks up all eight required children in declaration
 * order and builds the binding only when every one is found; otherwise it throws with the missing
 * view's resource name.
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

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityFundAssetsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * vButtonLayout, vHorizontalLine and vVerticalLine are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View vButtonLayout;

  @NonNull
  public final View vHorizontalLine;

  @NonNull
  public final View vVerticalLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Every argument has already been null-checked by bind, which is the only caller of this
   * constructor.
   */
  private TradeActivityFundAssetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvDeposit,
      @NonNull TextView tvWithdraw, @NonNull View vButtonLayout, @NonNull View vHorizontalLine,
      @NonNull View vVerticalLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
    this.tvDeposit = tvDeposit;
    this.tvWithdraw = tvWithdraw;
    this.vButtonLayout = vButtonLayout;
    this.vHorizontalLine = vHorizontalLine;
    this.vVerticalLine = vVerticalLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityFundAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and the caller must
    // place it in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityFundAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new layout root instead of parent, which is the
    // view bind must search.
    View root = inflater.inflate(LayoutIds.tradeActivityFundAssetsDetail, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityFundAssetsDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // The lookups start with customToolBar and end with virtualStatusBar; if several views are
    // absent, only the first in that order is reported.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = ViewIds.tvWithdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = ViewIds.vButtonLayout;
      View vButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (vButtonLayout == null) {
        break missingId;
      }

      id = ViewIds.vHorizontalLine;
      View vHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalLine == null) {
        break missingId;
      }

      id = ViewIds.vVerticalLine;
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element is one; any other
      // type throws ClassCastException here.
      return new TradeActivityFundAssetsDetailBinding((ConstraintLayout) rootView, customToolBar,
          recyclerView, tvDeposit, tvWithdraw, vButtonLayout, vHorizontalLine, vVerticalLine,
          virtualStatusBar);
    }
    // Reached only through a break; the resource name turns the int id into readable text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
