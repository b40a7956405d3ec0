/*
 * Binds the base trade dialog layout: a LinearLayout root holding a failed/loading/empty status
 * view, a navigation frame, a RecyclerView for the content and a virtual status bar. inflate
 * creates the layout and hands the root to bind. bind looks up the four children in a fixed order
 * and returns a binding that holds all of them, or throws with the first absent id's name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;

public final class MiddlewareDialogBaseTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelTradeStatus;

  @NonNull
  public final FrameLayout layoutCompatNavigation;

  @NonNull
  public final RecyclerView rvTradeContent;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  private MiddlewareDialogBaseTradeBinding(@NonNull LinearLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelTradeStatus,
      @NonNull FrameLayout layoutCompatNavigation, @NonNull RecyclerView rvTradeContent,
      @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.flelTradeStatus = flelTradeStatus;
    this.layoutCompatNavigation = layoutCompatNavigation;
    this.rvTradeContent = rvTradeContent;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogBaseTradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups run in this order: flel_trade_status, layout_compat_navigation, rv_trade_content,
    // virtual_status_bar. If both the RecyclerView and the status bar are absent, only
    // rv_trade_content is named, because the block exits at the third lookup.
    missingId: {
      id = ResourceIds.flel_trade_status;
      FailedLoadingEmptyLayout flelTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (flelTradeStatus == null) {
        break missingId;
      }

      id = ResourceIds.layout_compat_navigation;
      FrameLayout layoutCompatNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompatNavigation == null) {
        break missingId;
      }

      id = ResourceIds.rv_trade_content;
      RecyclerView rvTradeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTradeContent == null) {
        break missingId;
      }

      // The PDF layout uses this same virtual_status_bar id. The lookup is scoped to this
      // rootView's children, so only views in this layout are matched.
      id = ResourceIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new MiddlewareDialogBaseTradeBinding((LinearLayout) rootView, flelTradeStatus,
          layoutCompatNavigation, rvTradeContent, virtualStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogBaseTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogBaseTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(ResourceIds2.middleware_dialog_base_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
