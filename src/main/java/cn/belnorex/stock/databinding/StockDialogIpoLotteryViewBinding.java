/*
 * Binds an inflated layout whose root is a LinearLayout, keeping final references to eight
 * descendant views: one ImageView, six TextViews and one YYAutoScaleTextView. Both inflate methods
 * inflate the layout and hand its root to bind, which is the only place instances are built. bind
 * looks the views up one at a time in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that view's resource name. A binding that is returned therefore has
 * all eight fields set, and they never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.YYAutoScaleTextView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockDialogIpoLotteryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLotteryAmount;

  @NonNull
  public final TextView tvLotteryAmountTitle;

  @NonNull
  public final TextView tvLotteryNumber;

  @NonNull
  public final TextView tvLotteryNumberTitle;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final YYAutoScaleTextView tvStockName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private StockDialogIpoLotteryViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvLotteryAmount,
      @NonNull TextView tvLotteryAmountTitle, @NonNull TextView tvLotteryNumber,
      @NonNull TextView tvLotteryNumberTitle, @NonNull TextView tvStockCode,
      @NonNull YYAutoScaleTextView tvStockName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLotteryAmount = tvLotteryAmount;
    this.tvLotteryAmountTitle = tvLotteryAmountTitle;
    this.tvLotteryNumber = tvLotteryNumber;
    this.tvLotteryNumberTitle = tvLotteryNumberTitle;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDialogIpoLotteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDialogIpoLotteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, because an attaching inflate returns the
    // parent and bind must receive the layout root. The parent is only used for layout params
    // here; adding the root by hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds.stockDialogIpoLotteryView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDialogIpoLotteryViewBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was missing.
    missingId: {
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryAmount;
      TextView tvLotteryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryAmount == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryAmountTitle;
      TextView tvLotteryAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryAmountTitle == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryNumber;
      TextView tvLotteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNumber == null) {
        break missingId;
      }

      id = ViewIds.tvLotteryNumberTitle;
      TextView tvLotteryNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryNumberTitle == null) {
        break missingId;
      }

      // The last three lookups use the ids lotteryStockCode, lotteryStockName and lotteryTitle,
      // while the fields are named tvStockCode, tvStockName and tvTitle, so a change to those ids
      // in the layout must be matched in these lines, not in the field names.
      id = ViewIds.lotteryStockCode;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ViewIds.lotteryStockName;
      YYAutoScaleTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.lotteryTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is any other type throws
      // ClassCastException here rather than the NullPointerException below.
      return new StockDialogIpoLotteryViewBinding((LinearLayout) rootView, ivClose, tvLotteryAmount,
          tvLotteryAmountTitle, tvLotteryNumber, tvLotteryNumberTitle, tvStockCode, tvStockName,
          tvTitle);
    }
    // Only a break reaches this point; the numeric id is turned into its resource name so the
    // exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
