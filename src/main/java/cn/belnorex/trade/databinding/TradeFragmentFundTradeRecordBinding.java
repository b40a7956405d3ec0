/*
 * Binds the fund trade record fragment layout, rooted at a ConstraintLayout, to typed fields for
 * its failed/loading/empty layout and its list. inflate creates the view tree and passes it to
 * bind, which requires both children and otherwise throws, naming the first one that is absent.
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

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeFragmentFundTradeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private TradeFragmentFundTradeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentFundTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentFundTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument, if given, only informs the root's layout params; attaching is left to
    // the addView call that follows.
    View root = inflater.inflate(LayoutIds.trade_fragment_fund_trade_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentFundTradeRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // failed_loading_empty_layout is checked before recycler_view, so when both are absent only
      // it is named in the exception.
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching the type getRoot
      // declares.
      return new TradeFragmentFundTradeRecordBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, recyclerView);
    }
    // Only reachable by a break; when both lookups succeed, the method returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
