/*
 * Binds the stock search info layout, a ConstraintLayout root that holds an included separator and
 * two TextViews. inflate passes the inflated view to bind. bind resolves the separator through
 * MiddlewareSeparator20LineBinding.bind and finds both TextViews, throwing NullPointerException
 * with the resource name of the first missing child. The root itself also fills the
 * viewStockSearchInfo field.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutStockSearchInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the separator's own binding, built from the view found under ic_first_layout_line1, not
   * the raw view.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icFirstLayoutLine1;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvTitleName;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both, so getRoot()
   * and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout viewStockSearchInfo;

  private TradeLayoutStockSearchInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiddlewareSeparator20LineBinding icFirstLayoutLine1, @NonNull TextView tvLeftName,
      @NonNull TextView tvTitleName, @NonNull ConstraintLayout viewStockSearchInfo) {
    this.rootView = rootView;
    this.icFirstLayoutLine1 = icFirstLayoutLine1;
    this.tvLeftName = tvLeftName;
    this.tvTitleName = tvTitleName;
    this.viewStockSearchInfo = viewStockSearchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutStockSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TradeLayoutStockSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.trade_layout_stock_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is separator, tv_left_name, tv_title_name, so a missing separator is reported
   * before either text view is searched for.
   */
  @NonNull
  public static TradeLayoutStockSearchInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.ic_first_layout_line1;
      View icFirstLayoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (icFirstLayoutLine1 == null) {
        break missingId;
      }
      // The separator binding is built as soon as its view is found, before tv_left_name is
      // checked.
      MiddlewareSeparator20LineBinding binding_icFirstLayoutLine1 = MiddlewareSeparator20LineBinding.bind(icFirstLayoutLine1);

      id = ViewIds.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = ViewIds.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // No lookup is made for this field because it is the root itself, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewStockSearchInfo = (ConstraintLayout) rootView;

      return new TradeLayoutStockSearchInfoBinding((ConstraintLayout) rootView,
          binding_icFirstLayoutLine1, tvLeftName, tvTitleName, viewStockSearchInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
