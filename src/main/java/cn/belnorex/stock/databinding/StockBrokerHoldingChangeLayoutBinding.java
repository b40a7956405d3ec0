/*
 * Binds the views of the broker holding-change section: a CenterScaleIndicator, a FrameLayout
 * container, three TextViews and a divider View. inflate adds the layout's views to a required
 * parent and then binds that parent, so the binding's root is the parent. bind searches the root's
 * descendants for the six ids in order and throws at the first one that is absent. Once it
 * returns, every field is non-null.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.middleware.widget.CenterScaleIndicator;

public final class StockBrokerHoldingChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CenterScaleIndicator csiIndicator;

  @NonNull
  public final FrameLayout flFrameContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vBrokerChangeDivider;

  private StockBrokerHoldingChangeLayoutBinding(@NonNull View rootView,
      @NonNull CenterScaleIndicator csiIndicator, @NonNull FrameLayout flFrameContainer,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvUpdateTime,
      @NonNull View vBrokerChangeDivider) {
    this.rootView = rootView;
    this.csiIndicator = csiIndicator;
    this.flFrameContainer = flFrameContainer;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUpdateTime = tvUpdateTime;
    this.vBrokerChangeDivider = vBrokerChangeDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views are added into it, and the explicit check below
   * rejects null even though the parameter is annotated. Repeated calls on one parent add more
   * copies, and bind then takes the first match for each id.
   */
  @NonNull
  public static StockBrokerHoldingChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.stockBrokerHoldingChangeLayout, parent);
    // Binding parent means the lookups may also match views that parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static StockBrokerHoldingChangeLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view leaves this block with its id still in "id".
    int id;
    // Lookups run in field order and id is updated before each one. For example, if csiIndicator
    // and flFrameContainer are found but tvTitle is not, the block exits with id equal to
    // ViewIds.tvTitle, and the exception names that resource.
    missingId: {
      id = ViewIds.csiIndicator;
      CenterScaleIndicator csiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (csiIndicator == null) {
        break missingId;
      }

      id = ViewIds.flFrameContainer;
      FrameLayout flFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFrameContainer == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.vBrokerChangeDivider;
      View vBrokerChangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBrokerChangeDivider == null) {
        break missingId;
      }

      return new StockBrokerHoldingChangeLayoutBinding(rootView, csiIndicator, flFrameContainer,
          tvTitle, tvUnit, tvUpdateTime, vBrokerChangeDivider);
    }
    // Reached only after a break, so id always names one of the six views, never an unset value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
