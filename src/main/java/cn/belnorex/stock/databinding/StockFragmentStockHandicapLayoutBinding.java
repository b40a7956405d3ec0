/*
 * Wraps an inflated handicap layout in a holder with typed, non-null references to thirteen views,
 * one of which is the root itself. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required child in a fixed order and builds the holder only if every lookup
 * succeeds. The first missing view aborts the build with an exception naming its resource. All
 * fields are final and set once, so the holder reflects the view tree as it was at bind time.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentStockHandicapLayoutBinding implements ViewBinding {
  /**
   * Same object as clHandicap; it is kept separately so getRoot can return it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so a layout whose root is
   * not a ConstraintLayout breaks the cast in bind.
   */
  @NonNull
  public final ConstraintLayout clHandicap;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView numSelect;

  @NonNull
  public final ProgressBar pbAsk;

  @NonNull
  public final ProgressBar pbBid;

  @NonNull
  public final CardView rlHandicap;

  @NonNull
  public final RecyclerView rvHandicap;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvBuyHandicap;

  @NonNull
  public final TextView tvBuyPercent;

  @NonNull
  public final TextView tvSellCount;

  @NonNull
  public final TextView tvSellHandicap;

  @NonNull
  public final TextView tvSellPercent;

  private StockFragmentStockHandicapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHandicap, @NonNull Guideline guideLine,
      @NonNull TextView numSelect, @NonNull ProgressBar pbAsk, @NonNull ProgressBar pbBid,
      @NonNull CardView rlHandicap, @NonNull RecyclerView rvHandicap, @NonNull TextView tvBuyCount,
      @NonNull TextView tvBuyHandicap, @NonNull TextView tvBuyPercent, @NonNull TextView tvSellCount,
      @NonNull TextView tvSellHandicap, @NonNull TextView tvSellPercent) {
    this.rootView = rootView;
    this.clHandicap = clHandicap;
    this.guideLine = guideLine;
    this.numSelect = numSelect;
    this.pbAsk = pbAsk;
    this.pbBid = pbBid;
    this.rlHandicap = rlHandicap;
    this.rvHandicap = rvHandicap;
    this.tvBuyCount = tvBuyCount;
    this.tvBuyHandicap = tvBuyHandicap;
    this.tvBuyPercent = tvBuyPercent;
    this.tvSellCount = tvSellCount;
    this.tvSellHandicap = tvSellHandicap;
    this.tvSellPercent = tvSellPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockHandicapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockHandicapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // happens separately below. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(ResourceIds.stock_fragment_stock_handicap_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockHandicapLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException before any child lookup runs.
      ConstraintLayout clHandicap = (ConstraintLayout) rootView;

      id = ViewIds.guide_line;
      // Lookups search the views below rootView and run in a fixed order, and the first null
      // breaks out, so later ids are never checked. For example, if pb_bid is absent, id equals
      // ViewIds.pb_bid at the break and the exception names that resource.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ViewIds.num_select;
      TextView numSelect = ViewBindings.findChildViewById(rootView, id);
      if (numSelect == null) {
        break missingId;
      }

      id = ViewIds.pb_ask;
      ProgressBar pbAsk = ViewBindings.findChildViewById(rootView, id);
      if (pbAsk == null) {
        break missingId;
      }

      id = ViewIds.pb_bid;
      ProgressBar pbBid = ViewBindings.findChildViewById(rootView, id);
      if (pbBid == null) {
        break missingId;
      }

      id = ViewIds.rl_handicap;
      CardView rlHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rlHandicap == null) {
        break missingId;
      }

      id = ViewIds.rv_handicap;
      RecyclerView rvHandicap = ViewBindings.findChildViewById(rootView, id);
      if (rvHandicap == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_handicap;
      TextView tvBuyHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHandicap == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_percent;
      TextView tvBuyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPercent == null) {
        break missingId;
      }

      id = ViewIds.tv_sell_count;
      TextView tvSellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCount == null) {
        break missingId;
      }

      id = ViewIds.tv_sell_handicap;
      TextView tvSellHandicap = ViewBindings.findChildViewById(rootView, id);
      if (tvSellHandicap == null) {
        break missingId;
      }

      id = ViewIds.tv_sell_percent;
      TextView tvSellPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPercent == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded, so every reference passed here is
      // non-null.
      return new StockFragmentStockHandicapLayoutBinding((ConstraintLayout) rootView, clHandicap,
          guideLine, numSelect, pbAsk, pbBid, rlHandicap, rvHandicap, tvBuyCount, tvBuyHandicap,
          tvBuyPercent, tvSellCount, tvSellHandicap, tvSellPercent);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. The
    // label name is reused as a local variable, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
