/*
 * Wraps layout LayoutIds2.t, whose ConstraintLayout root holds two required children: a
 * FailedLoadingEmptyLayout and a DispatchTouchRecyclerView. inflate builds the tree and passes its
 * root to bind. bind finds both children by id and either returns a binding holding them or throws
 * NullPointerException, naming the first one not found.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.DispatchTouchRecyclerView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketFragmentSingleDigitalCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final DispatchTouchRecyclerView recyclerView;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private MarketFragmentSingleDigitalCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull DispatchTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentSingleDigitalCurrencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentSingleDigitalCurrencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and a given parent only supplies layout params;
    // addView does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentSingleDigitalCurrencyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so a root lacking both children reports ViewIds.F, not ViewIds.j1.
      id = ViewIds.F;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.j1;
      DispatchTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MarketFragmentSingleDigitalCurrencyBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, recyclerView);
    }
    // Only reached through a break, with id holding the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
