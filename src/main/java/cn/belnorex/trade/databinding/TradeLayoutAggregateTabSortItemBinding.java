/*
 * Binds the layout LayoutIds.tradeLayoutAggregateTabSortItem, holding its ivDrag ImageView, its
 * tvName TextView and its root. inflate creates the tree and passes it to bind, which resolves
 * ivDrag and tvName by id. rclContainer is not a separate child but the root itself, so getRoot()
 * and rclContainer return the same object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutAggregateTabSortItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  /**
   * Aliases rootView: bind fills both fields from the same argument.
   */
  @NonNull
  public final RoundConstraintLayout rclContainer;

  @NonNull
  public final TextView tvName;

  private TradeLayoutAggregateTabSortItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivDrag, @NonNull RoundConstraintLayout rclContainer,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.rclContainer = rclContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutAggregateTabSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutAggregateTabSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tradeLayoutAggregateTabSortItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutAggregateTabSortItemBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means the child view with the current id is missing.
    int id;
    // The order of steps decides which error is raised: ivDrag is checked first, then the root is
    // cast, then tvName is looked up.
    missingId: {
      id = ViewIds.ivDrag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      // The root is bound by a cast because findChildViewById searches only its descendants. A
      // root that is not a RoundConstraintLayout throws ClassCastException here, but only after
      // ivDrag was found.
      RoundConstraintLayout rclContainer = (RoundConstraintLayout) rootView;

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TradeLayoutAggregateTabSortItemBinding((RoundConstraintLayout) rootView, ivDrag,
          rclContainer, tvName);
    }
    // Reached only through a break, with id holding either ViewIds.ivDrag or ViewIds.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
