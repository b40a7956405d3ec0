/*
 * Binds the collection screen layout to typed fields: a toolbar, a plain divider view, a
 * FailedLoadingEmptyLayout, a RecyclerView and a status-bar view. inflate expands
 * LayoutIds.mineActivityCollection and hands the root to bind. bind checks all five ids in order
 * under that root and constructs the binding only when each one resolves. Otherwise it throws with
 * the name of the first absent id.
 */
package cn.belnorex.mine.databinding;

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
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull View divider,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.divider = divider;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns this layout's own root while parent,
    // when present, still provides layout params.
    View root = inflater.inflate(LayoutIds.mineActivityCollection, parent, false);
    // Manual attachment dereferences parent, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollectionBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is toolbar, divider, FailedLoadingEmptyLayout, list, then status bar. For example,
    // a tree lacking the divider and the list reports ViewIds.divider, and the later lookups are
    // skipped.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Any view with this id satisfies the lookup, whatever its class, because the target type is
      // View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.failedLoadingEmptyLayout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // All five views exist at this point; the remaining requirement is that the root be a
      // ConstraintLayout for this cast.
      return new MineActivityCollectionBinding((ConstraintLayout) rootView, customToolBar, divider,
          failedLoadingEmptyLayout, recyclerView, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the constructor's @NonNull parameters honest, because no binding is ever
    // created with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
