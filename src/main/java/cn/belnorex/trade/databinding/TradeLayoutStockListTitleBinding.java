/*
 * Binds the stock list title layout to typed final fields. The layout is a FrameLayout root
 * containing a LinkageHorizontalScrollView, a LinearLayout container and six title TextViews.
 * inflate creates the tree and hands its root to bind, which looks up all eight children in order
 * and builds the binding only when none is missing. Six constructor parameters share the TextView
 * type, so the argument order in bind and the parameter order here must stay aligned; a swap still
 * compiles but points fields at the wrong views.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutStockListTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clStockPositionContentDataContainer;

  @NonNull
  public final LinkageHorizontalScrollView lsvScrollView;

  /**
   * tvCommonTitleFifth and tvCommonTitleFive are bound from different ids, tv_common_title_fifth
   * and tv_common_title_five, so each refers to its own view.
   */
  @NonNull
  public final TextView tvCommonTitleFifth;

  @NonNull
  public final TextView tvCommonTitleFirst;

  @NonNull
  public final TextView tvCommonTitleFive;

  @NonNull
  public final TextView tvCommonTitleFourth;

  @NonNull
  public final TextView tvCommonTitleSecond;

  @NonNull
  public final TextView tvCommonTitleThird;

  /**
   * Parameters follow field order, which is also the lookup order in bind.
   */
  private TradeLayoutStockListTitleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout clStockPositionContentDataContainer,
      @NonNull LinkageHorizontalScrollView lsvScrollView, @NonNull TextView tvCommonTitleFifth,
      @NonNull TextView tvCommonTitleFirst, @NonNull TextView tvCommonTitleFive,
      @NonNull TextView tvCommonTitleFourth, @NonNull TextView tvCommonTitleSecond,
      @NonNull TextView tvCommonTitleThird) {
    this.rootView = rootView;
    this.clStockPositionContentDataContainer = clStockPositionContentDataContainer;
    this.lsvScrollView = lsvScrollView;
    this.tvCommonTitleFifth = tvCommonTitleFifth;
    this.tvCommonTitleFirst = tvCommonTitleFirst;
    this.tvCommonTitleFive = tvCommonTitleFive;
    this.tvCommonTitleFourth = tvCommonTitleFourth;
    this.tvCommonTitleSecond = tvCommonTitleSecond;
    this.tvCommonTitleThird = tvCommonTitleThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutStockListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done separately so bind receives the
    // title layout's root.
    View root = inflater.inflate(LayoutIds.trade_layout_stock_list_title, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutStockListTitleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Eight lookups run in sequence, container first and tvCommonTitleThird last. Any null breaks
    // out with id still set to that view's resource, so a layout missing both the scroll view and
    // a title reports only the scroll view.
    missingId: {
      id = ViewIds.cl_stock_position_content_data_container;
      LinearLayout clStockPositionContentDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clStockPositionContentDataContainer == null) {
        break missingId;
      }

      id = ViewIds.lsv_scroll_view;
      LinkageHorizontalScrollView lsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lsvScrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_fifth;
      TextView tvCommonTitleFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleFifth == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_first;
      TextView tvCommonTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_five;
      TextView tvCommonTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleFive == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_fourth;
      TextView tvCommonTitleFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleFourth == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_second;
      TextView tvCommonTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_common_title_third;
      TextView tvCommonTitleThird = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleThird == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The six TextView arguments go in the same order as the
      // constructor parameters.
      return new TradeLayoutStockListTitleBinding((FrameLayout) rootView,
          clStockPositionContentDataContainer, lsvScrollView, tvCommonTitleFifth,
          tvCommonTitleFirst, tvCommonTitleFive, tvCommonTitleFourth, tvCommonTitleSecond,
          tvCommonTitleThird);
    }
    // Only a break reaches here, so the message always names the first missing child in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
