/*
 * Gives typed access to the views of layout LayoutIds2.u under a ConstraintLayout root. These are
 * a TextView, a FailedLoadingEmptyLayout, four TitleMarketRankView, two TitleMarketBankView, a
 * TitleMarketHeatMapView and a MarketTabIndexView. The inflate overloads create the tree and pass
 * its root to bind. bind resolves all ten children by id in a fixed order and builds the binding
 * only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.MarketTabIndexView;
import cn.belnorex.market.widget.TitleMarketBankView;
import cn.belnorex.market.widget.TitleMarketHeatMapView;
import cn.belnorex.market.widget.TitleMarketRankView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketFragmentUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView delayTips;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  /**
   * Four fields share TitleMarketRankView and two share TitleMarketBankView, so only the id bind
   * uses for each keeps them apart; swapped ids would still compile.
   */
  @NonNull
  public final TitleMarketRankView usCnMarketRankView;

  @NonNull
  public final TitleMarketBankView usConceptBankView;

  @NonNull
  public final TitleMarketRankView usEtfMarketRankView;

  @NonNull
  public final TitleMarketHeatMapView usHeatMapView;

  @NonNull
  public final TitleMarketBankView usHotBankView;

  @NonNull
  public final TitleMarketRankView usHotMarketRankView;

  @NonNull
  public final MarketTabIndexView usIndexView;

  @NonNull
  public final TitleMarketRankView usTeachMarketRankView;

  /**
   * Takes views in the same order as bind looks them up; with several same-typed parameters,
   * argument order alone decides which field gets which view.
   */
  private MarketFragmentUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delayTips,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull TitleMarketRankView usCnMarketRankView,
      @NonNull TitleMarketBankView usConceptBankView,
      @NonNull TitleMarketRankView usEtfMarketRankView,
      @NonNull TitleMarketHeatMapView usHeatMapView, @NonNull TitleMarketBankView usHotBankView,
      @NonNull TitleMarketRankView usHotMarketRankView, @NonNull MarketTabIndexView usIndexView,
      @NonNull TitleMarketRankView usTeachMarketRankView) {
    this.rootView = rootView;
    this.delayTips = delayTips;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.usCnMarketRankView = usCnMarketRankView;
    this.usConceptBankView = usConceptBankView;
    this.usEtfMarketRankView = usEtfMarketRankView;
    this.usHeatMapView = usHeatMapView;
    this.usHotBankView = usHotBankView;
    this.usHotMarketRankView = usHotMarketRankView;
    this.usIndexView = usIndexView;
    this.usTeachMarketRankView = usTeachMarketRankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the root is added as the
    // parent's last child, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentUsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The TextView is looked up first, and lookup stops at the first null, so later ids are
      // never queried once one is missing.
      id = ViewIds.x;
      TextView delayTips = ViewBindings.findChildViewById(rootView, id);
      if (delayTips == null) {
        break missingId;
      }

      id = ViewIds.F;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.c3;
      TitleMarketRankView usCnMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (usCnMarketRankView == null) {
        break missingId;
      }

      id = ViewIds.d3;
      TitleMarketBankView usConceptBankView = ViewBindings.findChildViewById(rootView, id);
      if (usConceptBankView == null) {
        break missingId;
      }

      id = ViewIds.e3;
      TitleMarketRankView usEtfMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (usEtfMarketRankView == null) {
        break missingId;
      }

      id = ViewIds.f3;
      TitleMarketHeatMapView usHeatMapView = ViewBindings.findChildViewById(rootView, id);
      if (usHeatMapView == null) {
        break missingId;
      }

      id = ViewIds.g3;
      TitleMarketBankView usHotBankView = ViewBindings.findChildViewById(rootView, id);
      if (usHotBankView == null) {
        break missingId;
      }

      id = ViewIds.h3;
      TitleMarketRankView usHotMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (usHotMarketRankView == null) {
        break missingId;
      }

      // findChildViewById infers its result type from this local variable, so a view of another
      // class under this id would fail with ClassCastException at this assignment.
      id = ViewIds.i3;
      MarketTabIndexView usIndexView = ViewBindings.findChildViewById(rootView, id);
      if (usIndexView == null) {
        break missingId;
      }

      id = ViewIds.j3;
      TitleMarketRankView usTeachMarketRankView = ViewBindings.findChildViewById(rootView, id);
      if (usTeachMarketRankView == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new MarketFragmentUsBinding((ConstraintLayout) rootView, delayTips,
          failedLoadingEmptyLayout, usCnMarketRankView, usConceptBankView, usEtfMarketRankView,
          usHeatMapView, usHotBankView, usHotMarketRankView, usIndexView, usTeachMarketRankView);
    }
    // Example: if ViewIds.h3 were absent, the block exits right after usHotBankView is found, id
    // equals ViewIds.h3, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
