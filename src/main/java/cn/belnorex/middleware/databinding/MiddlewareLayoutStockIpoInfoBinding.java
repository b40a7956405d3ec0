/*
 * Finds two text views, tvNewStockDetail and tvText, inside a layout that has no root view of its
 * own and is inflated into a parent the caller provides. inflate adds the views to that parent and
 * then binds against the same parent, so getRoot hands back the caller's view group. bind checks
 * the two ids in declaration order and throws on the first one that is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutStockIpoInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNewStockDetail;

  @NonNull
  public final TextView tvText;

  private MiddlewareLayoutStockIpoInfoBinding(@NonNull View rootView,
      @NonNull TextView tvNewStockDetail, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvNewStockDetail = tvNewStockDetail;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockIpoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing; when both views exist the method returns inside the block and never reaches the
    // throw.
    missingId: {
      id = ResourceIds.tv_new_stock_detail;
      TextView tvNewStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockDetail == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MiddlewareLayoutStockIpoInfoBinding(rootView, tvNewStockDetail, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutStockIpoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater is called without an attach flag and with a non-null parent, so the inflated
    // views end up inside parent, and bind is then run on parent.
    inflater.inflate(LayoutIds.middleware_layout_stock_ipo_info, parent);
    return bind(parent);
  }
}
