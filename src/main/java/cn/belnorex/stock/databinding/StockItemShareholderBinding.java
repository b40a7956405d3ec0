/*
 * Binds a layout whose root is a ConstraintLayout to three TextViews exposed as public final
 * fields. inflate produces the tree from ResourceIds.layoutStockItemShareholder and passes it to
 * bind, which requires all three children and otherwise throws before any instance exists. The
 * fields therefore stay non-null and fixed for the lifetime of the binding.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockItemShareholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvControlName;

  @NonNull
  public final TextView tvShareholderName;

  @NonNull
  public final TextView tvShareholderRatio;

  private StockItemShareholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvControlName, @NonNull TextView tvShareholderName,
      @NonNull TextView tvShareholderRatio) {
    this.rootView = rootView;
    this.tvControlName = tvControlName;
    this.tvShareholderName = tvShareholderName;
    this.tvShareholderRatio = tvShareholderRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemShareholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvControlName, tvShareholderName, tvShareholderRatio, and a null ends the block
    // at once with id left on the failing view. For example, a missing tvShareholderName means
    // tvShareholderRatio is never searched for.
    missingId: {
      id = ViewIds.idTvControlName;
      TextView tvControlName = ViewBindings.findChildViewById(rootView, id);
      if (tvControlName == null) {
        break missingId;
      }

      id = ViewIds.idTvShareholderName;
      TextView tvShareholderName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareholderName == null) {
        break missingId;
      }

      id = ViewIds.idTvShareholderRatio;
      TextView tvShareholderRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvShareholderRatio == null) {
        break missingId;
      }

      return new StockItemShareholderBinding((ConstraintLayout) rootView, tvControlName,
          tvShareholderName, tvShareholderRatio);
    }
    // Reached only through a break, since the block otherwise returns. The message joins the fixed
    // prefix with the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockItemShareholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemShareholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only if attachToParent is true, which then
    // needs parent to be non-null.
    View root = inflater.inflate(ResourceIds.layoutStockItemShareholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
