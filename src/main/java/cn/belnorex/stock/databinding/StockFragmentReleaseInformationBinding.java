/*
 * Gives typed access to the release information layout. inflate creates the view tree and passes
 * it to bind. bind finds three required children by id and fails fast with a NullPointerException
 * naming the first absent one. The private constructor keeps bind as the only source of instances,
 * and getRoot exposes the ConstraintLayout root. Unlike the root-aliasing layouts, no field here
 * refers to the root besides rootView.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 *
 * @see app.res.ResourceIds#STOCK_FRAGMENT_RELEASE_INFORMATION
 */
public final class StockFragmentReleaseInformationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is cast only when the object is constructed.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Must resolve to a FailedLoadingEmptyLayout; bind checks it first, so its absence is reported
   * before the other two views are searched.
   */
  @NonNull public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull public final RecyclerView rvReleaseInformation;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  private StockFragmentReleaseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView rvReleaseInformation,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.rvReleaseInformation = rvReleaseInformation;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentReleaseInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentReleaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_RELEASE_INFORMATION, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentReleaseInformationBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in declaration order, and a break leaves id set to the one that
    // returned null.
    missingId: {
      id = ViewIds.FAILED_LOADING_EMPTY_LAYOUT;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.RV_RELEASE_INFORMATION;
      RecyclerView rvReleaseInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseInformation == null) {
        break missingId;
      }

      id = ViewIds.SWIPE_REFRESH_LAYOUT;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A root of the wrong type with a
      // missing child therefore reports the missing view rather than a ClassCastException.
      return new StockFragmentReleaseInformationBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, rvReleaseInformation, swipeRefreshLayout);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
