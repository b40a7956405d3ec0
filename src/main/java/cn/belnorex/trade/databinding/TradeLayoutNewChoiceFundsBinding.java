/*
 * Holds the views of an inflated section with a LinearLayout root: a title row with a TextView and
 * an arrow ImageView inside a RelativeLayout field, two RecyclerViews, and a
 * FailedOrEmptyFrameLayout. Callers get it through either inflate overload, both ending in bind,
 * or call bind on a view inflated elsewhere. bind looks up all six children in a fixed order and
 * either returns the holder through the private constructor or throws a NullPointerException
 * naming the first missing id. Every field is final and set once, so a holder stays tied to one
 * view tree.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedOrEmptyFrameLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutNewChoiceFundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedOrEmptyFrameLayout failedLoadingEmptyLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final RecyclerView rvAssetClasses;

  @NonNull
  public final RecyclerView rvFunds;

  @NonNull
  public final TextView tvTitle;

  private TradeLayoutNewChoiceFundsBinding(@NonNull LinearLayout rootView,
      @NonNull FailedOrEmptyFrameLayout failedLoadingEmptyLayout, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlTitleContainer, @NonNull RecyclerView rvAssetClasses,
      @NonNull RecyclerView rvFunds, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.ivArrow = ivArrow;
    this.rlTitleContainer = rlTitleContainer;
    this.rvAssetClasses = rvAssetClasses;
    this.rvFunds = rvFunds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutNewChoiceFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root and nothing is
    // attached; the container that later takes the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutNewChoiceFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. Attaching is
    // done by addView instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.trade_layout_new_choice_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutNewChoiceFundsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Check order fixes which id is reported: with both rv_funds and tv_title absent, the break
    // after the rv_funds lookup leaves id at rv_funds and tv_title is never looked up.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      // The result is assigned to the declared class, so a view with this id but another class
      // fails with a ClassCastException instead of the missing-view message.
      FailedOrEmptyFrameLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_asset_classes;
      RecyclerView rvAssetClasses = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetClasses == null) {
        break missingId;
      }

      id = ViewIds.rv_funds;
      RecyclerView rvFunds = ViewBindings.findChildViewById(rootView, id);
      if (rvFunds == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast to succeed.
      return new TradeLayoutNewChoiceFundsBinding((LinearLayout) rootView, failedLoadingEmptyLayout,
          ivArrow, rlTitleContainer, rvAssetClasses, rvFunds, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
