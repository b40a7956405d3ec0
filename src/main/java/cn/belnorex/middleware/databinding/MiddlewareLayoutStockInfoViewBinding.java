/*
 * Finds an image view and a text view inside a layout that is inflated directly into a parent the
 * caller supplies. inflate adds the layout's views to that parent and then passes the parent
 * itself to bind, so getRoot returns the caller's parent rather than a new view. bind looks up
 * each child by id in a fixed order and builds the object only when every lookup succeeds.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutStockInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivStockTag;

  @NonNull
  public final TextView tvStockName;

  private MiddlewareLayoutStockInfoViewBinding(@NonNull View rootView,
      @NonNull ImageView ivStockTag, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.ivStockTag = ivStockTag;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path while id still holds
    // the id that was not found. For example, if iv_stock_tag is found but tv_stock_name is not,
    // the exception names tv_stock_name.
    missingId: {
      id = ResourceIds.iv_stock_tag;
      ImageView ivStockTag = ViewBindings.findChildViewById(rootView, id);
      if (ivStockTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      return new MiddlewareLayoutStockInfoViewBinding(rootView, ivStockTag, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareLayoutStockInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null here because the layout's views go into it and are then searched from
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.middleware_layout_stock_info_view, parent);
    return bind(parent);
  }
}
