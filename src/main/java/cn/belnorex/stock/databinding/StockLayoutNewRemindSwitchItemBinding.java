/*
 * Exposes a reminder row that has a LinearLayout root, a SwitchButton, two TextViews and a divider
 * view. The inflate overloads create the row from its layout resource and pass the root to bind.
 * bind resolves all four children by ID before constructing, so a binding never exists with a
 * child missing, and the root is reachable only through getRoot.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.SwitchButton;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutNewRemindSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbNewStockRemindCheck;

  @NonNull
  public final TextView tvNewStockRemindName;

  @NonNull
  public final TextView tvNewStockRemindTips;

  @NonNull
  public final View viewDividingLine;

  private StockLayoutNewRemindSwitchItemBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbNewStockRemindCheck, @NonNull TextView tvNewStockRemindName,
      @NonNull TextView tvNewStockRemindTips, @NonNull View viewDividingLine) {
    this.rootView = rootView;
    this.sbNewStockRemindCheck = sbNewStockRemindCheck;
    this.tvNewStockRemindName = tvNewStockRemindName;
    this.tvNewStockRemindTips = tvNewStockRemindTips;
    this.viewDividingLine = viewDividingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutNewRemindSwitchItemBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so a break leaves it pointing at the first child that was not
    // found. The lookup order decides which missing view is named.
    int id;
    missingId: {
      id = ViewIds.sbNewStockRemindCheckId;
      // findChildViewById is generic, so the result takes the variable's type. A view with this ID
      // that is not a SwitchButton fails with a ClassCastException rather than giving null.
      SwitchButton sbNewStockRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (sbNewStockRemindCheck == null) {
        break missingId;
      }

      id = ViewIds.tvNewStockRemindNameId;
      TextView tvNewStockRemindName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockRemindName == null) {
        break missingId;
      }

      id = ViewIds.tvNewStockRemindTipsId;
      TextView tvNewStockRemindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockRemindTips == null) {
        break missingId;
      }

      id = ViewIds.viewDividingLineId;
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. getRoot then returns it with
      // that type.
      return new StockLayoutNewRemindSwitchItemBinding((LinearLayout) rootView,
          sbNewStockRemindCheck, tvNewStockRemindName, tvNewStockRemindTips, viewDividingLine);
    }
    // After a break, the resource name of the failing ID is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockLayoutNewRemindSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutNewRemindSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added below only if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(ResourceIds.stockLayoutNewRemindSwitchItemId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
