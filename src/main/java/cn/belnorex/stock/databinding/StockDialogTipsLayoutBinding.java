/*
 * Binds an inflated layout whose root is a FrameLayout, keeping final references to a
 * RoundFrameLayout and a RecyclerView found beneath it. Both inflate methods inflate the layout
 * and pass the root to bind, which looks the two views up in order and throws a
 * NullPointerException naming the first one absent. A returned binding has both fields set.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundFrameLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockDialogTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flContainer;

  @NonNull
  public final RecyclerView rvIconTips;

  private StockDialogTipsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flContainer, @NonNull RecyclerView rvIconTips) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rvIconTips = rvIconTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDialogTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because an attaching inflate returns the parent rather than the layout
    // root bind needs; attaching by hand below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds.stockDialogTipsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDialogTipsLayoutBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // If flContainer is missing, the break leaves id naming it and rvIconTips is never looked up.
    missingId: {
      id = ViewIds.flContainer;
      RoundFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIds.rvIconTips;
      RecyclerView rvIconTips = ViewBindings.findChildViewById(rootView, id);
      if (rvIconTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout or a subclass of it; any other root type throws
      // ClassCastException here.
      return new StockDialogTipsLayoutBinding((FrameLayout) rootView, flContainer, rvIconTips);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
