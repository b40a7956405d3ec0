/*
 * Binds one content row of the main-business table: four text columns, a colour marker and a
 * divider that is an included layout with its own binding. inflate inflates the layout detached,
 * attaches it on request and passes the root to bind. bind looks up the children in a fixed order
 * and wraps the divider view in MiddlewareCommonDividerBinding. It throws a NullPointerException
 * naming the first absent ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareCommonDividerBinding;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutMainBusinessItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvRevenue;

  /**
   * Holds a binding for the included divider layout rather than the view itself, built in bind
   * from the view found under v_divider_line.
   */
  @NonNull
  public final MiddlewareCommonDividerBinding vDividerLine;

  @NonNull
  public final View viewColor;

  private StockLayoutMainBusinessItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGrowth, @NonNull TextView tvName, @NonNull TextView tvProportion,
      @NonNull TextView tvRevenue, @NonNull MiddlewareCommonDividerBinding vDividerLine,
      @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvGrowth = tvGrowth;
    this.tvName = tvName;
    this.tvProportion = tvProportion;
    this.tvRevenue = tvRevenue;
    this.vDividerLine = vDividerLine;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutMainBusinessItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutMainBusinessItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_main_business_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutMainBusinessItemContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order tv_growth, tv_name, tv_proportion, tv_revenue, v_divider_line,
      // view_color; id is set before each, so a break leaves it on the first missing one.
      id = ViewIds.tv_growth;
      TextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = ViewIds.tv_revenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }
      // The view found under v_divider_line is handed to the divider's own bind, which resolves
      // its inner views. This happens before view_color is looked up, so any exception raised
      // there surfaces ahead of a missing view_color report.
      MiddlewareCommonDividerBinding binding_vDividerLine = MiddlewareCommonDividerBinding.bind(vDividerLine);

      id = ViewIds.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new StockLayoutMainBusinessItemContentBinding((ConstraintLayout) rootView, tvGrowth,
          tvName, tvProportion, tvRevenue, binding_vDividerLine, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
