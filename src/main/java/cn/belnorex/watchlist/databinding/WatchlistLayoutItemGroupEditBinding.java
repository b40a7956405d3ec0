/*
 * Binds one row of the group editing list: a ConstraintLayout root containing a visibility
 * checkbox, delete and rename icons, a drag handle, a rounded container and the group name. Both
 * inflate overloads load the layout and pass the root to bind. bind resolves six children by ID in
 * declaration order and either returns a binding with direct references or throws naming the first
 * absent one. Because every field is final and filled once, callers can attach listeners to these
 * views directly after binding.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutItemGroupEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as AppCompatCheckBox, so the layout must declare a view of that class or a
   * subclass. The generic findChildViewById casts it on assignment in bind.
   */
  @NonNull
  public final AppCompatCheckBox cbVisible;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgRename;

  @NonNull
  public final ImageView ivDrag;

  /**
   * RoundConstraintLayout comes from the shared UI core module. The lookup in bind succeeds only
   * if the view with this ID is that class.
   */
  @NonNull
  public final RoundConstraintLayout rclContainer;

  @NonNull
  public final TextView tvName;

  private WatchlistLayoutItemGroupEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbVisible, @NonNull AppCompatImageView imgDelete,
      @NonNull AppCompatImageView imgRename, @NonNull ImageView ivDrag,
      @NonNull RoundConstraintLayout rclContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbVisible = cbVisible;
    this.imgDelete = imgDelete;
    this.imgRename = imgRename;
    this.ivDrag = ivDrag;
    this.rclContainer = rclContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutItemGroupEditBinding bind(@NonNull View rootView) {
    // id tracks the child being searched. When any lookup returns null, the break leaves the
    // labeled block with id still naming that child. For instance, a layout lacking ivDrag stops
    // at the fourth lookup, and tvName is never searched.
    int id;
    missingId: {
      id = WatchlistIds.cbVisibleId;
      AppCompatCheckBox cbVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbVisible == null) {
        break missingId;
      }

      id = WatchlistIds.imgDeleteId;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = WatchlistIds.imgRenameId;
      AppCompatImageView imgRename = ViewBindings.findChildViewById(rootView, id);
      if (imgRename == null) {
        break missingId;
      }

      id = WatchlistIds.ivDragId;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = WatchlistIds.rclContainerId;
      RoundConstraintLayout rclContainer = ViewBindings.findChildViewById(rootView, id);
      if (rclContainer == null) {
        break missingId;
      }

      id = WatchlistIds.tvNameId;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only after all six children are found. The root itself is not looked up,
      // only cast, so a root of another class fails with ClassCastException here.
      return new WatchlistLayoutItemGroupEditBinding((ConstraintLayout) rootView, cbVisible,
          imgDelete, imgRename, ivDrag, rclContainer, tvName);
    }
    // getResourceName turns the failing ID into its declared name, so the thrown message points at
    // the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WatchlistLayoutItemGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutItemGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the inflater returns the row root, and parent only
    // supplies layout params. Attaching is then done by hand and relies on parent being present
    // when attachToParent is true.
    View root = inflater.inflate(WatchlistLayouts.watchlistLayoutItemGroupEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
