/*
 * Binds the views of one inflated layout to typed final fields so callers reach them without
 * repeated lookups. The inflate overloads build the tree from LayoutIds2.s and pass its root to
 * bind. bind looks up six required descendants by id and either builds an instance holding them
 * all or throws, naming the first one not found. getRoot returns the ConstraintLayout that bind
 * received.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.SyncLinkageHorizontalScrollView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketFragmentRankListTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final LinearLayout llRightTitleContainer;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SyncLinkageHorizontalScrollView slhsvRightTitleScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private MarketFragmentRankListTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull LinearLayout llRightTitleContainer, @NonNull RecyclerView rvRank,
      @NonNull SyncLinkageHorizontalScrollView slhsvRightTitleScrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.llRightTitleContainer = llRightTitleContainer;
    this.rvRank = rvRank;
    this.slhsvRightTitleScrollView = slhsvRightTitleScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentRankListTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentRankListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false stops it from
    // attaching; the next step attaches when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentRankListTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order: if both llRightTitleContainer and tvName are absent, the error
      // names ViewIds.U0 only, because the first break skips the rest.
      id = ViewIds.F;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.U0;
      LinearLayout llRightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.p1;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.t1;
      SyncLinkageHorizontalScrollView slhsvRightTitleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (slhsvRightTitleScrollView == null) {
        break missingId;
      }

      id = ViewIds.y1;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.A2;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new MarketFragmentRankListTabBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, llRightTitleContainer, rvRank, slhsvRightTitleScrollView,
          swipeRefreshLayout, tvName);
    }
    // id still holds the constant set before the failed lookup, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
