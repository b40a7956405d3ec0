/*
 * Binds one function-entry item: a LinearLayout root holding an image, a text label and a badge
 * text view inside a ConstraintLayout container. bind finds the four children by id, reuses the
 * root as llFuncEntryItem, and throws with the missing id's resource name if any child is absent.
 * The inflate overloads only create the view tree and hand it to bind, so every binding comes out
 * of bind fully populated.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.badgeView.BadgeTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutFuncEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeTextView btvBadgeTextItem;

  @NonNull
  public final ConstraintLayout clBadgeText;

  @NonNull
  public final ImageView ivFuncEntryItem;

  /**
   * The root view again, not a separate child, so llFuncEntryItem and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout llFuncEntryItem;

  @NonNull
  public final TextView tvFuncEntryItem;

  private TradeLayoutFuncEntryItemBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeTextView btvBadgeTextItem, @NonNull ConstraintLayout clBadgeText,
      @NonNull ImageView ivFuncEntryItem, @NonNull LinearLayout llFuncEntryItem,
      @NonNull TextView tvFuncEntryItem) {
    this.rootView = rootView;
    this.btvBadgeTextItem = btvBadgeTextItem;
    this.clBadgeText = clBadgeText;
    this.ivFuncEntryItem = ivFuncEntryItem;
    this.llFuncEntryItem = llFuncEntryItem;
    this.tvFuncEntryItem = tvFuncEntryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFuncEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the parent's layout params without adding the view;
   * addView runs only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static TradeLayoutFuncEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_func_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btv_badge_text_item, cl_badge_text, iv_func_entry_item, then
   * tv_func_entry_item, and the first null stops the search, so later children are never looked
   * up.
   */
  @NonNull
  public static TradeLayoutFuncEntryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.btv_badge_text_item;
      // If the view with this id is not a BadgeTextView, the assignment throws ClassCastException
      // instead of reaching the missing-view error.
      BadgeTextView btvBadgeTextItem = ViewBindings.findChildViewById(rootView, id);
      if (btvBadgeTextItem == null) {
        break missingId;
      }

      id = ViewIds.cl_badge_text;
      ConstraintLayout clBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (clBadgeText == null) {
        break missingId;
      }

      id = ViewIds.iv_func_entry_item;
      ImageView ivFuncEntryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncEntryItem == null) {
        break missingId;
      }

      // This cast between lookups leaves id unchanged, and a root that is not a LinearLayout
      // throws ClassCastException here, before tv_func_entry_item is looked up.
      LinearLayout llFuncEntryItem = (LinearLayout) rootView;

      id = ViewIds.tv_func_entry_item;
      TextView tvFuncEntryItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncEntryItem == null) {
        break missingId;
      }

      return new TradeLayoutFuncEntryItemBinding((LinearLayout) rootView, btvBadgeTextItem,
          clBadgeText, ivFuncEntryItem, llFuncEntryItem, tvFuncEntryItem);
    }
    // id is the last value assigned before the break, so the message names exactly the child that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
