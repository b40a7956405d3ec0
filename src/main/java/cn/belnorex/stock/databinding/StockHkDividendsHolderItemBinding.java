/*
 * Binds one row layout, rooted in a RelativeLayout, holding three TextViews for a detail, an
 * expire date and a payout date. Rows come either from inflate, which reads the layout and may add
 * it to a parent, or from bind on a view that already exists. bind requires all three ids and
 * throws a NullPointerException naming the first one missing.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockHkDividendsHolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvPayoutDate;

  /**
   * Private, so every instance comes from bind and holds views that passed its null checks.
   */
  private StockHkDividendsHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDetail, @NonNull TextView tvExpireDate, @NonNull TextView tvPayoutDate) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvExpireDate = tvExpireDate;
    this.tvPayoutDate = tvPayoutDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkDividendsHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkDividendsHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only sets layout params here. Attaching is done below
    // and then requires a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_hk_dividends_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkDividendsHolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order tv_detail, tv_expire_date, tv_payout_date; that order decides which
      // id a failure reports.
      id = ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = ViewIds.tv_payout_date;
      TextView tvPayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutDate == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new StockHkDividendsHolderItemBinding((RelativeLayout) rootView, tvDetail, tvExpireDate,
          tvPayoutDate);
    }
    // Example: with tv_detail present and tv_expire_date absent, id is ViewIds.tv_expire_date,
    // tv_payout_date is never searched, and the message names the expire-date view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
