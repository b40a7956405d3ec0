/*
 * Binds the hint layout. It inflates the layout, checks that the two required icon views exist
 * under its root, and exposes them as typed final fields. Both inflate overloads end in bind, so
 * every instance is built by bind and holds views that were found when bind ran.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockHkStockConnectHintLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root itself into this field instead of
   * searching for it, so there is no lookup here that could fail.
   */
  @NonNull
  public final LinearLayout holdingRatioExplainLayout;

  @NonNull
  public final View holdingRatioIconLeft;

  @NonNull
  public final View holdingRatioIconRight;

  private StockHkStockConnectHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holdingRatioExplainLayout, @NonNull View holdingRatioIconLeft,
      @NonNull View holdingRatioIconRight) {
    this.rootView = rootView;
    this.holdingRatioExplainLayout = holdingRatioExplainLayout;
    this.holdingRatioIconLeft = holdingRatioIconLeft;
    this.holdingRatioIconRight = holdingRatioIconRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkStockConnectHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkStockConnectHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is added below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stockHkStockConnectHintLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkStockConnectHintLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the bound view is not a LinearLayout.
    LinearLayout holdingRatioExplainLayout = (LinearLayout) rootView;

    View holdingRatioIconLeft = ViewBindings.findChildViewById(rootView, ViewIds.holdingRatioIconLeft);
    if (holdingRatioIconLeft == null) {
      // The ID is converted to its resource name only for the error message. The left icon is
      // checked before the right, so when both are absent only the left one is reported.
      int id = ViewIds.holdingRatioIconLeft;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    View holdingRatioIconRight = ViewBindings.findChildViewById(rootView, ViewIds.holdingRatioIconRight);
    if (holdingRatioIconRight == null) {
      int id = ViewIds.holdingRatioIconRight;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the binding's root and once as holdingRatioExplainLayout.
    return new StockHkStockConnectHintLayoutBinding(holdingRatioExplainLayout,
        holdingRatioExplainLayout, holdingRatioIconLeft, holdingRatioIconRight);
  }
}
