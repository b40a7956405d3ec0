/*
 * Binds an overlay layout rooted at a RelativeLayout with a hint image and a text view, exposed as
 * final fields. inflate creates the root and passes it to bind. bind requires both children below
 * the root before it builds the binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockMaskViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvMask;

  private StockMaskViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHint,
      @NonNull TextView tvMask) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvMask = tvMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockMaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching happens below.
    View root = inflater.inflate(ResourceIds.stock_mask_view, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockMaskViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // iv_hint is searched before tv_mask, so when both are missing the message names iv_hint.
    missingId: {
      id = ViewIds.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = ViewIds.tv_mask;
      TextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StockMaskViewBinding((RelativeLayout) rootView, ivHint, tvMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the id of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
