/*
 * Gives typed access to the cropper layout: cancel and crop buttons and a CropImageView under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind looks the three views up
 * in that order and throws a NullPointerException naming the first id it cannot find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.cropper.CropImageView;

public final class MiddlewareActivityCropperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button crop;

  @NonNull
  public final CropImageView cropImageView;

  private MiddlewareActivityCropperBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancel, @NonNull Button crop, @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.crop = crop;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent true adds the root afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareActivityCropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareActivityCropperBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds exactly the id that returned
    // null.
    missingId: {
      id = ResourceIds.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.crop;
      Button crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = ResourceIds.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is then cast unchecked to
      // RelativeLayout.
      return new MiddlewareActivityCropperBinding((RelativeLayout) rootView, cancel, crop,
          cropImageView);
    }
    // getResourceName turns the id into a readable package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
