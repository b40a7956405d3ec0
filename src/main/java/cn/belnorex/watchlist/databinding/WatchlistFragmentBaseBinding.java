/*
 * Binds the main watchlist screen's layout, whose root is a NonHInterceptedSwipeRefreshLayout, to
 * typed fields for its header, list, load-state view and separators. The inflate overloads build
 * the tree from WatchlistLayouts.watchlistFragmentBaseLayout and delegate to bind. bind looks up
 * each required child by its WatchlistIds constant in field order, wraps the included separator in
 * MiddlewareSeparator10LineBinding, and hands everything to the private constructor. The root
 * serves twice: as the value getRoot returns and as srlWatchlist. A missing child stops bind with
 * a NullPointerException naming that id, so a returned binding has every field set.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.NonHInterceptedSwipeRefreshLayout;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

/**
 * 自选
 */
public final class WatchlistFragmentBaseBinding implements ViewBinding {
  /**
   * Same object as srlWatchlist, because bind assigns the cast root to both.
   */
  @NonNull
  private final NonHInterceptedSwipeRefreshLayout rootView;

  /**
   * 自选内容容器。
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * 自选筛选器。
   */
  @NonNull
  public final ConstraintLayout clWatchlistFilter;

  /**
   * K线
   */
  @NonNull
  public final ImageView ivKline;

  /**
   * Image view resolved under WatchlistIds.ivPriceOrderId and set once by the constructor.
   */
  @NonNull
  public final ImageView ivPriceOrder;

  /**
   * 排序。
   */
  @NonNull
  public final ImageView ivValueOrder;

  /**
   * 个股涨跌布局。
   */
  @NonNull
  public final LinearLayout llChangeRatio;

  /**
   * 当前价格布局。
   */
  @NonNull
  public final LinearLayout llCurrentPrice;

  /**
   * 名称布局。
   */
  @NonNull
  public final LinearLayout llName;

  /**
   * 自选列表。
   */
  @NonNull
  public final RecyclerView rvWatchlist;

  /**
   * Refers to the root view rather than a child, so no lookup or null check guards it; callers can
   * use either this field or getRoot.
   */
  @NonNull
  public final NonHInterceptedSwipeRefreshLayout srlWatchlist;

  /**
   * 加载状态布局
   */
  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  /**
   * 个股名称
   */
  @NonNull
  public final TextView tvName;

  /**
   * 当前价格。
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * 涨跌幅。
   */
  @NonNull
  public final AppCompatTextView tvRatio;

  /**
   * 线条布局。
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  /**
   * 竖向分割线。
   */
  @NonNull
  public final View viewVerticalLine;

  /**
   * Called only from bind, with arguments already checked, so it simply stores them.
   */
  private WatchlistFragmentBaseBinding(@NonNull NonHInterceptedSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clWatchlistFilter,
      @NonNull ImageView ivKline, @NonNull ImageView ivPriceOrder, @NonNull ImageView ivValueOrder,
      @NonNull LinearLayout llChangeRatio, @NonNull LinearLayout llCurrentPrice,
      @NonNull LinearLayout llName, @NonNull RecyclerView rvWatchlist,
      @NonNull NonHInterceptedSwipeRefreshLayout srlWatchlist,
      @NonNull FailedLoadingEmptyLayout stateView, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull AppCompatTextView tvRatio,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine, @NonNull View viewVerticalLine) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clWatchlistFilter = clWatchlistFilter;
    this.ivKline = ivKline;
    this.ivPriceOrder = ivPriceOrder;
    this.ivValueOrder = ivValueOrder;
    this.llChangeRatio = llChangeRatio;
    this.llCurrentPrice = llCurrentPrice;
    this.llName = llName;
    this.rvWatchlist = rvWatchlist;
    this.srlWatchlist = srlWatchlist;
    this.stateView = stateView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRatio = tvRatio;
    this.vCommonLine = vCommonLine;
    this.viewVerticalLine = viewVerticalLine;
  }

  @Override
  @NonNull
  public NonHInterceptedSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while false keeps the inflater from adding it;
    // the add happens below only when the caller asks for it.
    View root = inflater.inflate(WatchlistLayouts.watchlistFragmentBaseLayout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NonHInterceptedSwipeRefreshLayout because it is cast twice; a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  public static WatchlistFragmentBaseBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error path can report which view was missing.
    int id;
    // A failed lookup breaks out to the error path below, and full success returns from inside the
    // block. For example, if rvWatchlist is missing, the first eight lookups pass, id stays
    // WatchlistIds.rvWatchlistId, and the exception names that resource.
    missingId: {
      id = WatchlistIds.clContainerId;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = WatchlistIds.clWatchlistFilterId;
      ConstraintLayout clWatchlistFilter = ViewBindings.findChildViewById(rootView, id);
      if (clWatchlistFilter == null) {
        break missingId;
      }

      id = WatchlistIds.ivKlineId;
      ImageView ivKline = ViewBindings.findChildViewById(rootView, id);
      if (ivKline == null) {
        break missingId;
      }

      id = WatchlistIds.ivPriceOrderId;
      ImageView ivPriceOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceOrder == null) {
        break missingId;
      }

      id = WatchlistIds.ivValueOrderId;
      ImageView ivValueOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivValueOrder == null) {
        break missingId;
      }

      id = WatchlistIds.llChangeRatioId;
      LinearLayout llChangeRatio = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRatio == null) {
        break missingId;
      }

      id = WatchlistIds.llCurrentPriceId;
      LinearLayout llCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPrice == null) {
        break missingId;
      }

      id = WatchlistIds.llNameId;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = WatchlistIds.rvWatchlistId;
      RecyclerView rvWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchlist == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no id is searched for; this step cannot fail the
      // lookup chain, only the cast.
      NonHInterceptedSwipeRefreshLayout srlWatchlist = (NonHInterceptedSwipeRefreshLayout) rootView;

      id = WatchlistIds.stateViewId;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = WatchlistIds.tvNameId;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = WatchlistIds.tvPriceId;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = WatchlistIds.tvRatioId;
      // Assigned to an AppCompatTextView, so the view found under this id must be that class or a
      // subclass, or the assignment fails with a ClassCastException.
      AppCompatTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = WatchlistIds.vCommonLineId;
      // Found as a plain View because it is the root of an included separator layout; the next
      // step wraps it.
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      id = WatchlistIds.viewVerticalLineId;
      // Kept as a bare View with no wrapper binding, unlike vCommonLine; only its presence is
      // checked.
      View viewVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so the binding is built with all sixteen public
      // fields non-null.
      return new WatchlistFragmentBaseBinding((NonHInterceptedSwipeRefreshLayout) rootView,
          clContainer, clWatchlistFilter, ivKline, ivPriceOrder, ivValueOrder, llChangeRatio,
          llCurrentPrice, llName, rvWatchlist, srlWatchlist, stateView, tvName, tvPrice, tvRatio,
          binding_vCommonLine, viewVerticalLine);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
