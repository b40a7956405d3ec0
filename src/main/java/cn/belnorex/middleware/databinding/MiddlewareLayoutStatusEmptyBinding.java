/*
 * Binds an empty-state layout rooted at a ConstraintLayout and exposes a guideline, an icon and
 * three text views as fields. clEmptyLayout is not looked up: it is the root itself, so it and
 * getRoot return the same object. bind resolves the five remaining children in a fixed order and
 * throws on the first missing one, naming it by resource name. The inflate overloads pass their
 * freshly inflated root into the same bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout clEmptyLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAssetClass;

  @NonNull
  public final TextView tvAssetClassTip;

  private MiddlewareLayoutStatusEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyLayout, @NonNull Guideline guideLine,
      @NonNull ImageView ivIcon, @NonNull TextView tvAction, @NonNull TextView tvAssetClass,
      @NonNull TextView tvAssetClassTip) {
    this.rootView = rootView;
    this.clEmptyLayout = clEmptyLayout;
    this.guideLine = guideLine;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvAssetClass = tvAssetClass;
    this.tvAssetClassTip = tvAssetClassTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutStatusEmpty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStatusEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException instead of a missing-view error, even if children are also
      // absent.
      ConstraintLayout clEmptyLayout = (ConstraintLayout) rootView;

      // Lookups run in the order guideline, icon, action, asset class, tip. When several views are
      // missing, only the first in that order is reported; for example, a layout lacking both
      // ivIcon and tvAssetClassTip names ivIcon.
      id = ResourceIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tvAssetClass;
      TextView tvAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass == null) {
        break missingId;
      }

      id = ResourceIds.tvAssetClassTip;
      TextView tvAssetClassTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClassTip == null) {
        break missingId;
      }

      return new MiddlewareLayoutStatusEmptyBinding((ConstraintLayout) rootView, clEmptyLayout,
          guideLine, ivIcon, tvAction, tvAssetClass, tvAssetClassTip);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
