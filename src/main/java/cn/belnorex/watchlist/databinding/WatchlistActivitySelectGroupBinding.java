/*
 * Binds the select-group activity layout, whose root holds a title row, a list, a fragment
 * container, two included separator layouts and several text and image views. bind resolves them
 * in declaration order and stops at the first missing id, throwing with that id's resource name.
 * The two separators are not kept as plain views: each is found by id and then wrapped in its own
 * MiddlewareSeparator10LineBinding. That gives the fields access to the views inside those
 * included layouts. inflate only creates the root and passes it to bind.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the root view; it is set from rootView, not looked up.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final RoundConstraintLayout rclSelectGroup;

  @NonNull
  public final ConstraintLayout rlTitleLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding for an included layout, built by that binding's own bind from the view found
   * under separatorLineOneId.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLineOne;

  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLineTwo;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBarrier;

  /**
   * Private; bind is the only way in, so every argument has already been found.
   */
  private WatchlistActivitySelectGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutBg, @NonNull RoundConstraintLayout rclSelectGroup,
      @NonNull ConstraintLayout rlTitleLayout, @NonNull RecyclerView rvList,
      @NonNull MiddlewareSeparator10LineBinding separatorLineOne,
      @NonNull MiddlewareSeparator10LineBinding separatorLineTwo,
      @NonNull TextView tvCreateGroup, @NonNull AppCompatTextView tvSave,
      @NonNull TextView tvTitle, @NonNull View vBarrier) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivClose = ivClose;
    this.layoutBg = layoutBg;
    this.rclSelectGroup = rclSelectGroup;
    this.rlTitleLayout = rlTitleLayout;
    this.rvList = rvList;
    this.separatorLineOne = separatorLineOne;
    this.separatorLineTwo = separatorLineTwo;
    this.tvCreateGroup = tvCreateGroup;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.vBarrier = vBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards when requested; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(WatchlistLayouts.layoutActivitySelectGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistActivitySelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so a break leaves the failing id for the error
    // message after the block.
    missingId: {
      id = WatchlistIds.flFragmentContainerId;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = WatchlistIds.ivCloseId;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // layoutBg needs no search because it is the root; a root of another type throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = WatchlistIds.rclSelectGroupId;
      RoundConstraintLayout rclSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (rclSelectGroup == null) {
        break missingId;
      }

      id = WatchlistIds.rlTitleLayoutId;
      ConstraintLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = WatchlistIds.rvListId;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = WatchlistIds.separatorLineOneId;
      // Found as a bare View first; the null check runs before bind, so a missing include is
      // reported by its own id.
      View separatorLineOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineOne == null) {
        break missingId;
      }
      // Wraps the included separator's root; any checks that binding makes on its children happen
      // inside its bind.
      MiddlewareSeparator10LineBinding binding_separatorLineOne = MiddlewareSeparator10LineBinding.bind(separatorLineOne);

      id = WatchlistIds.separatorLineTwoId;
      View separatorLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTwo == null) {
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_separatorLineTwo = MiddlewareSeparator10LineBinding.bind(separatorLineTwo);

      id = WatchlistIds.tvCreateGroupId;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = WatchlistIds.tvSaveId;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = WatchlistIds.tvTitleId;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = WatchlistIds.vBarrierId;
      View vBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vBarrier == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through layoutBg, as a field.
      return new WatchlistActivitySelectGroupBinding((ConstraintLayout) rootView,
          flFragmentContainer, ivClose, layoutBg, rclSelectGroup, rlTitleLayout, rvList,
          binding_separatorLineOne, binding_separatorLineTwo, tvCreateGroup, tvSave, tvTitle,
          vBarrier);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
