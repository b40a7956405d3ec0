/*
 * Binds a ConstraintLayout-rooted panel combining a custom IpoNumberChooseView, an inner
 * ConstraintLayout, an ImageView, and two TextViews. The no-parent inflate delegates to the
 * three-argument form. That form inflates detached, optionally attaches, and passes the inflated
 * root to bind. bind checks the five children in order and throws with the resource name of the
 * first missing ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.newstock.widget.IpoNumberChooseView;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutIpoNumberShareSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectNumberStockLayout;

  /**
   * Held as the concrete custom type, so the view under this ID must be an IpoNumberChooseView or
   * a subclass, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final IpoNumberChooseView ipoSubscribeNumberChoose;

  @NonNull
  public final ImageView ivSelectNumberStock;

  @NonNull
  public final TextView tvIpoStockCanBuyCash;

  @NonNull
  public final TextView tvIpoStockPrice;

  private StockLayoutIpoNumberShareSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectNumberStockLayout,
      @NonNull IpoNumberChooseView ipoSubscribeNumberChoose, @NonNull ImageView ivSelectNumberStock,
      @NonNull TextView tvIpoStockCanBuyCash, @NonNull TextView tvIpoStockPrice) {
    this.rootView = rootView;
    this.clSelectNumberStockLayout = clSelectNumberStockLayout;
    this.ipoSubscribeNumberChoose = ipoSubscribeNumberChoose;
    this.ivSelectNumberStock = ivSelectNumberStock;
    this.tvIpoStockCanBuyCash = tvIpoStockCanBuyCash;
    this.tvIpoStockPrice = tvIpoStockPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutIpoNumberShareSubscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied, so the caller
    // must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutIpoNumberShareSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation uses parent only for layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(ResourceIds.stockLayoutIpoNumberShareSubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutIpoNumberShareSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on break it names the missing view. For instance, a
    // layout lacking tvIpoStockPrice passes the first four checks and reports that ID.
    missingId: {
      id = ViewIds.clSelectNumberStockLayout;
      ConstraintLayout clSelectNumberStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectNumberStockLayout == null) {
        break missingId;
      }

      id = ViewIds.ipoSubscribeNumberChoose;
      IpoNumberChooseView ipoSubscribeNumberChoose = ViewBindings.findChildViewById(rootView, id);
      if (ipoSubscribeNumberChoose == null) {
        break missingId;
      }

      id = ViewIds.ivSelectNumberStock;
      ImageView ivSelectNumberStock = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectNumberStock == null) {
        break missingId;
      }

      id = ViewIds.tvIpoStockCanBuyCash;
      TextView tvIpoStockCanBuyCash = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoStockCanBuyCash == null) {
        break missingId;
      }

      id = ViewIds.tvIpoStockPrice;
      TextView tvIpoStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIpoStockPrice == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new StockLayoutIpoNumberShareSubscribeBinding((ConstraintLayout) rootView,
          clSelectNumberStockLayout, ipoSubscribeNumberChoose, ivSelectNumberStock,
          tvIpoStockCanBuyCash, tvIpoStockPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
