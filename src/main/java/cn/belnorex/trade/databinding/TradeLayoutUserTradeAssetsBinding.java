/*
 * Binds the assets header layout into typed fields: inflate builds the tree, and bind resolves
 * seven required children (an ImageView, a RecyclerView and five TextViews) under a LinearLayout
 * root. If any of them is absent, bind raises NullPointerException with the resource name of the
 * first one missing, and no binding is made.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.supery.R;

/**
 * Binds the assets header: the total, the change and its ratio, the expand icon and the asset grid. All are required.
 */
public final class TradeLayoutUserTradeAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssetsExpansion;

  @NonNull
  public final RecyclerView rvAssetsDetail;

  @NonNull
  public final TextView tvAssetsZd;

  @NonNull
  public final TextView tvAssetsZdTitle;

  @NonNull
  public final TextView tvAssetsZdf;

  @NonNull
  public final TextView tvTotalAssetsName;

  @NonNull
  public final TextView tvTotalAssetsValue;

  private TradeLayoutUserTradeAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAssetsExpansion, @NonNull RecyclerView rvAssetsDetail, @NonNull TextView tvAssetsZd, @NonNull TextView tvAssetsZdTitle, @NonNull TextView tvAssetsZdf, @NonNull TextView tvTotalAssetsName, @NonNull TextView tvTotalAssetsValue) {
    this.rootView = rootView;
    this.ivAssetsExpansion = ivAssetsExpansion;
    this.rvAssetsDetail = rvAssetsDetail;
    this.tvAssetsZd = tvAssetsZd;
    this.tvAssetsZdTitle = tvAssetsZdTitle;
    this.tvAssetsZdf = tvAssetsZdf;
    this.tvTotalAssetsName = tvTotalAssetsName;
    this.tvTotalAssetsValue = tvTotalAssetsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutUserTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutUserTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The addView call below
    // does that, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.trade_layout_user_trade_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutUserTradeAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves the unresolved id in place for
    // the message after the block. Lookups follow the field order, iv_assets_expansion first and
    // tv_total_assets_value last. With tv_assets_zd and tv_total_assets_name both absent, only
    // tv_assets_zd is reported, because the search stops at the first gap.
    missingId: {
      id = R.id.iv_assets_expansion;
      // findChildViewById walks rootView's descendants only, so none of these ids can be on the
      // root view itself.
      ImageView ivAssetsExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivAssetsExpansion == null) {
        break missingId;
      }

      id = R.id.rv_assets_detail;
      RecyclerView rvAssetsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetsDetail == null) {
        break missingId;
      }

      id = R.id.tv_assets_zd;
      TextView tvAssetsZd = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsZd == null) {
        break missingId;
      }

      id = R.id.tv_assets_zd_title;
      TextView tvAssetsZdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsZdTitle == null) {
        break missingId;
      }

      id = R.id.tv_assets_zdf;
      TextView tvAssetsZdf = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsZdf == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_name;
      TextView tvTotalAssetsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsName == null) {
        break missingId;
      }

      id = R.id.tv_total_assets_value;
      TextView tvTotalAssetsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetsValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; this is the only place where the
      // type of rootView is checked.
      return new TradeLayoutUserTradeAssetsBinding((LinearLayout) rootView, ivAssetsExpansion, rvAssetsDetail, tvAssetsZd, tvAssetsZdTitle, tvAssetsZdf, tvTotalAssetsName, tvTotalAssetsValue);
    }
    // getResourceName gives the full package:type/name form of the id, and that form is what the
    // exception text carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
