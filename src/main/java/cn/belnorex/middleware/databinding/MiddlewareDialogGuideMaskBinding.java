/*
 * Binds the guide-mask layout, whose root is a RelativeLayout holding a FrameLayout content slot.
 * inflate builds the tree and hands it to bind. bind requires only fl_content and throws at once,
 * naming that ID, if it is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogGuideMaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlGuideContainer;

  private MiddlewareDialogGuideMaskBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout rlGuideContainer) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rlGuideContainer = rlGuideContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogGuideMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogGuideMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(LayoutIds.middleware_dialog_guide_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogGuideMaskBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the failure is thrown in place without a labeled block, and id
    // can only be fl_content.
    int id = ResourceIds.fl_content;
    FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
    if (flContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself carries the container ID. It is cast here, after the content lookup, so a
    // missing fl_content is reported before a wrong root type.
    RelativeLayout rlGuideContainer = (RelativeLayout) rootView;

    return new MiddlewareDialogGuideMaskBinding((RelativeLayout) rootView, flContent, rlGuideContainer);
  }
}
