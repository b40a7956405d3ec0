/*
 * Binds a ConstraintLayout-rooted layout holding a StockInfoContainerView and two TextViews, kept
 * as public fields. inflate creates the layout, optionally adds it to a parent, and hands the root
 * to bind. bind checks the three views in order and constructs the holder only if none is absent;
 * otherwise it throws a NullPointerException carrying the absent view's resource name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.StockInfoContainerView;

public final class MiddlewareLayoutRelevantStockViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockInfoContainerView stockInfoContainer;

  @NonNull
  public final TextView tvDisclosure;

  @NonNull
  public final TextView tvRelevantStock;

  private MiddlewareLayoutRelevantStockViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockInfoContainerView stockInfoContainer, @NonNull TextView tvDisclosure,
      @NonNull TextView tvRelevantStock) {
    this.rootView = rootView;
    this.stockInfoContainer = stockInfoContainer;
    this.tvDisclosure = tvDisclosure;
    this.tvRelevantStock = tvRelevantStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutRelevantStockViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutRelevantStockViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a non-null parent only shapes layout params unless
    // attachToParent asks for addView, which needs that parent to be non-null.
    View root = inflater.inflate(LayoutIds.middleware_layout_relevant_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutRelevantStockViewBinding bind(@NonNull View rootView) {
    // id tracks the resource of the current lookup so the message after a break names the right
    // view.
    int id;
    missingId: {
      id = ResourceIds.stock_info_container;
      // The generic lookup takes its type from the assignment. If the view with this id is not a
      // StockInfoContainerView, the implicit cast throws ClassCastException rather than returning
      // null.
      StockInfoContainerView stockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_disclosure;
      TextView tvDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclosure == null) {
        break missingId;
      }

      id = ResourceIds.tv_relevant_stock;
      TextView tvRelevantStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantStock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MiddlewareLayoutRelevantStockViewBinding((ConstraintLayout) rootView,
          stockInfoContainer, tvDisclosure, tvRelevantStock);
    }
    // For example, if stock_info_container and tv_disclosure are found but tv_relevant_stock is
    // not, the message names tv_relevant_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
