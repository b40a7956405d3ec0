/*
 * Binds trade_tab_simple_title_with_recyclerview_layout, a LinearLayout root containing a
 * FailedOrEmptyFrameLayout and a RecyclerView. inflate produces the view tree and passes it to
 * bind, which finds both children by id, throws naming the first absent one, and otherwise returns
 * a binding whose fields are non-null.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedOrEmptyFrameLayout;

import cn.belnorex.supery.R;

public final class TradeTabSimpleTitleWithRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The result of findChildViewById is generic and cast on assignment, so a view of another type
   * under this id fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FailedOrEmptyFrameLayout failedLoadingEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private TradeTabSimpleTitleWithRecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FailedOrEmptyFrameLayout failedLoadingEmptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeTabSimpleTitleWithRecyclerviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeTabSimpleTitleWithRecyclerviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trade_tab_simple_title_with_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeTabSimpleTitleWithRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // failedLoadingEmptyLayout is checked before recyclerView, so when both are absent the message
    // names failedLoadingEmptyLayout.
    missingId: {
      id = R.id.failedLoadingEmptyLayout;
      FailedOrEmptyFrameLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (failedLoadingEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a LinearLayout.
      return new TradeTabSimpleTitleWithRecyclerviewLayoutBinding((LinearLayout) rootView,
          failedLoadingEmptyLayout, recyclerView);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
