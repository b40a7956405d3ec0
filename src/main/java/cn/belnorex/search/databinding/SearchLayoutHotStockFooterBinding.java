/*
 * Binds the hot stock footer layout, a LinearLayout root with one required text view,
 * tvHotStockTip. inflate creates the layout, and bind either wraps the root and that view or
 * throws.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutHotStockFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotStockTip;

  private SearchLayoutHotStockFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotStockTip) {
    this.rootView = rootView;
    this.tvHotStockTip = tvHotStockTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutHotStockFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutHotStockFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attachment, when
    // requested, is a separate addView call on a parent that must then be non-null.
    View root = inflater.inflate(LayoutIds.search_layout_hot_stock_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutHotStockFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports tv_hot_stock_tip.
      id = ViewIds.tv_hot_stock_tip;
      TextView tvHotStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHotStockTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SearchLayoutHotStockFooterBinding((LinearLayout) rootView, tvHotStockTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
