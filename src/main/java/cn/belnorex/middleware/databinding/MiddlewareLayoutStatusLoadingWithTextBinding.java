/*
 * Binds a loading layout rooted at a FrameLayout that contains a rounded LinearLayout container
 * and a tip TextView. flLoading is the root itself, cast rather than found by ID. bind casts
 * first, then resolves the container and the tip in that order, and throws with the resource name
 * of the first missing one. Both inflate overloads route through it.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutStatusLoadingWithTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final RoundLinearLayout rllLoadingContainer;

  @NonNull
  public final TextView tvLoadingTip;

  private MiddlewareLayoutStatusLoadingWithTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull RoundLinearLayout rllLoadingContainer,
      @NonNull TextView tvLoadingTip) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.rllLoadingContainer = rllLoadingContainer;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStatusLoadingWithTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStatusLoadingWithTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutStatusLoadingWithText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStatusLoadingWithTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException before missing children are detected.
      FrameLayout flLoading = (FrameLayout) rootView;

      // If the container is found but the tip is not, id holds ResourceIds.tvLoadingTip when the
      // block is left, and the message names that view.
      id = ResourceIds.rllLoadingContainer;
      RoundLinearLayout rllLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rllLoadingContainer == null) {
        break missingId;
      }

      id = ResourceIds.tvLoadingTip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      // The root is cast again here, so the first two arguments are the same view.
      return new MiddlewareLayoutStatusLoadingWithTextBinding((FrameLayout) rootView, flLoading,
          rllLoadingContainer, tvLoadingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
