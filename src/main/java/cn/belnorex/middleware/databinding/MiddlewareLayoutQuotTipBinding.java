/*
 * Holds typed references to four views inside a LinearLayout-rooted layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up the children in a fixed order and builds the holder only when all four are
 * present. The first child that is absent stops the lookup and raises a NullPointerException
 * naming that child's resource.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutQuotTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelayTip;

  @NonNull
  public final TextView tvDelayTip;

  @NonNull
  public final TextView tvHkTip;

  @NonNull
  public final TextView tvUsTip;

  private MiddlewareLayoutQuotTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelayTip, @NonNull TextView tvDelayTip, @NonNull TextView tvHkTip,
      @NonNull TextView tvUsTip) {
    this.rootView = rootView;
    this.llDelayTip = llDelayTip;
    this.tvDelayTip = tvDelayTip;
    this.tvHkTip = tvHkTip;
    this.tvUsTip = tvUsTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutQuotTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached root with no layout params taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutQuotTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and the view
    // is added afterwards only on request. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.middleware_layout_quot_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutQuotTipBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the resource that was
    // not found.
    int id;
    missingId: {
      id = ResourceIds.ll_delay_tip;
      LinearLayout llDelayTip = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_delay_tip;
      TextView tvDelayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_hk_tip;
      TextView tvHkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHkTip == null) {
        break missingId;
      }

      id = ResourceIds.tv_us_tip;
      TextView tvUsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUsTip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root fails here
      // with ClassCastException rather than the missing-view exception.
      return new MiddlewareLayoutQuotTipBinding((LinearLayout) rootView, llDelayTip, tvDelayTip,
          tvHkTip, tvUsTip);
    }
    // Reached only through a break. For example, if ll_delay_tip is found but tv_delay_tip is not,
    // id holds tv_delay_tip, its name goes into the message, and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
