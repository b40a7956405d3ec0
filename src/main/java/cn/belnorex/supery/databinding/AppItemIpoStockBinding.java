/*
 * Binds a LinearLayout-rooted layout holding a stock code and a stock name text view. inflate
 * creates the views and optionally attaches them, then bind resolves both children by ID and
 * returns a binding only if both exist, else throws naming the missing one.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbedex.finance.app.R;

public final class AppItemIpoStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two text fields use different classes, TextView and AppCompatTextView, and the layout's
   * views must be assignable to these.
   */
  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  private AppItemIpoStockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStockCode,
      @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemIpoStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemIpoStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a caller such as a list adapter can pass its parent for layout
    // params and add the root itself later.
    View root = inflater.inflate(R.layout.app_item_ipo_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemIpoStockBinding bind(@NonNull View rootView) {
    int id;
    // Checks the code view before the name view, so a layout missing both reports tv_stock_code.
    missingId: {
      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or a
      // subclass of it.
      return new AppItemIpoStockBinding((LinearLayout) rootView, tvStockCode, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
