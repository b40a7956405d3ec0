/*
 * Wraps the delivered-list title row: a LinearLayout root with three TextViews for apply date,
 * company name and combined sector and status. bind looks them up in that order and throws a
 * NullPointerException naming the first missing ID. Otherwise the private constructor stores all
 * four references.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutDeliveredTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyDate;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvSectorAndStatus;

  private StockLayoutDeliveredTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvApplyDate, @NonNull TextView tvCompanyName,
      @NonNull TextView tvSectorAndStatus) {
    this.rootView = rootView;
    this.tvApplyDate = tvApplyDate;
    this.tvCompanyName = tvCompanyName;
    this.tvSectorAndStatus = tvSectorAndStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutDeliveredTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies LayoutParams, then adds the root itself
   * when attachToParent is true; a null parent with true fails at addView.
   */
  @NonNull
  public static StockLayoutDeliveredTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_delivered_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutDeliveredTitleBinding bind(@NonNull View rootView) {
    int id;
    // tv_apply_date is the same ID constant the delivered item layout uses, but the lookup is
    // limited to this root, so the two layouts do not clash.
    missingId: {
      id = ViewIds.tv_apply_date;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_sector_and_status;
      TextView tvSectorAndStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorAndStatus == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new StockLayoutDeliveredTitleBinding((LinearLayout) rootView, tvApplyDate,
          tvCompanyName, tvSectorAndStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
