/*
 * Binds a bottom sheet layout with seven required children: a market FrameLayout, a mask, a drag
 * handle, a loop index layout, an inner ConstraintLayout container and top and bottom mask views.
 * inflate builds the tree and passes its root to bind, which checks each child in field order and
 * builds the binding only when all seven are present. The first missing ID ends binding with a
 * NullPointerException naming it.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.loopindex.LoopIndexLayout;

import com.zenbedex.finance.app.R;

public final class LayoutBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMarketContainer;

  /**
   * Typed as plain View, as are the drag handle and both masks, so any view class in the layout
   * satisfies these lookups.
   */
  @NonNull
  public final View flMask;

  @NonNull
  public final View ivDrag;

  @NonNull
  public final LoopIndexLayout lilIndexContainer;

  /**
   * A nested ConstraintLayout separate from the root returned by getRoot; both exist in the tree
   * at once.
   */
  @NonNull
  public final ConstraintLayout llBottomSheetContainer;

  @NonNull
  public final View vMaskBottom;

  @NonNull
  public final View vMaskTop;

  private LayoutBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMarketContainer, @NonNull View flMask, @NonNull View ivDrag,
      @NonNull LoopIndexLayout lilIndexContainer, @NonNull ConstraintLayout llBottomSheetContainer,
      @NonNull View vMaskBottom, @NonNull View vMaskTop) {
    this.rootView = rootView;
    this.flMarketContainer = flMarketContainer;
    this.flMask = flMask;
    this.ivDrag = ivDrag;
    this.lilIndexContainer = lilIndexContainer;
    this.llBottomSheetContainer = llBottomSheetContainer;
    this.vMaskBottom = vMaskBottom;
    this.vMaskTop = vMaskTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the sheet detached during inflation; only the addView below attaches it.
    View root = inflater.inflate(R.layout.layout_bottom_sheet, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order; for example, if only v_mask_top is missing, the first
    // six succeed and the error names v_mask_top.
    missingId: {
      id = R.id.fl_market_container;
      FrameLayout flMarketContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMarketContainer == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      View flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      View ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.lil_index_container;
      // The view under this ID must be a LoopIndexLayout or a subclass, or the inferred cast
      // throws ClassCastException here.
      LoopIndexLayout lilIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (lilIndexContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet_container;
      ConstraintLayout llBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.v_mask_bottom;
      View vMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMaskBottom == null) {
        break missingId;
      }

      id = R.id.v_mask_top;
      View vMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (vMaskTop == null) {
        break missingId;
      }

      // All seven references are passed in the order they were found, matching the constructor's
      // parameter order.
      return new LayoutBottomSheetBinding((ConstraintLayout) rootView, flMarketContainer, flMask,
          ivDrag, lilIndexContainer, llBottomSheetContainer, vMaskBottom, vMaskTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
