/*
 * Gives callers typed access to the children of an inflated layout. Both inflate overloads end in
 * bind, which looks up every child by id in a fixed order and only then calls the private
 * constructor, so a returned instance never has an unset field. A view tree that lacks any child
 * makes bind throw instead of returning a partial object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentStockOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelStockOrder;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundFrameLayout rlSearchArea;

  @NonNull
  public final RecyclerView rvTradeStockOrder;

  @NonNull
  public final AppCompatTextView tvFilterOrderStatus;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references.
   */
  private TradeFragmentStockOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelStockOrder, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull RoundFrameLayout rlSearchArea,
      @NonNull RecyclerView rvTradeStockOrder, @NonNull AppCompatTextView tvFilterOrderStatus,
      @NonNull TextView tvSearch, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flelStockOrder = flelStockOrder;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rlSearchArea = rlSearchArea;
    this.rvTradeStockOrder = rvTradeStockOrder;
    this.tvFilterOrderStatus = tvFilterOrderStatus;
    this.tvSearch = tvSearch;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentStockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent to build layout params from,
    // and the root is left outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params for the root, but attachToRoot
    // is always false here. Attaching is left to the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.tradeFragmentStockOrder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentStockOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if flelStockOrder is
    // found but ivClear is not, id still holds ViewIds.ivClear at the break, so that name is
    // reported and ivSearch onward are never searched.
    missingId: {
      id = ViewIds.flelStockOrder;
      FailedLoadingEmptyLayout flelStockOrder = ViewBindings.findChildViewById(rootView, id);
      if (flelStockOrder == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.rlSearchArea;
      RoundFrameLayout rlSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchArea == null) {
        break missingId;
      }

      id = ViewIds.rvTradeStockOrder;
      RecyclerView rvTradeStockOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeStockOrder == null) {
        break missingId;
      }

      id = ViewIds.tvFilterOrderStatus;
      AppCompatTextView tvFilterOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new TradeFragmentStockOrderBinding((ConstraintLayout) rootView, flelStockOrder, ivClear,
          ivSearch, rlSearchArea, rvTradeStockOrder, tvFilterOrderStatus, tvSearch, vDivider);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
