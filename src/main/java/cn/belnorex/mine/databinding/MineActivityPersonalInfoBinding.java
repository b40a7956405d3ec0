/*
 * Binds the personal-info screen layout to typed references for its toolbar, list and status-bar
 * view. inflate creates the tree, optionally attaches it, and delegates to bind. bind finds each
 * child by id in a fixed order and builds the holder only if all three exist, otherwise throwing
 * with the first missing id's name.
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

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * Private root plus three public final children, all fixed at the moment bind constructs the
 * holder.
 */
public final class MineActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityPersonalInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static MineActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; the optional parent
    // is used only for layout params.
    View root = inflater.inflate(LayoutIds.mine_activity_personal_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true is outside what this method handles.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // id is updated before every search, so a break carries the id of the view that failed; with
      // the toolbar and list found but virtual_status_bar missing, the message names
      // virtual_status_bar.
      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new MineActivityPersonalInfoBinding((ConstraintLayout) rootView, customToolBar,
          recyclerView, virtualStatusBar);
    }
    // Reached only after a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
