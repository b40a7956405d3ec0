/*
 * Wraps the inflated statement-detail layout in an object whose public fields hold the nine
 * required child views, so callers do not repeat ID lookups. Both inflate overloads end in bind.
 * bind looks up each child by ID beneath the root, wraps the two included separator layouts in
 * their own bindings, and throws a NullPointerException naming the first ID it cannot find. The
 * object is immutable once built, and getRoot always returns the same root, which must be a
 * ConstraintLayout.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

/**
 * Instances are built only by bind, so a caller holding one can rely on every public field being
 * non-null.
 */
public final class TradeActivityStatementDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTimeFilterLayout;

  @NonNull
  public final CustomToolbar ctTradeStatementDetails;

  @NonNull
  public final FailedLoadingEmptyLayout flelStatementContentList;

  /**
   * Holds the binding of an included layout rather than a bare View, so the separator's own
   * children are reached through this object.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeLineOne;

  @NonNull
  public final MiddlewareSeparator20LineBinding icTradeLineTwo;

  @NonNull
  public final RadioButton rbChevronIcon;

  @NonNull
  public final RecyclerView rvStatementContentList;

  @NonNull
  public final TextView tvTimeFilter;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private so that bind, with its null checks, is the only way in; the constructor itself stores
   * the references without checking them.
   */
  private TradeActivityStatementDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTimeFilterLayout,
      @NonNull CustomToolbar ctTradeStatementDetails,
      @NonNull FailedLoadingEmptyLayout flelStatementContentList,
      @NonNull MiddlewareSeparator20LineBinding icTradeLineOne,
      @NonNull MiddlewareSeparator20LineBinding icTradeLineTwo,
      @NonNull RadioButton rbChevronIcon, @NonNull RecyclerView rvStatementContentList,
      @NonNull TextView tvTimeFilter, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.clTimeFilterLayout = clTimeFilterLayout;
    this.ctTradeStatementDetails = ctTradeStatementDetails;
    this.flelStatementContentList = flelStatementContentList;
    this.icTradeLineOne = icTradeLineOne;
    this.icTradeLineTwo = icTradeLineTwo;
    this.rbChevronIcon = rbChevronIcon;
    this.rvStatementContentList = rvStatementContentList;
    this.tvTimeFilter = tvTimeFilter;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot stays false so that root
    // is the inflated layout itself and not the parent that inflate would return when attaching.
    View root = inflater.inflate(LayoutIds.tradeActivityStatementDetail, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityStatementDetailBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still names the view that was not found.
    int id;
    // The block can only be left by a break, since it ends in a return; every break therefore
    // leads to the exception below.
    missingId: {
      id = ViewIds.clTimeFilterLayout;
      ConstraintLayout clTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTimeFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.ctTradeStatementDetails;
      CustomToolbar ctTradeStatementDetails = ViewBindings.findChildViewById(rootView, id);
      if (ctTradeStatementDetails == null) {
        break missingId;
      }

      id = ViewIds.flelStatementContentList;
      FailedLoadingEmptyLayout flelStatementContentList = ViewBindings.findChildViewById(rootView, id);
      if (flelStatementContentList == null) {
        break missingId;
      }

      id = ViewIds.icTradeLineOne;
      View icTradeLineOne = ViewBindings.findChildViewById(rootView, id);
      if (icTradeLineOne == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so its bind never receives null.
      MiddlewareSeparator20LineBinding binding_icTradeLineOne = MiddlewareSeparator20LineBinding.bind(icTradeLineOne);

      id = ViewIds.icTradeLineTwo;
      View icTradeLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (icTradeLineTwo == null) {
        break missingId;
      }
      MiddlewareSeparator20LineBinding binding_icTradeLineTwo = MiddlewareSeparator20LineBinding.bind(icTradeLineTwo);

      id = ViewIds.rbChevronIcon;
      RadioButton rbChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbChevronIcon == null) {
        break missingId;
      }

      id = ViewIds.rvStatementContentList;
      RecyclerView rvStatementContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatementContentList == null) {
        break missingId;
      }

      id = ViewIds.tvTimeFilter;
      TextView tvTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // nine children were found.
      return new TradeActivityStatementDetailBinding((ConstraintLayout) rootView, clTimeFilterLayout,
          ctTradeStatementDetails, flelStatementContentList, binding_icTradeLineOne, binding_icTradeLineTwo,
          rbChevronIcon, rvStatementContentList, tvTimeFilter, virtualStatusBar);
    }
    // Example: if the time-filter layout and toolbar are found but flelStatementContentList is
    // not, id still holds ViewIds.flelStatementContentList, the later views are never looked up,
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
