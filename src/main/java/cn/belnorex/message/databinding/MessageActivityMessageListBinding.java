/*
 * View binding for the message list screen, whose ConstraintLayout root contains a
 * FailedLoadingEmptyLayout, a RecyclerView, a toolbar and a status bar view. Either inflate
 * overload loads the layout and hands its root to bind. bind resolves those four children by id in
 * a fixed order and constructs the holder only when every lookup succeeds. The first lookup that
 * fails aborts binding with a NullPointerException carrying that view's resource name.
 */
package cn.belnorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import messageres.IdRes2;
import messageres.LayoutRes2;

public final class MessageActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView messageListRecyclerView;

  @NonNull
  public final CustomToolbar messageListToolbar;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Reachable only through bind, so no field is ever null.
   */
  private MessageActivityMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView messageListRecyclerView, @NonNull CustomToolbar messageListToolbar,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.messageListRecyclerView = messageListRecyclerView;
    this.messageListToolbar = messageListToolbar;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout root instead of parent; the root is
    // then added by hand. Passing true with a null parent throws at addView.
    View root = inflater.inflate(LayoutRes2.message_activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it sought,
    // skipping the constructor.
    missingId: {
      id = IdRes2.failed_loading_empty_layout;
      FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = IdRes2.message_list_recycler_view;
      RecyclerView messageListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageListRecyclerView == null) {
        break missingId;
      }

      id = IdRes2.message_list_toolbar;
      CustomToolbar messageListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageListToolbar == null) {
        break missingId;
      }

      id = IdRes2.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new MessageActivityMessageListBinding((ConstraintLayout) rootView,
          failedLoadingEmptyLayout, messageListRecyclerView, messageListToolbar, virtualStatusBar);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
