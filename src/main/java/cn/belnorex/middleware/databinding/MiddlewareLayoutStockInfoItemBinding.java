/*
 * Binds a ConstraintLayout row holding two StockInfoView widgets, exposed as stockInfoView1 and
 * stockInfoView2. The inflate overloads create the row from its layout resource, optionally attach
 * it, and pass it to bind. bind resolves both widgets by ID and, if either is absent, throws
 * naming the first missing one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.middleware.widget.StockInfoView;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutStockInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockInfoView stockInfoView1;

  @NonNull
  public final StockInfoView stockInfoView2;

  private MiddlewareLayoutStockInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockInfoView stockInfoView1, @NonNull StockInfoView stockInfoView2) {
    this.rootView = rootView;
    this.stockInfoView1 = stockInfoView1;
    this.stockInfoView2 = stockInfoView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStockInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutStockInfoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStockInfoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The first widget is checked before the second, so a layout missing both reports
      // stockInfoView1.
      id = ResourceIds.stockInfoView1;
      StockInfoView stockInfoView1 = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView1 == null) {
        break missingId;
      }

      id = ResourceIds.stockInfoView2;
      StockInfoView stockInfoView2 = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView2 == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing widget is reported before a
      // wrong root type.
      return new MiddlewareLayoutStockInfoItemBinding((ConstraintLayout) rootView, stockInfoView1,
          stockInfoView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
