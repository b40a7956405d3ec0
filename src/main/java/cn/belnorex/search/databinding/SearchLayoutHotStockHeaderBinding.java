/*
 * Gives typed access to the hot stock header layout: three text views and two divider views inside
 * a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind searches
 * the five children in a fixed order and stops at the first one that is missing. The root is
 * stored twice, as rootView and as llItemHotStockHeader, which are the same object.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutHotStockHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llItemHotStockHeader;

  @NonNull
  public final TextView tvStockChangeRate;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final View vDividerFirstLine;

  @NonNull
  public final View vDividerSecondLine;

  private SearchLayoutHotStockHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llItemHotStockHeader, @NonNull TextView tvStockChangeRate,
      @NonNull TextView tvStockName, @NonNull TextView tvStockPrice,
      @NonNull View vDividerFirstLine, @NonNull View vDividerSecondLine) {
    this.rootView = rootView;
    this.llItemHotStockHeader = llItemHotStockHeader;
    this.tvStockChangeRate = tvStockChangeRate;
    this.tvStockName = tvStockName;
    this.tvStockPrice = tvStockPrice;
    this.vDividerFirstLine = vDividerFirstLine;
    this.vDividerSecondLine = vDividerSecondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutHotStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutHotStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the layout root.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.search_layout_hot_stock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutHotStockHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so it cannot trigger the missing-view path. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llItemHotStockHeader = (ConstraintLayout) rootView;

      id = ViewIds.tv_stock_change_rate;
      TextView tvStockChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChangeRate == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = ViewIds.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      // The dividers are required just like the text views; if any of the five children is
      // missing, no instance is built.
      id = ViewIds.v_divider_first_line;
      View vDividerFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFirstLine == null) {
        break missingId;
      }

      id = ViewIds.v_divider_second_line;
      View vDividerSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerSecondLine == null) {
        break missingId;
      }

      return new SearchLayoutHotStockHeaderBinding((ConstraintLayout) rootView,
          llItemHotStockHeader, tvStockChangeRate, tvStockName, tvStockPrice, vDividerFirstLine,
          vDividerSecondLine);
    }
    // id still holds the id whose lookup returned null. For example, if only the dividers are
    // absent it names v_divider_first_line, because the first missing child ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
