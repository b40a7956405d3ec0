/*
 * Binds a layout whose views are added straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view of its own. inflate therefore requires a parent, inflates
 * into it, and calls bind on the parent, which then finds predictionIndicator among the parent's
 * children.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.MultiIndicator;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutTargetPricePredictionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MultiIndicator predictionIndicator;

  private StockLayoutTargetPricePredictionBinding(@NonNull View rootView,
      @NonNull MultiIndicator predictionIndicator) {
    this.rootView = rootView;
    this.predictionIndicator = predictionIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutTargetPricePredictionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the new views become the
    // parent's children; binding the parent is what lets the lookup find them.
    inflater.inflate(ResourceIds.stockLayoutTargetPricePrediction, parent);
    return bind(parent);
  }

  @NonNull
  public static StockLayoutTargetPricePredictionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.idPredictionIndicator;
      MultiIndicator predictionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (predictionIndicator == null) {
        break missingId;
      }

      // rootView is kept uncast, since any view that contains the indicator can serve as root.
      return new StockLayoutTargetPricePredictionBinding(rootView, predictionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
