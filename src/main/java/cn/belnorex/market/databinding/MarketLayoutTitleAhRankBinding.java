/*
 * Binds a title-and-rank layout with a LinearLayout root. inflate builds the tree, and bind finds
 * the rank view, the title container and the title text by id in that order. A binding is returned
 * only when all three exist. A missing view makes bind throw NullPointerException with that view's
 * resource name, and a root of another type fails the LinearLayout cast.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.market.widget.MarketAHRankView;

import app.res2.ViewIds;
import app.res2.LayoutIds2;

public final class MarketLayoutTitleAhRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The typed assignment in bind casts the found view, so a view with this id that is not a
   * MarketAHRankView throws ClassCastException.
   */
  @NonNull
  public final MarketAHRankView rankLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private MarketLayoutTitleAhRankBinding(@NonNull LinearLayout rootView,
      @NonNull MarketAHRankView rankLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rankLayout = rankLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutTitleAhRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutTitleAhRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below, so the returned binding always wraps
    // the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds2.market_layout_title_ah_rank, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutTitleAhRankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.rank_layout;
      MarketAHRankView rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = ViewIds.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so missing views are reported
      // before a wrong root type.
      return new MarketLayoutTitleAhRankBinding((LinearLayout) rootView, rankLayout, titleLayout,
          tvTitle);
    }
    // Reached only through a break, so id holds the failed lookup and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
