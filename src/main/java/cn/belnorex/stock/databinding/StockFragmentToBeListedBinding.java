/*
 * Binds the to-be-listed layout: a ConstraintLayout root containing a FailedLoadingEmptyLayout and
 * a RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * demands both children and, if either is absent, throws an exception naming the first id not
 * found.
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

public final class StockFragmentToBeListedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView rvToBeListed;

  private StockFragmentToBeListedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView rvToBeListed) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvToBeListed = rvToBeListed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentToBeListedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentToBeListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, when requested, needs a non-null
    // parent.
    View root = inflater.inflate(ResourceIds.stock_fragment_to_be_listed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentToBeListedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      // Reached only after failed_loading_empty_layout was found, so a layout missing only the
      // list reports rv_to_be_listed.
      id = ViewIds.rv_to_be_listed;
      RecyclerView rvToBeListed = ViewBindings.findChildViewById(rootView, id);
      if (rvToBeListed == null) {
        break missingId;
      }

      // The root cast is deferred to here, after both lookups, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new StockFragmentToBeListedBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, rvToBeListed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
