/*
 * Binds a photo-view layout rooted in a RelativeLayout that holds a ProgressBar and a PhotoView.
 * The inflate overloads inflate unattached, optionally add the root to the parent, and call bind.
 * bind looks up the ProgressBar first and the PhotoView second. The first lookup that fails ends
 * the labeled block, and the exception names that view's ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.picturepreview.PhotoView;

public final class MiddlewarePhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbHeaderRotateView;

  @NonNull
  public final PhotoView photoImage;

  private MiddlewarePhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbHeaderRotateView, @NonNull PhotoView photoImage) {
    this.rootView = rootView;
    this.pbHeaderRotateView = pbHeaderRotateView;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewarePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewarePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewarePhotoView, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewarePhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error. If both views are missing, the message names this one,
      // because the block breaks on the first null.
      id = ResourceIds.pbHeaderRotateView;
      ProgressBar pbHeaderRotateView = ViewBindings.findChildViewById(rootView, id);
      if (pbHeaderRotateView == null) {
        break missingId;
      }

      // Reassigning id before the lookup keeps the error message pointing at the PhotoView when it
      // is the one that is absent.
      id = ResourceIds.photoImage;
      PhotoView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      return new MiddlewarePhotoViewBinding((RelativeLayout) rootView, pbHeaderRotateView,
          photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
