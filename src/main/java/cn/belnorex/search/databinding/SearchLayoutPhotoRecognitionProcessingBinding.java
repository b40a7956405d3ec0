/*
 * Binds the recognition-in-progress layout: a LinearLayout root holding a FrameLayout container, a
 * thumbnail ImageView and a status TextView. Both inflate overloads create the view and pass it to
 * bind. bind resolves each child by ID and returns a holder whose root and three child fields are
 * non-null. Any absent child ends in a NullPointerException carrying that ID's resource name.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutPhotoRecognitionProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvStockRecognizing;

  private SearchLayoutPhotoRecognitionProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvStockRecognizing) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivThumbnail = ivThumbnail;
    this.tvStockRecognizing = tvStockRecognizing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params. attachToRoot stays false so root is this
    // layout's own LinearLayout root, and it is added to the parent separately when requested.
    View root = inflater.inflate(LayoutIds.search_layout_photo_recognition_processing, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionProcessingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first child that comes back null breaks out with id pointing
    // at it, which skips the constructor call.
    missingId: {
      id = ViewIds.fl_image_container;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = ViewIds.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_recognizing;
      TextView tvStockRecognizing = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRecognizing == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, after all three
      // child lookups have already passed.
      return new SearchLayoutPhotoRecognitionProcessingBinding((LinearLayout) rootView,
          flImageContainer, ivThumbnail, tvStockRecognizing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
