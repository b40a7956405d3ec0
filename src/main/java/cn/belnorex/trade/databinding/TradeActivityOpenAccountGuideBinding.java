/*
 * Binds the open account guide layout, whose root is a ConstraintLayout, to its toolbar, a
 * FrameLayout and a VirtualStatusBar. Both inflate overloads go through bind, which requires all
 * three and throws naming the first id it could not find.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeActivityOpenAccountGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctOpenAccountGuide;

  @NonNull
  public final FrameLayout flOpenAccountGuide;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private TradeActivityOpenAccountGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctOpenAccountGuide, @NonNull FrameLayout flOpenAccountGuide,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctOpenAccountGuide = ctOpenAccountGuide;
    this.flOpenAccountGuide = flOpenAccountGuide;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeActivityOpenAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeActivityOpenAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.tradeActivityOpenAccountGuide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeActivityOpenAccountGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first absent view. For example, if
    // only virtualStatusBar is absent, the message names that id after the first two succeed.
    missingId: {
      id = ViewIds.ctOpenAccountGuide;
      CustomToolbar ctOpenAccountGuide = ViewBindings.findChildViewById(rootView, id);
      if (ctOpenAccountGuide == null) {
        break missingId;
      }

      id = ViewIds.flOpenAccountGuide;
      FrameLayout flOpenAccountGuide = ViewBindings.findChildViewById(rootView, id);
      if (flOpenAccountGuide == null) {
        break missingId;
      }

      id = ViewIds.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TradeActivityOpenAccountGuideBinding((ConstraintLayout) rootView,
          ctOpenAccountGuide, flOpenAccountGuide, virtualStatusBar);
    }
    // Reached only by a break; getResourceName supplies the readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
