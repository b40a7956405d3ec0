/*
 * Binds the market heat card layout to typed fields, including a nested binding for an included
 * title layout. bind looks up each view by id in a fixed order; when the title include's root is
 * found, it first hands that root to the nested class's bind, then goes on with the remaining
 * views. The first missing id stops the search and is reported by resource name, and the inflate
 * overloads only create the tree and then call bind.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.RatioView;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

/**
 * Built only by bind, so every field refers to a view or nested binding that was found.
 */
public final class MarketLayoutMktHotCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRatio;

  /**
   * Holds a nested binding rather than a view; the included layout's own views are reached through
   * its fields.
   */
  @NonNull
  public final MarketLayoutCardTitleBinding clCardTitleLayout;

  @NonNull
  public final RatioView ratioMktHot;

  @NonNull
  public final RoundConstraintLayout rclDataLayout;

  @NonNull
  public final TextView tvMktDownNumber;

  @NonNull
  public final TextView tvMktUpNumber;

  @NonNull
  public final TextView tvMktUpdateTime;

  /**
   * Stores what bind resolved; no lookups or checks happen here.
   */
  private MarketLayoutMktHotCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRatio, @NonNull MarketLayoutCardTitleBinding clCardTitleLayout,
      @NonNull RatioView ratioMktHot, @NonNull RoundConstraintLayout rclDataLayout,
      @NonNull TextView tvMktDownNumber, @NonNull TextView tvMktUpNumber,
      @NonNull TextView tvMktUpdateTime) {
    this.rootView = rootView;
    this.cardRatio = cardRatio;
    this.clCardTitleLayout = clCardTitleLayout;
    this.ratioMktHot = ratioMktHot;
    this.rclDataLayout = rclDataLayout;
    this.tvMktDownNumber = tvMktDownNumber;
    this.tvMktUpNumber = tvMktUpNumber;
    this.tvMktUpdateTime = tvMktUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutMktHotCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutMktHotCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutIds2.market_layout_mkt_hot_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutMktHotCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its search so that, on a break, it names the view that was not
      // found.
      id = ViewIds.card_ratio;
      CardView cardRatio = ViewBindings.findChildViewById(rootView, id);
      if (cardRatio == null) {
        break missingId;
      }

      id = ViewIds.cl_card_title_layout;
      // Looked up as a plain View because it is only the root of the included layout.
      View clCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCardTitleLayout == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind handles the title's own
      // children before the rest of this layout is checked.
      MarketLayoutCardTitleBinding binding_clCardTitleLayout = MarketLayoutCardTitleBinding.bind(clCardTitleLayout);

      id = ViewIds.ratio_mkt_hot;
      RatioView ratioMktHot = ViewBindings.findChildViewById(rootView, id);
      if (ratioMktHot == null) {
        break missingId;
      }

      id = ViewIds.rcl_data_layout;
      RoundConstraintLayout rclDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (rclDataLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_mkt_down_number;
      TextView tvMktDownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMktDownNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_mkt_up_number;
      TextView tvMktUpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMktUpNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_mkt_update_time;
      TextView tvMktUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMktUpdateTime == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class gets through all seven lookups and
      // then fails with ClassCastException.
      return new MarketLayoutMktHotCenterBinding((ConstraintLayout) rootView, cardRatio,
          binding_clCardTitleLayout, ratioMktHot, rclDataLayout, tvMktDownNumber, tvMktUpNumber,
          tvMktUpdateTime);
    }
    // Turns the stored id into its package:id/entry name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
