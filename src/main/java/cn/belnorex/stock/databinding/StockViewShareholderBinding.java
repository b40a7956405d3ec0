/*
 * Holds direct references to the four required child views of the shareholder layout, so callers
 * reach them without repeated lookups. bind searches the children of a given root for each ID in
 * turn. It stops with a NullPointerException naming the first ID it cannot find, and builds an
 * instance only when all four are found. inflate attaches the inflated layout to the supplied
 * parent and then binds against that parent, so getRoot returns the parent itself.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockViewShareholderBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the parent group, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvShareholdingRatio;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final LinearLayout viewShareholder;

  private StockViewShareholderBinding(@NonNull View rootView,
      @NonNull RecyclerView rvShareholdingRatio, @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull TextView tvUpdateTime, @NonNull LinearLayout viewShareholder) {
    this.rootView = rootView;
    this.rvShareholdingRatio = rvShareholdingRatio;
    this.stateView = stateView;
    this.tvUpdateTime = tvUpdateTime;
    this.viewShareholder = viewShareholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockViewShareholderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failing branch reports the ID that was just tried.
    String missingId;
    int id;
    id = ViewIds.rv_shareholding_ratio;
    RecyclerView rvShareholdingRatio = ViewBindings.findChildViewById(rootView, id);
    if (rvShareholdingRatio == null) {
      // getResourceName yields the full name in package:type/entry form, which becomes the suffix
      // of the exception message.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = ViewIds.state_view;
    FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
    if (stateView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = ViewIds.tv_update_time;
    TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
    if (tvUpdateTime == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = ViewIds.view_shareholder;
    LinearLayout viewShareholder = ViewBindings.findChildViewById(rootView, id);
    if (viewShareholder == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new StockViewShareholderBinding((View) rootView, rvShareholdingRatio, stateView,
        tvUpdateTime, viewShareholder);
  }

  @NonNull
  public static StockViewShareholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent; its return value is not needed
    // because bind runs on parent.
    inflater.inflate(ResourceIds.stock_view_shareholder, parent);
    return bind(parent);
  }
}
