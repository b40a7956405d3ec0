/*
 * Binds layout LayoutIds2.x: a ConstraintLayout root holding a RecyclerView, two LinearLayouts, a
 * FailedLoadingEmptyLayout and a SwipeRefreshLayout. inflate builds the tree and hands the root to
 * bind. bind looks up the five children by id and returns a binding with all of them, or throws a
 * NullPointerException naming the first missing one. The loading-state layout is held as stateView
 * and found by ViewIds.x1, not by the ViewIds.F id the sibling bindings use for that type.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketFragmentVaRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRankings;

  /**
   * sortContainer and viewTitle are both LinearLayout, told apart only by their ids u1 and r3 in
   * bind.
   */
  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout viewTitle;

  private MarketFragmentVaRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRankings, @NonNull LinearLayout sortContainer,
      @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.rvRankings = rvRankings;
    this.sortContainer = sortContainer;
    this.stateView = stateView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentVaRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentVaRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView handles attachToParent, so bind sees the same root
    // either way.
    View root = inflater.inflate(LayoutIds2.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentVaRankingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run q1, u1, x1, y1, r3, and the first null stops the rest and leaves its id for the
      // message.
      id = ViewIds.q1;
      RecyclerView rvRankings = ViewBindings.findChildViewById(rootView, id);
      if (rvRankings == null) {
        break missingId;
      }

      id = ViewIds.u1;
      LinearLayout sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
        break missingId;
      }

      id = ViewIds.x1;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // ViewIds.y1 is also the swipe refresh id in MarketFragmentRankListTabBinding, so both
      // layouts use the same id constant for it.
      id = ViewIds.y1;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.r3;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new MarketFragmentVaRankingsBinding((ConstraintLayout) rootView, rvRankings,
          sortContainer, stateView, swipeRefreshLayout, viewTitle);
    }
    // Runs only after a break, since a pass that found everything has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
