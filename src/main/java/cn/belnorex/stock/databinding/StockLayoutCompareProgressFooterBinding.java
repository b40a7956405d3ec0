/*
 * Binds the compare progress footer layout, a LinearLayout root holding one TextView. inflate
 * builds the view from the layout resource and passes its root to bind. bind either returns a
 * binding with tvText set or throws a NullPointerException naming tv_text.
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

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutCompareProgressFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private StockLayoutCompareProgressFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutCompareProgressFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the footer is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutCompareProgressFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not the inflater, so attachToParent true needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds.stock_layout_compare_progress_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutCompareProgressFooterBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing it is reported by its ID.
    int id;
    // With a single lookup, a break here always leaves id equal to ViewIds.tv_text, so the error
    // message names tv_text.
    missingId: {
      id = ViewIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the footer's root to be a LinearLayout; otherwise ClassCastException is
      // raised.
      return new StockLayoutCompareProgressFooterBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
