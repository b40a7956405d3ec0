/*
 * Binds a failed-state layout rooted at a ConstraintLayout, with a retry button, a guideline, an
 * icon and a title. clFailedLayout is the root itself, obtained by casting rather than by lookup.
 * bind checks the four children in order and either returns the filled binding or throws, naming
 * the first absent one. Both inflate overloads end in that same bind.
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

import cn.belnorex.ui.core.roundview.RoundTextView;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutStatusFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnRetry;

  /**
   * Refers to the same view as getRoot.
   */
  @NonNull
  public final ConstraintLayout clFailedLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private MiddlewareLayoutStatusFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnRetry, @NonNull ConstraintLayout clFailedLayout,
      @NonNull Guideline guideLine, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.clFailedLayout = clFailedLayout;
    this.guideLine = guideLine;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStatusFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStatusFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutStatusFailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStatusFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // btnRetry is looked up before the root is cast, so a missing retry button is reported even
      // when the root has the wrong type. The cast below runs only once that lookup succeeds.
      id = ResourceIds.btnRetry;
      RoundTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the btnRetry
      // check but before the remaining lookups.
      ConstraintLayout clFailedLayout = (ConstraintLayout) rootView;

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

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MiddlewareLayoutStatusFailedBinding((ConstraintLayout) rootView, btnRetry,
          clFailedLayout, guideLine, ivIcon, tvTitle);
    }
    // Reached only through a break, with id holding the last ID assigned. A layout lacking only
    // tvTitle yields a message ending in the tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
