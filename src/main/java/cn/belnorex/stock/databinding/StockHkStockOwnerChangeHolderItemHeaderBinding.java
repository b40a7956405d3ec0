/*
 * Binds the header row of a list. It inflates the layout and collects its three title text views,
 * checked in order, as final fields. The root must be a RelativeLayout, and bind throws rather
 * than returning a partial binding when a title is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockHkStockOwnerChangeHolderItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvChangeDateTitle;

  @NonNull
  public final TextView tvChangeNumberTitle;

  @NonNull
  public final TextView tvShareholderTitle;

  private StockHkStockOwnerChangeHolderItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvChangeDateTitle, @NonNull TextView tvChangeNumberTitle,
      @NonNull TextView tvShareholderTitle) {
    this.rootView = rootView;
    this.tvChangeDateTitle = tvChangeDateTitle;
    this.tvChangeNumberTitle = tvChangeNumberTitle;
    this.tvShareholderTitle = tvShareholderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockHkStockOwnerChangeHolderItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockHkStockOwnerChangeHolderItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stockHkStockOwnerChangeHolderItemHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockHkStockOwnerChangeHolderItemHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure message can name it.
    int id;
    missingId: {
      id = ViewIds.tvChangeDateTitle;
      TextView tvChangeDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDateTitle == null) {
        break missingId;
      }

      id = ViewIds.tvChangeNumberTitle;
      TextView tvChangeNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumberTitle == null) {
        break missingId;
      }

      id = ViewIds.tvShareholderTitle;
      TextView tvShareholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareholderTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a missing view is reported before a
      // wrong root type would be.
      return new StockHkStockOwnerChangeHolderItemHeaderBinding((RelativeLayout) rootView,
          tvChangeDateTitle, tvChangeNumberTitle, tvShareholderTitle);
    }
    // Example: with tvChangeDateTitle present but tvChangeNumberTitle absent, id holds the second
    // ID here and tvShareholderTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
