/*
 * Binds the index header layout: a ConstraintLayout root with a market label image and two texts
 * for the market and its status. The inflate overloads load the layout and delegate to bind. bind
 * checks the three children in declaration order and returns a binding holding direct references,
 * or throws naming the first child it could not find. Callers update the header through these
 * public fields and never repeat ID lookups.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the two text fields below, this is looked up inside rootView by bind and never
   * reassigned.
   */
  @NonNull
  public final ImageView ivMarketLabel;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvMarketStatus;

  private WatchlistLayoutIndexHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarketLabel, @NonNull TextView tvMarket,
      @NonNull TextView tvMarketStatus) {
    this.rootView = rootView;
    this.ivMarketLabel = ivMarketLabel;
    this.tvMarket = tvMarket;
    this.tvMarketStatus = tvMarketStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutIndexHeaderBinding bind(@NonNull View rootView) {
    // This holds the ID currently being searched, so the failure path after the labeled block
    // knows which view was missing. Lookups run in a fixed order (label image, market, status), so
    // only the first absent view is reported.
    int id;
    missingId: {
      id = WatchlistIds.ivMarketLabelId;
      ImageView ivMarketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketLabel == null) {
        break missingId;
      }

      id = WatchlistIds.tvMarketId;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = WatchlistIds.tvMarketStatusId;
      TextView tvMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A layout whose root has a different class fails
      // with ClassCastException even when all children exist.
      return new WatchlistLayoutIndexHeaderBinding((ConstraintLayout) rootView, ivMarketLabel,
          tvMarket, tvMarketStatus);
    }
    // The resource name of the last ID tried is resolved for the message, so a layout missing
    // tvMarket reports that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WatchlistLayoutIndexHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself and makes it return the
    // layout root. The manual addView that follows needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutIndexHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
