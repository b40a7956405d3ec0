/*
 * Wraps a core-index marker layout: a LinearLayout root holding a title and two content TextViews.
 * bind looks up market_content, market_content2 and market_title in that order, so if both content
 * views are absent the error names market_content, the first one tried. Only when all three
 * resolve does the private constructor store them.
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

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutFinanceMarkerCoreIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marketContent;

  @NonNull
  public final TextView marketContent2;

  @NonNull
  public final TextView marketTitle;

  private StockLayoutFinanceMarkerCoreIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView marketContent, @NonNull TextView marketContent2,
      @NonNull TextView marketTitle) {
    this.rootView = rootView;
    this.marketContent = marketContent;
    this.marketContent2 = marketContent2;
    this.marketTitle = marketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutFinanceMarkerCoreIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only provides LayoutParams, then adds the root when attachToParent
   * is true; a null parent with true fails at addView.
   */
  @NonNull
  public static StockLayoutFinanceMarkerCoreIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.stock_layout_finance_marker_core_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutFinanceMarkerCoreIndexBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress and is read only after a break, to name the missing view.
    int id;
    missingId: {
      id = ViewIds.market_content;
      TextView marketContent = ViewBindings.findChildViewById(rootView, id);
      if (marketContent == null) {
        break missingId;
      }

      id = ViewIds.market_content2;
      TextView marketContent2 = ViewBindings.findChildViewById(rootView, id);
      if (marketContent2 == null) {
        break missingId;
      }

      id = ViewIds.market_title;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new StockLayoutFinanceMarkerCoreIndexBinding((LinearLayout) rootView, marketContent,
          marketContent2, marketTitle);
    }
    // getResourceName maps the int ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
