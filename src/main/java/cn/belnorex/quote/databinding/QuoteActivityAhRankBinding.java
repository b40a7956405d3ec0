/*
 * Wraps the inflated rank screen layout so callers get typed, non-null references to its toolbar,
 * status bar, divider, sort switch, pull-to-refresh container, ranking list and state view without
 * repeated lookups. Callers either inflate, which builds the view tree from the layout resource
 * and then binds it, or call bind on a root that is already inflated. bind resolves each child by
 * id in a fixed order and throws at the first one it cannot find, so a constructed instance holds
 * every view. getRoot returns the ConstraintLayout root to hand to setContentView or a parent.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.SortKeySwitchView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteActivityAhRankBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; because it is typed as ConstraintLayout, bind must be given a
   * root of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final View line;

  @NonNull
  public final SortKeySwitchView premiumView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final FailedLoadingEmptyLayout stateView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private QuoteActivityAhRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull View line,
      @NonNull SortKeySwitchView premiumView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRank, @NonNull FailedLoadingEmptyLayout stateView,
      @NonNull LinearLayout titleView, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.line = line;
    this.premiumView = premiumView;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
    this.stateView = stateView;
    this.titleView = titleView;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteActivityAhRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteActivityAhRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done by hand below so the returned root is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.layoutQuoteActivityAhRank, parent, false);
    // attachToParent true requires a non-null parent, or addView throws; the one-argument inflate
    // passes false, so a null parent is fine there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteActivityAhRankBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path, and id always holds the last
    // id tried, so the message names exactly the view that was missing. For example, if
    // customToolBar and line are found but premiumView is not, id is ResourceIdsTwo.premiumView
    // when the break happens.
    missingId: {
      id = ResourceIdsTwo.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ResourceIdsTwo.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIdsTwo.premiumView;
      SortKeySwitchView premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ResourceIdsTwo.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ResourceIdsTwo.stateView;
      FailedLoadingEmptyLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.virtualStatusBar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new QuoteActivityAhRankBinding((ConstraintLayout) rootView, customToolBar, line,
          premiumView, refreshLayout, rvRank, stateView, titleView, virtualStatusBar);
    }
    // Turns the numeric id into its resource name for a readable message; the NullPointerException
    // signals a layout that does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
