/*
 * Wraps a layout whose only required child is a RecyclerView found under rvShortcutPanelId, inside
 * a FrameLayout root. Both inflate overloads end in bind, which either returns the binding or
 * throws naming the missing id.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutShortcutPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvShortcutPanel;

  private WatchlistLayoutShortcutPanelBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvShortcutPanel) {
    this.rootView = rootView;
    this.rvShortcutPanel = rvShortcutPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutShortcutPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutShortcutPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below so that bind
    // always receives the inflated root.
    View root = inflater.inflate(WatchlistLayouts.layoutShortcutPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistLayoutShortcutPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports rvShortcutPanelId.
      id = WatchlistIds.rvShortcutPanelId;
      RecyclerView rvShortcutPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcutPanel == null) {
        break missingId;
      }

      // A layout with a root other than FrameLayout throws ClassCastException at this cast.
      return new WatchlistLayoutShortcutPanelBinding((FrameLayout) rootView, rvShortcutPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
