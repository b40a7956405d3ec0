/*
 * Holds direct references to the three required children of the split-merge layout: an info
 * LinearLayout, the failed/loading/empty state view and the outer LinearLayout. bind looks each ID
 * up among the children of the given root in that order. It throws NullPointerException with the
 * resource name of the first one missing. inflate attaches the layout to the supplied parent and
 * binds the parent, which then serves as getRoot.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockViewSplitMergeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final LinearLayout viewSplitMerge;

  private StockViewSplitMergeBinding(@NonNull View rootView, @NonNull LinearLayout llInfo,
      @NonNull FailedLoadingEmptyLayout stateView, @NonNull LinearLayout viewSplitMerge) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.stateView = stateView;
    this.viewSplitMerge = viewSplitMerge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Every public field of a returned binding is non-null, since any failed lookup exits by
   * exception before the constructor call.
   */
  @NonNull
  public static StockViewSplitMergeBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    id = ViewIds.ll_info;
    // A null result means the layout under rootView lacks this ID.
    LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
    if (llInfo == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = ViewIds.state_view;
    FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
    if (stateView == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = ViewIds.view_split_merge;
    LinearLayout viewSplitMerge = ViewBindings.findChildViewById(rootView, id);
    if (viewSplitMerge == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new StockViewSplitMergeBinding((View) rootView, llInfo, stateView, viewSplitMerge);
  }

  @NonNull
  public static StockViewSplitMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.stock_view_split_merge, parent);
    return bind(parent);
  }
}
