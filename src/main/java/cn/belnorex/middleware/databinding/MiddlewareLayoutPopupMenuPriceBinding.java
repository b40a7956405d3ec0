/*
 * Binds a FrameLayout-rooted popup layout that contains an ImageView, ivArrow, and a
 * SkinCommonDecorationRecyclerView. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up ivArrow first and recyclerView second. It builds the binding only after both are
 * found, and otherwise throws a NullPointerException carrying the resource name of the first id
 * that was not found.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.recyclerview.SkinCommonDecorationRecyclerView;

public final class MiddlewareLayoutPopupMenuPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as the custom list widget, so the view under this id must be that class or a subclass.
   * Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final SkinCommonDecorationRecyclerView recyclerView;

  private MiddlewareLayoutPopupMenuPriceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull SkinCommonDecorationRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutPopupMenuPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutPopupMenuPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.middlewareLayoutPopupMenuPrice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutPopupMenuPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If ivArrow is missing, the loop of checks stops at once and id stays ResourceIds.ivArrow.
    // recyclerView is then never searched for, so the message always names the earlier missing
    // view.
    missingId: {
      id = ResourceIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      SkinCommonDecorationRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MiddlewareLayoutPopupMenuPriceBinding((FrameLayout) rootView, ivArrow,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
