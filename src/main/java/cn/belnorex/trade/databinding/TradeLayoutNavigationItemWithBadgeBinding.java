/*
 * Binds the trade_layout_navigation_item_with_badge layout: a ConstraintLayout root holding a
 * guideline, an icon, a red-badge image, a tag text and a title text. inflate builds the layout
 * and hands the root to bind. bind looks up the five children in order and builds the binding only
 * when all of them exist. The first missing child in that order is named in a
 * NullPointerException.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutNavigationItemWithBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing, yet it is bound like the others.
   * Removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView ivNaviIcon;

  /**
   * Bound separately from ivNaviIcon. The binding only exposes it; showing or hiding it is left to
   * callers.
   */
  @NonNull
  public final ImageView ivNaviRedBadge;

  @NonNull
  public final TextView tvNaviTag;

  @NonNull
  public final TextView tvNaviTitle;

  private TradeLayoutNavigationItemWithBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCenter, @NonNull ImageView ivNaviIcon,
      @NonNull ImageView ivNaviRedBadge, @NonNull TextView tvNaviTag,
      @NonNull TextView tvNaviTitle) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.ivNaviIcon = ivNaviIcon;
    this.ivNaviRedBadge = ivNaviRedBadge;
    this.tvNaviTag = tvNaviTag;
    this.tvNaviTitle = tvNaviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutNavigationItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutNavigationItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself rather than parent. Attaching
    // happens next and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_layout_navigation_item_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutNavigationItemWithBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and jumps to the throw below, with id set to the view that was
    // not found.
    missingId: {
      id = ViewIds.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      // Example: with guideCenter present but ivNaviIcon absent, this check breaks and the message
      // names ivNaviIcon, whatever the state of the later three.
      id = ViewIds.ivNaviIcon;
      ImageView ivNaviIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNaviIcon == null) {
        break missingId;
      }

      id = ViewIds.ivNaviRedBadge;
      ImageView ivNaviRedBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNaviRedBadge == null) {
        break missingId;
      }

      id = ViewIds.tvNaviTag;
      TextView tvNaviTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviTag == null) {
        break missingId;
      }

      id = ViewIds.tvNaviTitle;
      TextView tvNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new TradeLayoutNavigationItemWithBadgeBinding((ConstraintLayout) rootView,
          guideCenter, ivNaviIcon, ivNaviRedBadge, tvNaviTag, tvNaviTitle);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
