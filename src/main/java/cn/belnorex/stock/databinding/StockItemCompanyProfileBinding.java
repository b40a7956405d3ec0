/*
 * Binds a layout whose root is a LinearLayout to typed fields for two of its descendants, an
 * ExpandTextView and a TextView. Both inflate overloads end in bind, which looks each child up by
 * id and calls the private constructor only when every lookup succeeds. The public fields are
 * therefore never null on a built instance.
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

import cn.belnorex.ui.core.extended.ExpandTextView;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockItemCompanyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandTextView tvItemInfo;

  @NonNull
  public final TextView tvItemName;

  private StockItemCompanyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandTextView tvItemInfo, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemInfo = tvItemInfo;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemCompanyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if tvItemInfo is found but tvItemName is not, the exception names
    // ViewIds.idTvItemName.
    missingId: {
      id = ViewIds.idTvItemInfo;
      ExpandTextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = ViewIds.idTvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new StockItemCompanyProfileBinding((LinearLayout) rootView, tvItemInfo, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockItemCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout params, and
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(ResourceIds.layoutStockItemCompanyProfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
