/*
 * Binds the delivered screen's layout, whose root is a ConstraintLayout, to typed fields for a
 * loading/empty layout, a title section and a RecyclerView. inflate produces the view tree and
 * passes its root to bind. bind finds each child by id and wraps the title view in its own nested
 * binding before it constructs the instance.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockFragmentDeliveredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  /**
   * Nested binding for the title section, so callers reach its children through this object rather
   * than through raw views.
   */
  @NonNull
  public final StockLayoutDeliveredTitleBinding llTitle;

  @NonNull
  public final RecyclerView rvDelivered;

  private StockFragmentDeliveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull StockLayoutDeliveredTitleBinding llTitle, @NonNull RecyclerView rvDelivered) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.llTitle = llTitle;
    this.rvDelivered = rvDelivered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_fragment_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentDeliveredBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is failed_loading_empty_layout, ll_title, rv_delivered; the first one absent is
    // the id reported below.
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_title;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The title view is handed to the title binding's own bind, which resolves its children from
      // that view rather than from rootView.
      StockLayoutDeliveredTitleBinding bindingLlTitle = StockLayoutDeliveredTitleBinding.bind(llTitle);

      id = ViewIds.rv_delivered;
      RecyclerView rvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (rvDelivered == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new StockFragmentDeliveredBinding((ConstraintLayout) rootView, failedLoadingEmptyLayout, bindingLlTitle, rvDelivered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
