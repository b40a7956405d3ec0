/*
 * Binds the photo recognition failure layout: a RelativeLayout root holding two ImageViews, a tip
 * TextView, a RoundTextView for uploading again and two divider views. Callers either inflate the
 * layout, optionally adding it to a parent, or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by ID and builds an immutable holder. A missing child
 * stops binding with a NullPointerException naming the absent ID, so a returned binding has all
 * six child fields set.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutPhotoRecognitionFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvFailedTip;

  @NonNull
  public final RoundTextView tvUploadAgain;

  @NonNull
  public final View vDividerBottomLine;

  @NonNull
  public final View vDividerLine;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private SearchLayoutPhotoRecognitionFailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFailed, @NonNull ImageView ivThumbnail, @NonNull TextView tvFailedTip,
      @NonNull RoundTextView tvUploadAgain, @NonNull View vDividerBottomLine,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivFailed = ivFailed;
    this.ivThumbnail = ivThumbnail;
    this.tvFailedTip = tvFailedTip;
    this.tvUploadAgain = tvUploadAgain;
    this.vDividerBottomLine = vDividerBottomLine;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so inflate returns this layout's own
    // root rather than the parent, which the cast in bind needs. The parent only supplies layout
    // params; attaching happens below through addView. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.search_layout_photo_recognition_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionFailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the first child not found, which is then turned into its resource name for the exception.
    missingId: {
      id = ViewIds.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = ViewIds.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = ViewIds.tv_failed_tip;
      TextView tvFailedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTip == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_again;
      RoundTextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      id = ViewIds.v_divider_bottom_line;
      View vDividerBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottomLine == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new SearchLayoutPhotoRecognitionFailBinding((RelativeLayout) rootView, ivFailed,
          ivThumbnail, tvFailedTip, tvUploadAgain, vDividerBottomLine, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
