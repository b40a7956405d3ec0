/*
 * Binds the stock_remind_switch_tip layout, a LinearLayout root with a SwitchButton, a name label
 * and a divider, to typed fields. inflate builds the tree and defers to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first missing id. Otherwise
 * it constructs the binding once with every field set.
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

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockRemindSwitchTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns whatever view carries this id, and the assignment in bind casts it
   * to SwitchButton. A different view type under sb_remind_check therefore fails there with
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton sbRemindCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDividingLine;

  private StockRemindSwitchTipBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbRemindCheck, @NonNull TextView tvName,
      @NonNull View viewDividingLine) {
    this.rootView = rootView;
    this.sbRemindCheck = sbRemindCheck;
    this.tvName = tvName;
    this.viewDividingLine = viewDividingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRemindSwitchTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRemindSwitchTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_remind_switch_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRemindSwitchTipBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the value of the failed lookup for the error message below.
    missingId: {
      id = ViewIds.sb_remind_check;
      SwitchButton sbRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (sbRemindCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view_dividing_line;
      View viewDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLine == null) {
        break missingId;
      }

      return new StockRemindSwitchTipBinding((LinearLayout) rootView, sbRemindCheck, tvName,
          viewDividingLine);
    }
    // Runs only after a break; the message appends the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
