/*
 * Binds the network-detection screen layout to typed references: two text views, a toolbar, a
 * nested scroll view and a status-bar view. inflate creates the tree and hands its root to bind,
 * which resolves the five children in declaration order. Binding yields a complete holder or
 * throws on the first missing id, so every public field is non-null once construction succeeds.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.res3.ViewIds;
import app.res3.LayoutIds;

/**
 * The root stays private behind getRoot; the five children are public final fields captured once
 * by bind.
 */
public final class MineActivityNetworkDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textview;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MineActivityNetworkDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copy, @NonNull CustomToolbar customToolBar,
      @NonNull NestedScrollView scrollView, @NonNull TextView textview,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.copy = copy;
    this.customToolBar = customToolBar;
    this.scrollView = scrollView;
    this.textview = textview;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MineActivityNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityNetworkDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here, because attachToRoot is false;
    // attaching is done separately below, which keeps the returned root the layout's own view.
    View root = inflater.inflate(LayoutIds.mine_activity_network_detection, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityNetworkDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Lookups run copy, custom_tool_bar, scroll_view, textview, virtual_status_bar; id is set
      // before each one, so if copy and the toolbar resolve but scroll_view does not, id is
      // scroll_view's and the message names it.
      id = ViewIds.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = ViewIds.custom_tool_bar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This second text view is looked up separately from copy and can hold a different id; both
      // must be present.
      id = ViewIds.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // All five were found; the cast still requires the root to be a ConstraintLayout.
      return new MineActivityNetworkDetectionBinding((ConstraintLayout) rootView, copy,
          customToolBar, scrollView, textview, virtualStatusBar);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
