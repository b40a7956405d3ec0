/*
 * Inflates its content straight into a caller-supplied container and then treats that container as
 * the root. Two views are looked up beneath it, and a NullPointerException names the first one
 * that is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutQuoteTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout delayTips;

  @NonNull
  public final TextView quoteTips;

  private MiddlewareLayoutQuoteTipsBinding(@NonNull View rootView,
      @NonNull LinearLayout delayTips, @NonNull TextView quoteTips) {
    this.rootView = rootView;
    this.delayTips = delayTips;
    this.quoteTips = quoteTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutQuoteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once with NullPointerException, because this layout has no
    // detached form to fall back on.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to it. That is why bind
    // receives the parent rather than the return value, and why getRoot returns the caller's own
    // container.
    inflater.inflate(LayoutIds.middleware_layout_quote_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static MiddlewareLayoutQuoteTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.delay_tips;
      LinearLayout delayTips = ViewBindings.findChildViewById(rootView, id);
      if (delayTips == null) {
        break missingId;
      }

      id = ResourceIds.quote_tips;
      TextView quoteTips = ViewBindings.findChildViewById(rootView, id);
      if (quoteTips == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new MiddlewareLayoutQuoteTipsBinding(rootView, delayTips, quoteTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
