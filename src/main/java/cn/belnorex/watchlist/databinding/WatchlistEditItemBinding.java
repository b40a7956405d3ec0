/*
 * Binds one row of the watchlist edit list, rooted in a LinearLayout, to its checkbox, four icons
 * and the stock code and name texts. inflate creates the row and passes its root to bind. bind
 * finds the seven children in order and either builds the binding or throws, naming the first id
 * that is missing.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbWatchlistSelect;

  @NonNull
  public final ImageView ivDragHandler;

  @NonNull
  public final ImageView ivMoveToTop;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivPinTopTag;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Private; instances come only from bind, so every field is non-null.
   */
  private WatchlistEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbWatchlistSelect, @NonNull ImageView ivDragHandler,
      @NonNull ImageView ivMoveToTop, @NonNull ImageView ivPin, @NonNull ImageView ivPinTopTag,
      @NonNull TextView tvStockCode, @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.cbWatchlistSelect = cbWatchlistSelect;
    this.ivDragHandler = ivDragHandler;
    this.ivMoveToTop = ivMoveToTop;
    this.ivPin = ivPin;
    this.ivPinTopTag = ivPinTopTag;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while the
    // add happens explicitly below.
    View root = inflater.inflate(WatchlistLayouts.layoutWatchlistEditItem, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first; a null result breaks out with id naming the missing view, and
    // later searches are skipped.
    missingId: {
      // The checked order fixes which id is reported when several views are missing: here the
      // checkbox is tested first.
      id = WatchlistIds.cbWatchlistSelectId;
      CheckBox cbWatchlistSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbWatchlistSelect == null) {
        break missingId;
      }

      id = WatchlistIds.ivDragHandlerId;
      ImageView ivDragHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivDragHandler == null) {
        break missingId;
      }

      id = WatchlistIds.ivMoveToTopId;
      ImageView ivMoveToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveToTop == null) {
        break missingId;
      }

      id = WatchlistIds.ivPinId;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = WatchlistIds.ivPinTopTagId;
      ImageView ivPinTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPinTopTag == null) {
        break missingId;
      }

      id = WatchlistIds.tvStockCodeId;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = WatchlistIds.tvStockNameId;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new WatchlistEditItemBinding((LinearLayout) rootView, cbWatchlistSelect,
          ivDragHandler, ivMoveToTop, ivPin, ivPinTopTag, tvStockCode, tvStockName);
    }
    // The message is built from the resource name of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
