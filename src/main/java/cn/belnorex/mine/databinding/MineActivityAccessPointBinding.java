/*
 * Binds the layout inflated from LayoutIds.layoutAccessPoint to its toolbar, recycler view and
 * status bar. inflate always hands the unattached root to bind, which looks the three views up by
 * id and either builds the binding or throws, so callers never get a binding with a missing view.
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

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineActivityAccessPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityAccessPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull RecyclerView recyclerView,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAccessPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutAccessPoint, parent, false);
    // The root was inflated detached, so it is added here; parent must not be null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccessPointBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view, for
    // example recyclerView if the toolbar was found but the list was not.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new MineActivityAccessPointBinding((ConstraintLayout) rootView, customToolBar,
          recyclerView, virtualStatusBar);
    }
    // Converts the id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
