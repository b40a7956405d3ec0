/*
 * View binding for the message center screen, whose LinearLayout root contains a toolbar, a
 * FailedLoadingEmptyLayout, a RecyclerView and a status bar view. inflate loads the layout and
 * passes the root to bind, which finds each required child by id and only then builds the holder.
 * If a child is absent, bind throws NullPointerException naming the resource of the first missing
 * id.
 */
package cn.belnorex.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import messageres.IdRes2;
import messageres.LayoutRes2;

public final class MessageActivityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar ctMessageBar;

  @NonNull
  public final FailedLoadingEmptyLayout loadingView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private MessageActivityCenterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar ctMessageBar, @NonNull FailedLoadingEmptyLayout loadingView,
      @NonNull RecyclerView rvMessage, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.ctMessageBar = ctMessageBar;
    this.loadingView = loadingView;
    this.rvMessage = rvMessage;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the layout
    // root rather than parent, which bind needs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes2.message_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityCenterBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = IdRes2.ct_message_bar;
      CustomToolbar ctMessageBar = ViewBindings.findChildViewById(rootView, id);
      if (ctMessageBar == null) {
        break missingId;
      }

      id = IdRes2.loading_view;
      FailedLoadingEmptyLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = IdRes2.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = IdRes2.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException.
      return new MessageActivityCenterBinding((LinearLayout) rootView, ctMessageBar, loadingView,
          rvMessage, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
