/*
 * Binds the image preview layout, a LinearLayout root that contains a single FixedViewPager
 * gallery. inflate builds the layout and passes its root to bind. bind looks up the pager by id
 * and throws with that id's name if the pager is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.FixedViewPager;

public final class MiddlewareActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedViewPager vpGallery;

  private MiddlewareActivityImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FixedViewPager vpGallery) {
    this.rootView = rootView;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // There is only one lookup, so reaching the error path always means vp_gallery was not found
    // under rootView.
    missingId: {
      id = ResourceIds.vp_gallery;
      FixedViewPager vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type fails with ClassCastException
      // after the pager has been found.
      return new MiddlewareActivityImagePreviewBinding((LinearLayout) rootView, vpGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middleware_activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
