/*
 * Gives callers typed, non-null references to the views of the
 * search_activity_recognition_entrance layout, whose root is a RelativeLayout: toolbar, example
 * image, text actions, a divider and a status bar view. Both inflate overloads build the tree and
 * pass it to bind, and bind also accepts a tree inflated elsewhere. bind searches for seven IDs
 * under the root in a fixed order, fills one field from the root itself, and either returns the
 * holder or throws on the first ID it cannot find.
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

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundTextView;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchActivityRecognitionEntranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final ImageView ivPhotoRecognitionExample;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout llRecognitionEntrance;

  @NonNull
  public final TextView tvBatchImport;

  @NonNull
  public final RoundTextView tvChoosePhoto;

  @NonNull
  public final TextView tvImportStockTip;

  /**
   * Typed as plain View, so bind only requires a view with this id to exist, whatever its class.
   */
  @NonNull
  public final View vCommonLine;

  @NonNull
  public final VirtualStatusBar virtualStatusBar;

  /**
   * Private so an instance can only come from bind, after every argument has been found.
   */
  private SearchActivityRecognitionEntranceBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolbar customToolbar, @NonNull ImageView ivPhotoRecognitionExample,
      @NonNull RelativeLayout llRecognitionEntrance, @NonNull TextView tvBatchImport,
      @NonNull RoundTextView tvChoosePhoto, @NonNull TextView tvImportStockTip,
      @NonNull View vCommonLine, @NonNull VirtualStatusBar virtualStatusBar) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.ivPhotoRecognitionExample = ivPhotoRecognitionExample;
    this.llRecognitionEntrance = llRecognitionEntrance;
    this.tvBatchImport = tvBatchImport;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvImportStockTip = tvImportStockTip;
    this.vCommonLine = vCommonLine;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityRecognitionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityRecognitionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent supplies layout parameters only; attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_activity_recognition_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityRecognitionEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to the first view not
    // found. For example, if tv_batch_import and tv_choose_photo are both absent, the block is
    // left at tv_batch_import, the message names it, and the later IDs are never searched.
    missingId: {
      id = ViewIds.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = ViewIds.iv_photo_recognition_example;
      ImageView ivPhotoRecognitionExample = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoRecognitionExample == null) {
        break missingId;
      }

      // No lookup or null check for this field because it is the root; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llRecognitionEntrance = (RelativeLayout) rootView;

      id = ViewIds.tv_batch_import;
      TextView tvBatchImport = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchImport == null) {
        break missingId;
      }

      id = ViewIds.tv_choose_photo;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id that is not a RoundTextView fails with ClassCastException here instead of returning
      // null.
      RoundTextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = ViewIds.tv_import_stock_tip;
      TextView tvImportStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImportStockTip == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      id = ViewIds.virtual_status_bar;
      VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so getRoot and llRecognitionEntrance return
      // the same instance.
      return new SearchActivityRecognitionEntranceBinding((RelativeLayout) rootView, customToolbar,
          ivPhotoRecognitionExample, llRecognitionEntrance, tvBatchImport, tvChoosePhoto,
          tvImportStockTip, vCommonLine, virtualStatusBar);
    }
    // getResourceName maps the integer id back to its resource name so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
