/*
 * Wraps the import-content layout, whose root view is itself a RecyclerView, in a ViewBinding so
 * callers get a typed handle instead of looking views up by ID. Both inflate overloads load the
 * layout and pass its root to bind, which casts it. As a result, getRoot and
 * rvImportWatchlistContent return the same object.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutImportContentItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImportWatchlistContent;

  private WatchlistLayoutImportContentItemBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImportWatchlistContent) {
    this.rootView = rootView;
    this.rvImportWatchlistContent = rvImportWatchlistContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutImportContentItemBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming the argument, because the @NonNull
    // annotation alone does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the list itself; a root of any other class
    // fails here with ClassCastException.
    RecyclerView rvImportWatchlistContent = (RecyclerView) rootView;

    return new WatchlistLayoutImportContentItemBinding((RecyclerView) rootView,
        rvImportWatchlistContent);
  }

  @NonNull
  public static WatchlistLayoutImportContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutImportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is then done by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutImportContentItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
