/*
 * Binds a layout consisting of a single TextView, so bind needs no child lookup. The root and
 * tvText refer to the same object. inflate builds the view and passes it to bind.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockLayoutCompareProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private StockLayoutCompareProgressHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutCompareProgressHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the header detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutCompareProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_compare_progress_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutCompareProgressHeaderBinding bind(@NonNull View rootView) {
    // Without this check, the casts below would accept null and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so tvText and getRoot() return the same view. A
    // non-TextView root raises ClassCastException.
    TextView tvText = (TextView) rootView;

    return new StockLayoutCompareProgressHeaderBinding((TextView) rootView, tvText);
  }
}
