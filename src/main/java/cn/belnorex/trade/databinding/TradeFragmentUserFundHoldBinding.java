/*
 * Binds the fund holdings list layout: a FailedLoadingEmptyLayout, a RecyclerView and a TextView
 * under a LinearLayout root. The inflate methods inflate LayoutIds.tradeFragmentUserFundHold and
 * hand the root to bind. bind resolves the three ids in order and either returns the filled
 * binding or throws with the first missing id's name.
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

public final class TradeFragmentUserFundHoldBinding implements ViewBinding {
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
  public final TextView tvHold;

  private TradeFragmentUserFundHoldBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout loadingView, @NonNull RecyclerView recycleHold,
      @NonNull TextView tvHold) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recycleHold = recycleHold;
    this.tvHold = tvHold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFragmentUserFundHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFragmentUserFundHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent's layout params; the caller must pass a non-null parent when
    // asking to attach.
    View root = inflater.inflate(LayoutIds.tradeFragmentUserFundHold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFragmentUserFundHoldBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order loadingView, recycleHold, tvHold; if recycleHold is missing, the
    // message names it and tvHold is never looked up.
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

      id = ViewIds.tvHold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TradeFragmentUserFundHoldBinding((LinearLayout) rootView, loadingView, recycleHold,
          tvHold);
    }
    // Reports the id that was held when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
