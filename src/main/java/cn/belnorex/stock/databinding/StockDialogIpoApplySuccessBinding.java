/*
 * Wraps an inflated layout whose root is a ConstraintLayout and keeps final references to six of
 * its descendant views, so callers need no further lookups. Both inflate methods inflate the
 * layout and then pass its root to bind; callers holding an already inflated view call bind
 * directly. bind finds each view in a fixed order and builds the instance through the private
 * constructor. A missing view stops the search and throws a NullPointerException that names the
 * resource, so any binding that is returned has every field set.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockDialogIpoApplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final YYAutoScaleTextView tvStockName;

  @NonNull
  public final YYAutoScaleTextView tvTitle;

  @NonNull
  public final LinearLayout viewStockInfo;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored as given.
   */
  private StockDialogIpoApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnKnow, @NonNull ImageView ivHead, @NonNull TextView tvStockCode,
      @NonNull YYAutoScaleTextView tvStockName, @NonNull YYAutoScaleTextView tvTitle,
      @NonNull LinearLayout viewStockInfo) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.ivHead = ivHead;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
    this.viewStockInfo = viewStockInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDialogIpoApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDialogIpoApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true the inflater would return the parent rather
    // than the layout root, and bind would search the wrong view. The parent is still used to
    // build layout params, and the root is attached on the next lines, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.stockDialogIpoApplySuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDialogIpoApplySuccessBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found; the first absent view in this order is the one reported.
    missingId: {
      id = ViewIds.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = ViewIds.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.tvStockCode;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.tvStockName;
      YYAutoScaleTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      YYAutoScaleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.viewStockInfo;
      LinearLayout viewStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewStockInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all six views were found.
      return new StockDialogIpoApplySuccessBinding((ConstraintLayout) rootView, btnKnow, ivHead,
          tvStockCode, tvStockName, tvTitle, viewStockInfo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
