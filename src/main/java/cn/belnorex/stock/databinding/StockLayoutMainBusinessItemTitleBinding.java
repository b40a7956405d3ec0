/*
 * Binds the header row of the main-business table, which has the same four text columns and colour
 * marker as the content row but no divider. inflate inflates the layout detached, attaches it if
 * requested and delegates to bind. bind resolves the five children in order and throws a
 * NullPointerException with the resource name of the first absent one, so a returned binding has
 * every field set.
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

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutMainBusinessItemTitleBinding implements ViewBinding {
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

  @NonNull
  public final View viewColor;

  private StockLayoutMainBusinessItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGrowth, @NonNull TextView tvName, @NonNull TextView tvProportion,
      @NonNull TextView tvRevenue, @NonNull View viewColor) {
    this.rootView = rootView;
    this.tvGrowth = tvGrowth;
    this.tvName = tvName;
    this.tvProportion = tvProportion;
    this.tvRevenue = tvRevenue;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutMainBusinessItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutMainBusinessItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this row's root; when attachToParent is true,
    // the parent must be non-null.
    View root = inflater.inflate(ResourceIds.stock_layout_main_business_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutMainBusinessItemTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // Because id is reassigned just before each lookup, breaking out leaves it on the view that
    // failed; with both tv_name and tv_revenue absent, tv_name is reported because it is searched
    // first.
    missingId: {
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

      id = ViewIds.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though all
      // children were found.
      return new StockLayoutMainBusinessItemTitleBinding((ConstraintLayout) rootView, tvGrowth,
          tvName, tvProportion, tvRevenue, viewColor);
    }
    // getResourceName resolves the numeric ID to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
