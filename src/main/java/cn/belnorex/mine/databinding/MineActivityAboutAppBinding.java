/*
 * Binds the layout inflated from LayoutIds.layoutAboutApp to typed fields. bind finds the toolbar,
 * recycler view, divider view and status bar by id and throws if any is absent, so every binding
 * it builds holds four non-null views. getRoot returns the root, cast to ConstraintLayout.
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

public final class MineActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a plain View, so no particular widget type is required of the divider.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityAboutAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull RecyclerView recyclerView,
      @NonNull View vDivider, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
    this.vDivider = vDivider;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutAboutApp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAboutAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each one writes id first, so a failed lookup leaves id naming
    // the first missing view.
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

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MineActivityAboutAppBinding((ConstraintLayout) rootView, customToolBar,
          recyclerView, vDivider, virtualStatusBar);
    }
    // The error names the view by its resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
