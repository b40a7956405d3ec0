/*
 * Gives the fund order detail screen typed access to its views: a tip layout and tip text, two
 * icon views, a toolbar, a failed/loading/empty state layout, a list, a cancel-order text view, a
 * top divider and a status bar view. The static inflate methods create the layout and pass its
 * root to bind. bind checks ten required children one after another and constructs the binding
 * only when all of them exist. A missing child stops the checks and raises a NullPointerException
 * carrying its resource name.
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

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeActivityFundOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTipLayout is a ConstraintLayout nested under the root, separate from the private rootView
   * field.
   */
  @NonNull
  public final ConstraintLayout clTipLayout;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvTip;

  /**
   * vClearIcon, vIcon and vTopDivider are held as plain View, so the binding exposes only View
   * methods on them.
   */
  @NonNull
  public final View vClearIcon;

  @NonNull
  public final View vIcon;

  @NonNull
  public final View vTopDivider;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private; the only caller is bind, after it has found every one of the ten children.
   */
  private TradeActivityFundOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTipLayout, @NonNull CustomToolbar customToolBar,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvTip, @NonNull View vClearIcon, @NonNull View vIcon,
      @NonNull View vTopDivider, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clTipLayout = clTipLayout;
    this.customToolBar = customToolBar;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvTip = tvTip;
    this.vClearIcon = vClearIcon;
    this.vIcon = vIcon;
    this.vTopDivider = vTopDivider;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityFundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityFundOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root; with true it would return
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(LayoutIds.tradeActivityFundOrderDetail, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent; with a null parent, addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityFundOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    // The block runs top to bottom through ten lookups; reaching the return means every field
    // holds a non-null view.
    missingId: {
      id = ViewIds.clTipLayout;
      ConstraintLayout clTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTipLayout == null) {
        break missingId;
      }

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

      // tvCancelOrder is found like any other view; this class attaches no click handling to it.
      id = ViewIds.tvCancelOrder;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.vClearIcon;
      View vClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (vClearIcon == null) {
        break missingId;
      }

      id = ViewIds.vIcon;
      View vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      id = ViewIds.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // element has another type.
      return new TradeActivityFundOrderDetailBinding((ConstraintLayout) rootView, clTipLayout,
          customToolBar, failedLoadingEmptyLayout, recyclerView, tvCancelOrder, tvTip, vClearIcon,
          vIcon, vTopDivider, virtualStatusBar);
    }
    // Only a break reaches here; id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
