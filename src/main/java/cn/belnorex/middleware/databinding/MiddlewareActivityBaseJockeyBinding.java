/*
 * Binds the jockey base layout to typed fields: a toolbar, a virtual status bar, two frame
 * layouts, a linear container and a nested separator binding. inflate builds the view tree, and
 * bind looks up each required child by id. A layout missing any of them therefore fails at bind
 * time rather than on first use. The constructor is private, so instances only come from bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

public final class MiddlewareActivityBaseJockeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolbar ctJockeyPage;

  @NonNull
  public final FrameLayout flJockeyContainer;

  @NonNull
  public final FrameLayout frameLayoutJockey;

  /**
   * A binding of the included separator layout rather than a plain view, so its own children are
   * reached through it.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icLine;

  @NonNull
  public final LinearLayout llContainerJockey;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MiddlewareActivityBaseJockeyBinding(@NonNull FrameLayout rootView,
      @NonNull CustomToolbar ctJockeyPage, @NonNull FrameLayout flJockeyContainer,
      @NonNull FrameLayout frameLayoutJockey, @NonNull MiddlewareSeparator20LineBinding icLine,
      @NonNull LinearLayout llContainerJockey, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctJockeyPage = ctJockeyPage;
    this.flJockeyContainer = flJockeyContainer;
    this.frameLayoutJockey = frameLayoutJockey;
    this.icLine = icLine;
    this.llContainerJockey = llContainerJockey;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityBaseJockeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityBaseJockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added below
    // instead, so parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.middlewareActivityBaseJockey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareActivityBaseJockeyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking it. The first null leaves the labeled block
    // with that id still set, and the code after the block turns it into the resource name for the
    // exception. Order here is toolbar, frame layout, separator, linear container, status bar.
    missingId: {
      id = ResourceIds.ctJockeyPage;
      CustomToolbar ctJockeyPage = ViewBindings.findChildViewById(rootView, id);
      if (ctJockeyPage == null) {
        break missingId;
      }

      // The container field is the root itself, so no lookup or null check is needed. The cast
      // assumes the root is a FrameLayout.
      FrameLayout flJockeyContainer = (FrameLayout) rootView;

      id = ResourceIds.frameLayoutJockey;
      FrameLayout frameLayoutJockey = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutJockey == null) {
        break missingId;
      }

      id = ResourceIds.icLine;
      View icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, which checks its own children and
      // may throw for them too.
      MiddlewareSeparator20LineBinding binding_icLine = MiddlewareSeparator20LineBinding.bind(icLine);

      id = ResourceIds.llContainerJockey;
      LinearLayout llContainerJockey = ViewBindings.findChildViewById(rootView, id);
      if (llContainerJockey == null) {
        break missingId;
      }

      id = ResourceIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      return new MiddlewareActivityBaseJockeyBinding((FrameLayout) rootView, ctJockeyPage,
          flJockeyContainer, frameLayoutJockey, binding_icLine, llContainerJockey,
          virtualStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
