/*
 * Binds the photo recognition result layout, whose RelativeLayout root holds fifteen child views:
 * four nested RelativeLayout sections, a RecyclerView, a CheckBox, image and text views, a
 * RoundTextView and three dividers. Both inflate overloads funnel into bind, which can also be
 * called directly on a view inflated elsewhere. bind fetches the children one at a time in a fixed
 * order and stops at the first absent one, so the holder is either complete or not created at all.
 * Every field is final and set once, so the binding keeps the view objects found at bind time;
 * views replaced in the hierarchy later are not picked up.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundTextView;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutPhotoRecognitionResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type narrows the
   * View declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelectStock;

  @NonNull
  public final ImageView ivNoMatchResult;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * The view with this ID must be a RelativeLayout. findChildViewById is generic, so the cast
   * happens at the assignment in bind, and a different widget type there throws ClassCastException
   * rather than the missing-ID NullPointerException.
   */
  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlExistLayout;

  @NonNull
  public final RelativeLayout rlImageLayout;

  @NonNull
  public final TextView tvImportWithOneButton;

  @NonNull
  public final TextView tvNoMatchResult;

  @NonNull
  public final RoundTextView tvUploadAgain;

  @NonNull
  public final TextView tvUploadImageTip;

  @NonNull
  public final View vDividerBottomLine;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vDividerResultBottomLine;

  /**
   * Takes sixteen views in the same order as the fields. The call in bind has to keep that order
   * because several parameters share a type (five RelativeLayouts, three TextViews, three Views,
   * two ImageViews), so swapped arguments would still compile.
   */
  private SearchLayoutPhotoRecognitionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbSelectStock, @NonNull ImageView ivNoMatchResult,
      @NonNull ImageView ivThumbnail, @NonNull RelativeLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBottomLayout,
      @NonNull RelativeLayout rlExistLayout, @NonNull RelativeLayout rlImageLayout,
      @NonNull TextView tvImportWithOneButton, @NonNull TextView tvNoMatchResult,
      @NonNull RoundTextView tvUploadAgain, @NonNull TextView tvUploadImageTip,
      @NonNull View vDividerBottomLine, @NonNull View vDividerLine,
      @NonNull View vDividerResultBottomLine) {
    this.rootView = rootView;
    this.cbSelectStock = cbSelectStock;
    this.ivNoMatchResult = ivNoMatchResult;
    this.ivThumbnail = ivThumbnail;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.rlBottomLayout = rlBottomLayout;
    this.rlExistLayout = rlExistLayout;
    this.rlImageLayout = rlImageLayout;
    this.tvImportWithOneButton = tvImportWithOneButton;
    this.tvNoMatchResult = tvNoMatchResult;
    this.tvUploadAgain = tvUploadAgain;
    this.tvUploadImageTip = tvUploadImageTip;
    this.vDividerBottomLine = vDividerBottomLine;
    this.vDividerLine = vDividerLine;
    this.vDividerResultBottomLine = vDividerResultBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no layout params from one and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; when
    // attaching is requested, addView does it afterwards. A null parent with attachToParent true
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(LayoutIds.search_layout_photo_recognition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionResultBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order, each storing its ID in id first. For example, if
    // recycler_view is missing, the first four lookups succeed, the fifth returns null, and the
    // exception reports that ID's resource name without checking the remaining ten.
    missingId: {
      id = ViewIds.cb_select_stock;
      CheckBox cbSelectStock = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectStock == null) {
        break missingId;
      }

      id = ViewIds.iv_no_match_result;
      ImageView ivNoMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMatchResult == null) {
        break missingId;
      }

      id = ViewIds.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = ViewIds.ll_empty;
      RelativeLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_exist_layout;
      RelativeLayout rlExistLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlExistLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_image_layout;
      RelativeLayout rlImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImageLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_import_with_one_button;
      TextView tvImportWithOneButton = ViewBindings.findChildViewById(rootView, id);
      if (tvImportWithOneButton == null) {
        break missingId;
      }

      id = ViewIds.tv_no_match_result;
      TextView tvNoMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMatchResult == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_again;
      RoundTextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      id = ViewIds.tv_upload_image_tip;
      TextView tvUploadImageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImageTip == null) {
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

      id = ViewIds.v_divider_result_bottom_line;
      View vDividerResultBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerResultBottomLine == null) {
        break missingId;
      }

      return new SearchLayoutPhotoRecognitionResultBinding((RelativeLayout) rootView, cbSelectStock,
          ivNoMatchResult, ivThumbnail, llEmpty, recyclerView, rlBottomLayout, rlExistLayout,
          rlImageLayout, tvImportWithOneButton, tvNoMatchResult, tvUploadAgain, tvUploadImageTip,
          vDividerBottomLine, vDividerLine, vDividerResultBottomLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
