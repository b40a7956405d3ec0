/*
 * Binds the hold-ratio section, whose views are inflated straight into a caller's parent rather
 * than under a root of their own. inflate adds the layout's children to the parent and then binds
 * against that parent, so getRoot returns the parent. bind looks up seven required views in a
 * fixed order and throws for the first one that is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.MultiGraph;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockHkStockHoldRatioLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView holdingRatioHint;

  @NonNull
  public final View holdingRatioIcon;

  @NonNull
  public final ConstraintLayout holdingRatioTitleLayout;

  @NonNull
  public final TextView holdingRatioUpdateTime;

  @NonNull
  public final MultiGraph shareHoldGraph;

  @NonNull
  public final TextView tvHoldingRatio;

  @NonNull
  public final View vHkHoldRatioDivider;

  private StockHkStockHoldRatioLayoutBinding(@NonNull View rootView,
      @NonNull TextView holdingRatioHint, @NonNull View holdingRatioIcon,
      @NonNull ConstraintLayout holdingRatioTitleLayout, @NonNull TextView holdingRatioUpdateTime,
      @NonNull MultiGraph shareHoldGraph, @NonNull TextView tvHoldingRatio,
      @NonNull View vHkHoldRatioDivider) {
    this.rootView = rootView;
    this.holdingRatioHint = holdingRatioHint;
    this.holdingRatioIcon = holdingRatioIcon;
    this.holdingRatioTitleLayout = holdingRatioTitleLayout;
    this.holdingRatioUpdateTime = holdingRatioUpdateTime;
    this.shareHoldGraph = shareHoldGraph;
    this.tvHoldingRatio = tvHoldingRatio;
    this.vHkHoldRatioDivider = vHkHoldRatioDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag, because this layout's views are always added directly into a
   * parent.
   */
  @NonNull
  public static StockHkStockHoldRatioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the plain message "parent" before any inflation starts, even though the
    // parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because binding searches the parent.
    inflater.inflate(ResourceIds.stockHkStockHoldRatioLayout, parent);
    // IDs are searched across everything under parent, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static StockHkStockHoldRatioLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. When a lookup fails and the block is left,
    // the error below names exactly that view.
    int id;
    // A full pass returns from inside this labelled block, so leaving the block is the only way to
    // reach the error path.
    missingId: {
      id = ViewIds.holdingRatioHint;
      TextView holdingRatioHint = ViewBindings.findChildViewById(rootView, id);
      if (holdingRatioHint == null) {
        break missingId;
      }

      id = ViewIds.holdingRatioIcon;
      View holdingRatioIcon = ViewBindings.findChildViewById(rootView, id);
      if (holdingRatioIcon == null) {
        break missingId;
      }

      id = ViewIds.holdingRatioTitleLayout;
      ConstraintLayout holdingRatioTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdingRatioTitleLayout == null) {
        break missingId;
      }

      id = ViewIds.holdingRatioUpdateTime;
      TextView holdingRatioUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (holdingRatioUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.shareHoldGraph;
      MultiGraph shareHoldGraph = ViewBindings.findChildViewById(rootView, id);
      if (shareHoldGraph == null) {
        break missingId;
      }

      id = ViewIds.tvHoldingRatio;
      TextView tvHoldingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldingRatio == null) {
        break missingId;
      }

      id = ViewIds.vHkHoldRatioDivider;
      View vHkHoldRatioDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHkHoldRatioDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new StockHkStockHoldRatioLayoutBinding(rootView, holdingRatioHint, holdingRatioIcon,
          holdingRatioTitleLayout, holdingRatioUpdateTime, shareHoldGraph, tvHoldingRatio,
          vHkHoldRatioDivider);
    }
    // Example: if the hint and icon exist but the title layout does not, id still holds
    // holdingRatioTitleLayout's ID and the message names it. The four views after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
