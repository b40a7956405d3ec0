/*
 * Holds the views of one selectable group row: a check box and a name label inside a
 * RoundConstraintLayout root, which is also exposed as rclContainer. bind finds the two children
 * by id and throws if either is missing. The inflate overloads feed it a freshly inflated root.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutSelectGroupItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectGroup;

  @NonNull
  public final RoundConstraintLayout rclContainer;

  @NonNull
  public final TextView tvGroupName;

  /**
   * bind passes the same object as rootView and rclContainer, so both fields name one view.
   */
  private WatchlistLayoutSelectGroupItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CheckBox cbSelectGroup, @NonNull RoundConstraintLayout rclContainer,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cbSelectGroup = cbSelectGroup;
    this.rclContainer = rclContainer;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistLayoutSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistLayoutSelectGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a RoundConstraintLayout, because bind casts it twice without a
    // check.
    View root = inflater.inflate(WatchlistLayouts.layoutSelectGroupItem, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistLayoutSelectGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // If the check box is missing, id still holds cbSelectGroupId at the break, so the message
    // names it and tvGroupName is never looked up.
    missingId: {
      id = WatchlistIds.cbSelectGroupId;
      CheckBox cbSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectGroup == null) {
        break missingId;
      }

      // The root view itself serves as the container
      RoundConstraintLayout rclContainer = (RoundConstraintLayout) rootView;

      id = WatchlistIds.tvGroupNameId;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed.
      return new WatchlistLayoutSelectGroupItemBinding((RoundConstraintLayout) rootView, cbSelectGroup, rclContainer, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
