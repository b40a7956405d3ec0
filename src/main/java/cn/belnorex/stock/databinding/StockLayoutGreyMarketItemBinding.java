/*
 * Binds an item layout whose root is a RoundLinearLayout holding name, price and change-value
 * TextViews. The inflate overloads create the view tree and hand its root to bind. bind resolves
 * the three text views by ID and throws, naming the first missing one, if any is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutGreyMarketItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final RoundLinearLayout rllContainer;

  @NonNull
  public final TextView tvChangeValue;

  @NonNull
  public final TextView tvGrayMarketName;

  @NonNull
  public final TextView tvPrice;

  private StockLayoutGreyMarketItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout rllContainer, @NonNull TextView tvChangeValue,
      @NonNull TextView tvGrayMarketName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rllContainer = rllContainer;
    this.tvChangeValue = tvChangeValue;
    this.tvGrayMarketName = tvGrayMarketName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutGreyMarketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutGreyMarketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it still gets the parent's layout params, while bind works
    // on the item root itself. It is attached only when asked, and then parent must not be null.
    View root = inflater.inflate(ResourceIds.stockLayoutGreyMarketItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutGreyMarketItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break reports the view that was not found. For
    // example, if tvChangeValue exists but tvGrayMarketName does not, the message names
    // tvGrayMarketName.
    missingId: {
      // The root view itself serves as the container.
      RoundLinearLayout rllContainer = (RoundLinearLayout) rootView;

      id = ViewIds.tvChangeValue;
      TextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = ViewIds.tvGrayMarketName;
      TextView tvGrayMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvGrayMarketName == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new StockLayoutGreyMarketItemBinding((RoundLinearLayout) rootView, rllContainer,
          tvChangeValue, tvGrayMarketName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
