/*
 * Binds the views of the search_fragment_new_stock_search layout, rooted in a LinearLayout, to
 * twelve typed fields. inflate inflates that layout without attaching it, adds it to the parent if
 * asked, and always finishes in bind. bind resolves the twelve views one at a time, in the order
 * the fields are declared. The first lookup that returns null stops the chain and is reported by
 * resource name in a NullPointerException. Otherwise every field is non-null.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.taglayout.TabFlowLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFragmentNewStockSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelResult;

  @NonNull
  public final LinearLayout hotRankContainer;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TabFlowLayout tflSearchRecord;

  @NonNull
  public final TextView tvSearchRecord;

  @NonNull
  public final CardView viewAi;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final ConstraintLayout viewSearchRecord;

  @NonNull
  public final ViewPager2 vpHotRank;

  /**
   * Private, so instances come only from bind, after each of the twelve views has been found. The
   * constructor stores the references as given, without checking them again.
   */
  private SearchFragmentNewStockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelResult, @NonNull LinearLayout hotRankContainer,
      @NonNull LinearLayout indicatorContainer, @NonNull ImageView ivClear,
      @NonNull FrameLayout resultContainer, @NonNull RecyclerView rvSearchResult,
      @NonNull TabFlowLayout tflSearchRecord, @NonNull TextView tvSearchRecord,
      @NonNull CardView viewAi, @NonNull LinearLayout viewContent,
      @NonNull ConstraintLayout viewSearchRecord, @NonNull ViewPager2 vpHotRank) {
    this.rootView = rootView;
    this.flelResult = flelResult;
    this.hotRankContainer = hotRankContainer;
    this.indicatorContainer = indicatorContainer;
    this.ivClear = ivClear;
    this.resultContainer = resultContainer;
    this.rvSearchResult = rvSearchResult;
    this.tflSearchRecord = tflSearchRecord;
    this.tvSearchRecord = tvSearchRecord;
    this.viewAi = viewAi;
    this.viewContent = viewContent;
    this.viewSearchRecord = viewSearchRecord;
    this.vpHotRank = vpHotRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentNewStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentNewStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params for the
    // root that match that parent without adding it. Attaching happens below, so the view is added
    // only once.
    View root = inflater.inflate(LayoutIds.search_fragment_new_stock_search, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentNewStockSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed. For example, if vp_hot_rank is absent, all eleven earlier lookups pass
    // and the message names vp_hot_rank.
    int id;
    missingId: {
      id = ViewIds.flel_result;
      FailedLoadingEmptyLayout flelResult = ViewBindings.findChildViewById(rootView, id);
      if (flelResult == null) {
        break missingId;
      }

      id = ViewIds.hot_rank_container;
      LinearLayout hotRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotRankContainer == null) {
        break missingId;
      }

      id = ViewIds.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = ViewIds.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = ViewIds.tfl_search_record;
      TabFlowLayout tflSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tflSearchRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_search_record;
      TextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      id = ViewIds.view_ai;
      // The generic lookup result is assigned straight to CardView. A view with this id but of
      // another class therefore fails with ClassCastException instead of taking the break.
      CardView viewAi = ViewBindings.findChildViewById(rootView, id);
      if (viewAi == null) {
        break missingId;
      }

      id = ViewIds.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = ViewIds.view_search_record;
      ConstraintLayout viewSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchRecord == null) {
        break missingId;
      }

      id = ViewIds.vp_hot_rank;
      ViewPager2 vpHotRank = ViewBindings.findChildViewById(rootView, id);
      if (vpHotRank == null) {
        break missingId;
      }

      // The root cast is not checked until here, so a non-LinearLayout root gets through every
      // lookup and only then throws ClassCastException.
      return new SearchFragmentNewStockSearchBinding((LinearLayout) rootView, flelResult,
          hotRankContainer, indicatorContainer, ivClear, resultContainer, rvSearchResult,
          tflSearchRecord, tvSearchRecord, viewAi, viewContent, viewSearchRecord, vpHotRank);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
