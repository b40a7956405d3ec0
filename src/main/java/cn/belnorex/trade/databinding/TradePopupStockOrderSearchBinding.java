/*
 * Holds typed references to the eight required views of the trade_popup_stock_order_search layout.
 * The inflate overloads inflate that layout and pass the root to bind, which can also be used on a
 * view that is already inflated. bind looks up each child by id in a fixed order, builds the
 * binding once all of them are present, and otherwise throws, naming the first id that is missing.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradePopupStockOrderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A Guideline is a View subclass, so it is resolved by the same id lookup as the visible
   * children, and a missing guideline makes bind fail like any other missing view.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView ivClear;

  /**
   * A nested ConstraintLayout that is separate from the root; the root is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Typed as RadioButton, so it carries checked state as well as text.
   */
  @NonNull
  public final RadioButton tvToday;

  @NonNull
  public final View vOutside;

  private TradePopupStockOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull Guideline guidelineBottom, @NonNull ImageView ivClear,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvResult, @NonNull RadioButton tvToday, @NonNull View vOutside) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.guidelineBottom = guidelineBottom;
    this.ivClear = ivClear;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.rvResult = rvResult;
    this.tvToday = tvToday;
    this.vOutside = vOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradePopupStockOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradePopupStockOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately below, and only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_popup_stock_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradePopupStockOrderSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // For example, if rvResult is absent, id still holds ViewIds.rvResult at the break, the
      // message names it, and tvToday and vOutside are never looked up.
      id = ViewIds.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = ViewIds.rvResult;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = ViewIds.tvToday;
      RadioButton tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = ViewIds.vOutside;
      View vOutside = ViewBindings.findChildViewById(rootView, id);
      if (vOutside == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new TradePopupStockOrderSearchBinding((ConstraintLayout) rootView, etSearch,
          guidelineBottom, ivClear, llContent, llHeader, rvResult, tvToday, vOutside);
    }
    // Turns the numeric id into its resource name for the message; an id these resources do not
    // know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
