/*
 * Wraps a market warrant row whose ConstraintLayout root holds a guideline, an image view, a
 * LinkageHorizontalScrollView, a LinearLayout, two text views and two plain views, exposing each
 * as a typed field. Callers pass an existing root to bind, or call inflate, which builds the row
 * and then calls bind. bind resolves the eight children by id in a fixed order and stops at the
 * first one that is absent, throwing an exception that names its id. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

public final class MiddlewareItemMarketWarrantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout clItemWarrant;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivStockTag;

  @NonNull
  public final LinkageHorizontalScrollView lhsvItem;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final View vDelayIcon;

  @NonNull
  public final View vDividerLine;

  /**
   * Private, so instances come only from bind, which passes views only after every lookup has
   * returned non-null.
   */
  private MiddlewareItemMarketWarrantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemWarrant, @NonNull Guideline guideline,
      @NonNull ImageView ivStockTag, @NonNull LinkageHorizontalScrollView lhsvItem,
      @NonNull LinearLayout llItem, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName, @NonNull View vDelayIcon, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.clItemWarrant = clItemWarrant;
    this.guideline = guideline;
    this.ivStockTag = ivStockTag;
    this.lhsvItem = lhsvItem;
    this.llItem = llItem;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.vDelayIcon = vDelayIcon;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order and search beneath rootView, not rootView itself. If several
   * children are absent, the error names the first one checked: a row missing both iv_stock_tag
   * and ll_item reports iv_stock_tag.
   */
  @NonNull
  public static MiddlewareItemMarketWarrantsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another view type fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout clItemWarrant = (ConstraintLayout) rootView;

      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.iv_stock_tag;
      ImageView ivStockTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStockTag == null) {
        break missingId;
      }

      id = ResourceIds.lhsv_item;
      LinkageHorizontalScrollView lhsvItem = ViewBindings.findChildViewById(rootView, id);
      if (lhsvItem == null) {
        break missingId;
      }

      id = ResourceIds.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = ResourceIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ResourceIds.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ResourceIds.v_delay_icon;
      View vDelayIcon = ViewBindings.findChildViewById(rootView, id);
      if (vDelayIcon == null) {
        break missingId;
      }

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new MiddlewareItemMarketWarrantsBinding((ConstraintLayout) rootView, clItemWarrant,
          guideline, ivStockTag, lhsvItem, llItem, tvStockCode, tvStockName, vDelayIcon,
          vDividerLine);
    }
    // Reached only through a break, so id still holds the resource whose view was null.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareItemMarketWarrantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareItemMarketWarrantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false leaves
    // attaching to the caller's flag. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.middleware_item_market_warrants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
