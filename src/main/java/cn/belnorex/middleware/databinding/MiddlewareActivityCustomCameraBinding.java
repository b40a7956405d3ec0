/*
 * Gives typed access to the custom camera layout: a SurfaceView for the preview, a shutter image,
 * a Placeholder, an action ConstraintLayout and four text views for close, confirm, hint and
 * retake. inflate creates the tree without attaching it and passes it to bind. bind looks up all
 * eight children by id in a fixed order. The first one missing aborts with an exception naming its
 * resource.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareActivityCustomCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clAction;

  /**
   * The Placeholder is bound like any other child; what it displays is set up outside this
   * binding.
   */
  @NonNull
  public final Placeholder ctlPlace;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRetake;

  private MiddlewareActivityCustomCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAction, @NonNull Placeholder ctlPlace,
      @NonNull ImageView ivTakePicture, @NonNull SurfaceView surfaceView, @NonNull TextView tvClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvRetake) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.ctlPlace = ctlPlace;
    this.ivTakePicture = ivTakePicture;
    this.surfaceView = surfaceView;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvRetake = tvRetake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is added to parent only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.middlewareActivityCustomCamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareActivityCustomCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action layout, placeholder, shutter image, surface, then the close, confirm,
    // hint and retake texts. Each sets id first, so a break carries the id of the first view not
    // found.
    missingId: {
      id = ResourceIds.clAction;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = ResourceIds.ctlPlace;
      Placeholder ctlPlace = ViewBindings.findChildViewById(rootView, id);
      if (ctlPlace == null) {
        break missingId;
      }

      id = ResourceIds.ivTakePicture;
      ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = ResourceIds.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = ResourceIds.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ResourceIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ResourceIds.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This is the last of the eight lookups, so getting past it means every required view
      // exists.
      id = ResourceIds.tvRetake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so the layout's top element must be
      // of that type.
      return new MiddlewareActivityCustomCameraBinding((ConstraintLayout) rootView, clAction,
          ctlPlace, ivTakePicture, surfaceView, tvClose, tvConfirm, tvHint, tvRetake);
    }
    // Turns the numeric id left by the break into its package:type/entry name, so the exception
    // names the missing camera view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
