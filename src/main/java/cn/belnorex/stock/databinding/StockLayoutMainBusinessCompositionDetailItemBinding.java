/*
 * Binds a composition-detail layout that pairs a FailedLoadingEmptyLayout with a RecyclerView
 * inside a ConstraintLayout root. inflate produces the root and delegates to bind, which casts the
 * root and then looks up the two children in order, throwing a NullPointerException that names the
 * first absent ID. Because clContent is the root itself, getRoot() and clContent return the same
 * object.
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

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutMainBusinessCompositionDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private StockLayoutMainBusinessCompositionDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand so the returned view is the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_layout_main_business_composition_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutMainBusinessCompositionDetailItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root doubles as clContent, so it is cast rather than looked up and never takes the
      // missing-view path; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = ViewIds.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new StockLayoutMainBusinessCompositionDetailItemBinding((ConstraintLayout) rootView,
          clContent, failedLoadingEmptyLayout, recyclerView);
    }
    // Reached only through a break, so id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
