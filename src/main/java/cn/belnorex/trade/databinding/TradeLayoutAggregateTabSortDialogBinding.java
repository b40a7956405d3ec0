/*
 * Typed view holder for the layout LayoutIds.tradeLayoutAggregateTabSortDialog, rooted at a
 * RoundConstraintLayout. The inflate overloads create the view tree and delegate to bind. bind
 * looks up a CustomToolbar, a RecyclerView, two TextViews and a plain View by id, and constructs
 * the binding only when all five are present.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutAggregateTabSortDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CustomToolbar customToolBar;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvTextCategory;

  @NonNull
  public final TextView tvTextMove;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vDividerLine;

  private TradeLayoutAggregateTabSortDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CustomToolbar customToolBar, @NonNull RecyclerView rvTab,
      @NonNull TextView tvTextCategory, @NonNull TextView tvTextMove, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.rvTab = rvTab;
    this.tvTextCategory = tvTextCategory;
    this.tvTextMove = tvTextMove;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutAggregateTabSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutAggregateTabSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.tradeLayoutAggregateTabSortDialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutAggregateTabSortDialogBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the child view with the current id is missing.
    int id;
    // Lookups stop at the first null. For example, a missing rvTab leaves id at ViewIds.rvTab
    // after customToolBar was found, and the code after the block reports that id.
    missingId: {
      id = ViewIds.customToolBar;
      CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
      if (customToolBar == null) {
        break missingId;
      }

      id = ViewIds.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = ViewIds.tvTextCategory;
      TextView tvTextCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCategory == null) {
        break missingId;
      }

      id = ViewIds.tvTextMove;
      TextView tvTextMove = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMove == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root cast runs after the five lookups, so a wrong root class throws ClassCastException
      // only when every child exists.
      return new TradeLayoutAggregateTabSortDialogBinding((RoundConstraintLayout) rootView,
          customToolBar, rvTab, tvTextCategory, tvTextMove, vDividerLine);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
