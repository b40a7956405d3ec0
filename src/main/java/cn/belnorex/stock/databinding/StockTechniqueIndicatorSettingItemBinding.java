/*
 * Binds a setting row that holds a title label and an editable value field on a RelativeLayout
 * root. inflate produces the view and delegates to bind, which looks up the edit field first and
 * then the title, throwing with the first absent id. A returned binding has both fields set, and
 * callers read or write them directly.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockTechniqueIndicatorSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Editable input for the indicator value; this class only exposes it and does no parsing or
   * validation.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView tvTitle;

  private StockTechniqueIndicatorSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTechniqueIndicatorSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTechniqueIndicatorSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent still supplies layout parameters while the addView below
    // decides attachment; attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIds.stock_technique_indicator_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTechniqueIndicatorSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // Reached only if the edit field was found, so when both views are missing the error names
      // the et_value id.
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last; a root of another type raises ClassCastException only
      // after both lookups pass.
      return new StockTechniqueIndicatorSettingItemBinding((RelativeLayout) rootView, etValue,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
