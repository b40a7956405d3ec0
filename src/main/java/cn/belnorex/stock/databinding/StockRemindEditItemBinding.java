/*
 * Binds the stock_remind_edit_item layout: a LinearLayout root with a StockOrderKeyboardEditText,
 * a SwitchButton and two AppCompatTextView children. inflate builds the tree and passes its root
 * to bind, which finds the four children by id in a fixed order and stores them in final fields,
 * or throws a NullPointerException naming the first absent id. The binding wires no listeners
 * between the edit text and the switch.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.keyboard.StockOrderKeyboardEditText;
import cn.belnorex.ui.core.SwitchButton;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockRemindEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StockOrderKeyboardEditText keEdit;

  @NonNull
  public final SwitchButton sbCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPercent;

  private StockRemindEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull StockOrderKeyboardEditText keEdit, @NonNull SwitchButton sbCheck,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPercent) {
    this.rootView = rootView;
    this.keEdit = keEdit;
    this.sbCheck = sbCheck;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockRemindEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockRemindEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root itself; attaching by hand
    // needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_remind_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockRemindEditItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a StockOrderKeyboardEditText fails with ClassCastException here, not with the
      // missing-view error.
      id = ViewIds.ke_edit;
      StockOrderKeyboardEditText keEdit = ViewBindings.findChildViewById(rootView, id);
      if (keEdit == null) {
        break missingId;
      }

      id = ViewIds.sb_check;
      SwitchButton sbCheck = ViewBindings.findChildViewById(rootView, id);
      if (sbCheck == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The root cast runs last and needs a LinearLayout; tvName and tvPercent are typed as
      // AppCompatTextView, so plain TextView children with those ids would fail at their own
      // lookup.
      return new StockRemindEditItemBinding((LinearLayout) rootView, keEdit, sbCheck, tvName,
          tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
