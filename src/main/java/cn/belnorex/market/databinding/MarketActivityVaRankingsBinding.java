/*
 * Binds the three required child views of the rankings screen layout to typed fields, so callers
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree from the layout resource, or from bind on a tree they already have. Both paths end in bind,
 * which finds each child by id and fails fast on the first one that is missing. The object only
 * holds references and does no further work.
 */
package cn.belnorex.market.databinding;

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

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketActivityVaRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentRankContainer;

  @NonNull
  public final CustomToolbar toolBar;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MarketActivityVaRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentRankContainer, @NonNull CustomToolbar toolBar,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.fragmentRankContainer = fragmentRankContainer;
    this.toolBar = toolBar;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityVaRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityVaRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToRoot is false and adding is
    // done below; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(LayoutIds.market_activity_va_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityVaRankingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.fragment_rank_container;
      FrameLayout fragmentRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankContainer == null) {
        break missingId;
      }

      id = ViewIds.tool_bar;
      CustomToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MarketActivityVaRankingsBinding((ConstraintLayout) rootView,
          fragmentRankContainer, toolBar, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
