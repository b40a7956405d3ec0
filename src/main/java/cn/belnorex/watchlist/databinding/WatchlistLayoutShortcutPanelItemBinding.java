/*
 * Wraps one inflated shortcut-panel item layout and keeps typed references to its root
 * LinearLayout, an icon and a text child, so callers skip repeated view lookups. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each child by ID and
 * builds one immutable instance. It can also be called on a view inflated elsewhere, and it throws
 * rather than return a partial binding.
 */
package cn.belnorex.watchlist.databinding;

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

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutShortcutPanelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPanelIcon;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llPanelContainer;

  @NonNull
  public final TextView tvPanelText;

  private WatchlistLayoutShortcutPanelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPanelIcon, @NonNull LinearLayout llPanelContainer,
      @NonNull TextView tvPanelText) {
    this.rootView = rootView;
    this.ivPanelIcon = ivPanelIcon;
    this.llPanelContainer = llPanelContainer;
    this.tvPanelText = tvPanelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutShortcutPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutShortcutPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and the
    // returned root is the item view rather than the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutShortcutPanelItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistLayoutShortcutPanelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = WatchlistIds.ivPanelIconId;
      ImageView ivPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This step checks no ID, so id
      // still holds the icon's ID.
      LinearLayout llPanelContainer = (LinearLayout) rootView;

      id = WatchlistIds.tvPanelTextId;
      TextView tvPanelText = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelText == null) {
        break missingId;
      }

      return new WatchlistLayoutShortcutPanelItemBinding((LinearLayout) rootView, ivPanelIcon,
          llPanelContainer, tvPanelText);
    }
    // Reached only through a break, so id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
