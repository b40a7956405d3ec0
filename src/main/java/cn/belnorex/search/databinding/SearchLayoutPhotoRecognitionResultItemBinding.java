/*
 * Binds one row of the photo recognition result list: a RelativeLayout root holding a stock name
 * text, a CheckBox, a nested RelativeLayout, a TagLayout, a symbol text and a divider. bind looks
 * up six children by ID, but it does not look up the item content container. Instead it casts the
 * root and passes that same object as both rootView and rlStockItemContent, so changes made
 * through either field reach the same view. As with the other bindings, inflate leads into bind,
 * and any absent child ID ends binding with a NullPointerException naming it.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.tag.TagLayout;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutPhotoRecognitionResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvStockName;

  @NonNull
  public final CheckBox cbSelectStock;

  @NonNull
  public final RelativeLayout rlStock;

  @NonNull
  public final RelativeLayout rlStockItemContent;

  @NonNull
  public final TagLayout tlTag;

  @NonNull
  public final TextView tvStockSymbol;

  @NonNull
  public final View vDividerLine;

  private SearchLayoutPhotoRecognitionResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvStockName, @NonNull CheckBox cbSelectStock,
      @NonNull RelativeLayout rlStock, @NonNull RelativeLayout rlStockItemContent,
      @NonNull TagLayout tlTag, @NonNull TextView tvStockSymbol, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.actvStockName = actvStockName;
    this.cbSelectStock = cbSelectStock;
    this.rlStock = rlStock;
    this.rlStockItemContent = rlStockItemContent;
    this.tlTag = tlTag;
    this.tvStockSymbol = tvStockSymbol;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row's own root, which the cast in bind requires
    // to be a RelativeLayout. A parent given here only supplies layout params.
    View root = inflater.inflate(LayoutIds.search_layout_photo_recognition_result_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutPhotoRecognitionResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in declaration order and each stores its ID first, so a break leaves id naming
      // the first absent child.
      id = ViewIds.actv_stock_name;
      AppCompatTextView actvStockName = ViewBindings.findChildViewById(rootView, id);
      if (actvStockName == null) {
        break missingId;
      }

      id = ViewIds.cb_select_stock;
      CheckBox cbSelectStock = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectStock == null) {
        break missingId;
      }

      id = ViewIds.rl_stock;
      RelativeLayout rlStock = ViewBindings.findChildViewById(rootView, id);
      if (rlStock == null) {
        break missingId;
      }

      // The root layout itself is the item content container
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // The cast above runs between lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException before tl_tag, tv_stock_symbol and v_divider_line are checked, even if
      // one of them is missing.
      id = ViewIds.tl_tag;
      TagLayout tlTag = ViewBindings.findChildViewById(rootView, id);
      if (tlTag == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_symbol;
      TextView tvStockSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSymbol == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // rootView2 is passed twice, as the root and as rlStockItemContent. rl_stock is the only
      // nested RelativeLayout that is found by ID.
      return new SearchLayoutPhotoRecognitionResultItemBinding(rootView2, actvStockName, cbSelectStock,
          rlStock, rootView2, tlTag, tvStockSymbol, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
