/*
 * Binds the new stock center card layout to typed fields, with a nested binding for the included
 * card title. bind first resolves the title include's root and passes it to the nested bind, then
 * looks up the remaining views in order, stopping at the first absent one and throwing with its
 * resource name. The inflate overloads build the tree and hand it to bind, so both report missing
 * views in the same way.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.loopindex.LoopIndexLayout;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

/**
 * Created only through bind, so each field of an instance is non-null.
 */
public final class MarketLayoutNewStockCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding; the title's own views are reached through its fields, not through this
   * class.
   */
  @NonNull
  public final MarketLayoutCardTitleBinding clCardTitleLayout;

  @NonNull
  public final LoopIndexLayout loopLayout;

  @NonNull
  public final RoundConstraintLayout rclDataLayout;

  @NonNull
  public final RoundLinearLayout rflLoopBg;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Only stores what bind resolved.
   */
  private MarketLayoutNewStockCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarketLayoutCardTitleBinding clCardTitleLayout, @NonNull LoopIndexLayout loopLayout,
      @NonNull RoundConstraintLayout rclDataLayout, @NonNull RoundLinearLayout rflLoopBg,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.clCardTitleLayout = clCardTitleLayout;
    this.loopLayout = loopLayout;
    this.rclDataLayout = rclDataLayout;
    this.rflLoopBg = rflLoopBg;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutNewStockCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutNewStockCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params because attachToRoot is false; attachToParent
    // true needs a non-null parent, as addView is called on it.
    View root = inflater.inflate(LayoutIds2.market_layout_new_stock_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutNewStockCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search makes it name the missing view after a break; with
      // loop_layout absent, the message names loop_layout.
      id = ViewIds.cl_card_title_layout;
      // Kept as a plain View since it is only the include's root; its children are resolved by the
      // nested bind.
      View clCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCardTitleLayout == null) {
        break missingId;
      }
      // Called only once the include root exists, so the title layout is checked before any of the
      // other four views.
      MarketLayoutCardTitleBinding binding_clCardTitleLayout = MarketLayoutCardTitleBinding.bind(clCardTitleLayout);

      id = ViewIds.loop_layout;
      LoopIndexLayout loopLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopLayout == null) {
        break missingId;
      }

      id = ViewIds.rcl_data_layout;
      RoundConstraintLayout rclDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (rclDataLayout == null) {
        break missingId;
      }

      id = ViewIds.rfl_loop_bg;
      RoundLinearLayout rflLoopBg = ViewBindings.findChildViewById(rootView, id);
      if (rflLoopBg == null) {
        break missingId;
      }

      id = ViewIds.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class fails after all five lookups have
      // passed.
      return new MarketLayoutNewStockCenterBinding((ConstraintLayout) rootView, binding_clCardTitleLayout,
          loopLayout, rclDataLayout, rflLoopBg, rvData);
    }
    // Maps the stored id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
