/*
 * Binds the derivative footer layout: a RelativeLayout root that is also the footer container,
 * with two text views for provider tips and more detail. inflate builds the layout and runs bind.
 * bind casts the root first, then finds both text views by id, and throws with the first absent
 * id's name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareDerivativeFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDerivativeFooter;

  @NonNull
  public final TextView tvMarketProviderTips;

  @NonNull
  public final TextView tvMoreDetail;

  private MiddlewareDerivativeFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDerivativeFooter, @NonNull TextView tvMarketProviderTips,
      @NonNull TextView tvMoreDetail) {
    this.rootView = rootView;
    this.rlDerivativeFooter = rlDerivativeFooter;
    this.tvMarketProviderTips = tvMarketProviderTips;
    this.tvMoreDetail = tvMoreDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * bind casts the root before any lookup, so a root of another type throws ClassCastException
   * even when both text views exist.
   */
  @NonNull
  public static MiddlewareDerivativeFooterLayoutBinding bind(@NonNull View rootView) {
    // The root layout is also the footer view itself.
    RelativeLayout rlDerivativeFooter = (RelativeLayout) rootView;

    // Breaks out with the id of the first missing view for the error message.
    int id;
    // There are two lookups, tv_market_provider_tips and then tv_more_detail. Only the first one
    // that is missing is named in the thrown message.
    missingId: {
      id = ResourceIds.tv_market_provider_tips;
      TextView tvMarketProviderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketProviderTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_more_detail;
      TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, so getRoot() and rlDerivativeFooter return one
      // and the same object.
      return new MiddlewareDerivativeFooterLayoutBinding(rlDerivativeFooter, rlDerivativeFooter,
          tvMarketProviderTips, tvMoreDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDerivativeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDerivativeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // After a detached inflate, attaching is done by hand. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(ResourceIds2.middleware_derivative_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
