/*
 * Binds the stock holdings list layout: a FailedLoadingEmptyLayout, a RecyclerView and a TextView,
 * tvValuationTips, under a LinearLayout root. The inflate methods inflate
 * LayoutIds.tradeFragmentUserStockHold and pass the root to bind. bind looks up the three ids in
 * order and throws, naming the first one absent, instead of returning a binding with a missing
 * view.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeFragmentUserStockHoldBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout loadingView;

  @NonNull
  public final RecyclerView recycleHold;

  @NonNull
  public final TextView tvValuationTips;

  private TradeFragmentUserStockHoldBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout loadingView, @NonNull RecyclerView recycleHold,
      @NonNull TextView tvValuationTips) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleHold = recycleHold;
    this.tvValuationTips = tvValuationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentUserStockHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentUserStockHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is attached only in the branch below, which
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.tradeFragmentUserStockHold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentUserStockHoldBinding bind(@NonNull View rootView) {
    int id;
    // The order is loadingView, recycleHold, tvValuationTips; for example, with only
    // tvValuationTips absent, the first two are found, and the break leaves id at
    // ViewIds.tvValuationTips.
    missingId: {
      id = ViewIds.loadingView;
      FailedLoadingEmptyLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.recycleHold;
      RecyclerView recycleHold = ViewBindings.findChildViewById(rootView, id);
      if (recycleHold == null) {
        break missingId;
      }

      id = ViewIds.tvValuationTips;
      TextView tvValuationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TradeFragmentUserStockHoldBinding((LinearLayout) rootView, loadingView, recycleHold,
          tvValuationTips);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
