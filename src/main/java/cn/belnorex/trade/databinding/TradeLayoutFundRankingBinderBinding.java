/*
 * Binds a ranking section layout with a LinearLayout root. It exposes eleven child views as final
 * fields: a title container, a section title, a show-more text view, a RadioGroup, two tab text
 * views, three LinearLayout content areas and two RecyclerViews. bind looks the children up in
 * declaration order inside a labelled block, and every lookup must succeed before the constructor
 * runs, so a holder is never half filled. When a lookup fails, the id left in the local variable
 * names the missing view in a NullPointerException. No state is kept beyond the final fields, so
 * one instance matches one inflated view tree.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutFundRankingBinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout hotFundsContent;

  /**
   * Two separate RecyclerViews are bound, this one and recyclerView. Each needs its own adapter
   * and layout manager from the caller before it shows any items.
   */
  @NonNull
  public final RecyclerView hotFundsRecyclerView;

  @NonNull
  public final LinearLayout incomeRankingContent;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  /**
   * Both tabs are exposed as TextView, so only TextView methods are available on them without a
   * cast.
   */
  @NonNull
  public final TextView tabHotFunds;

  @NonNull
  public final TextView tabIncomeRanking;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvShowMore;

  private TradeLayoutFundRankingBinderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout hotFundsContent,
      @NonNull RecyclerView hotFundsRecyclerView, @NonNull LinearLayout incomeRankingContent,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tabHotFunds,
      @NonNull TextView tabIncomeRanking, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.hotFundsContent = hotFundsContent;
    this.hotFundsRecyclerView = hotFundsRecyclerView;
    this.incomeRankingContent = incomeRankingContent;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.rlTitleContainer = rlTitleContainer;
    this.tabHotFunds = tabHotFunds;
    this.tabIncomeRanking = tabIncomeRanking;
    this.tvSectionTitle = tvSectionTitle;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundRankingBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundRankingBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but is not attached by the inflater.
    // Attaching happens on the next line only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(LayoutIds.trade_layout_fund_ranking_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundRankingBinderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eleven lookups follow in field order, and each assigns id before searching so that a break
      // leaves the failing id behind. Example: if only tvShowMore is absent, the first ten
      // succeed, id equals ViewIds.tvShowMore, and the thrown message ends with that resource's
      // name.
      id = ViewIds.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.hotFundsContent;
      LinearLayout hotFundsContent = ViewBindings.findChildViewById(rootView, id);
      if (hotFundsContent == null) {
        break missingId;
      }

      id = ViewIds.hotFundsRecyclerView;
      RecyclerView hotFundsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hotFundsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.incomeRankingContent;
      LinearLayout incomeRankingContent = ViewBindings.findChildViewById(rootView, id);
      if (incomeRankingContent == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      // The generic return of findChildViewById is assigned to a RadioGroup, so a view with this
      // id of another type fails here with ClassCastException rather than returning null.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rlTitleContainer;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = ViewIds.tabHotFunds;
      TextView tabHotFunds = ViewBindings.findChildViewById(rootView, id);
      if (tabHotFunds == null) {
        break missingId;
      }

      id = ViewIds.tabIncomeRanking;
      TextView tabIncomeRanking = ViewBindings.findChildViewById(rootView, id);
      if (tabIncomeRanking == null) {
        break missingId;
      }

      id = ViewIds.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = ViewIds.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The root cast needs the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new TradeLayoutFundRankingBinderBinding((LinearLayout) rootView, contentContainer,
          hotFundsContent, hotFundsRecyclerView, incomeRankingContent, radioGroup, recyclerView,
          rlTitleContainer, tabHotFunds, tabIncomeRanking, tvSectionTitle, tvShowMore);
    }
    // This is reached only after a break. getResourceName gives the package:type/entry form and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
