/*
 * Binds a list header cell: a LinearLayout root holding a title text, a sort arrow and a delay
 * icon. The root is also exposed as llListTitleItem. bind checks the two image children, takes the
 * root by cast, then checks the text child, throwing with the first missing id's name.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketLayoutListTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelayIcon;

  @NonNull
  public final ImageView ivTitleSortArrow;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llListTitleItem;

  @NonNull
  public final TextView tvListTitleItem;

  private MarketLayoutListTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelayIcon, @NonNull ImageView ivTitleSortArrow,
      @NonNull LinearLayout llListTitleItem, @NonNull TextView tvListTitleItem) {
    this.rootView = rootView;
    this.ivDelayIcon = ivDelayIcon;
    this.ivTitleSortArrow = ivTitleSortArrow;
    this.llListTitleItem = llListTitleItem;
    this.tvListTitleItem = tvListTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutListTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root handed to bind is the cell itself because attachToRoot is false; attaching, when
    // requested, is done by addView on a non-null parent.
    View root = inflater.inflate(LayoutIds.market_layout_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutListTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The delay icon is looked up first, so it is the one reported when several children are
      // missing.
      id = ViewIds.iv_delay_icon;
      ImageView ivDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_title_sort_arrow;
      ImageView ivTitleSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSortArrow == null) {
        break missingId;
      }

      // The root view itself is the llListTitleItem view.
      LinearLayout llListTitleItem = (LinearLayout) rootView;

      // The root cast above sits between lookups, so a wrong root class throws ClassCastException
      // only after both image views were found.
      id = ViewIds.tv_list_title_item;
      TextView tvListTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitleItem == null) {
        break missingId;
      }

      return new MarketLayoutListTitleItemBinding((LinearLayout) rootView, ivDelayIcon,
          ivTitleSortArrow, llListTitleItem, tvListTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
