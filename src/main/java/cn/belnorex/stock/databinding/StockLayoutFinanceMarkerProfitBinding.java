/*
 * Binds a LinearLayout-rooted layout holding a title TextView and three content TextViews, so
 * callers get typed fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * looks the four children up by ID in a fixed order. It either builds the immutable binding or
 * throws, naming the first ID that was not found.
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

public final class StockLayoutFinanceMarkerProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marketContent;

  @NonNull
  public final TextView marketContent2;

  @NonNull
  public final TextView marketContent3;

  @NonNull
  public final TextView marketTitle;

  private StockLayoutFinanceMarkerProfitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView marketContent, @NonNull TextView marketContent2,
      @NonNull TextView marketContent3, @NonNull TextView marketTitle) {
    this.rootView = rootView;
    this.marketContent = marketContent;
    this.marketContent2 = marketContent2;
    this.marketContent3 = marketContent3;
    this.marketTitle = marketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutFinanceMarkerProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not applied, so use the
    // three-argument form when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockLayoutFinanceMarkerProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params, and
    // bind then receives the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(ResourceIds.stockLayoutFinanceMarkerProfit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockLayoutFinanceMarkerProfitBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it set to the first missing view.
    // Example: if marketContent and marketContent2 are found but marketContent3 is not, id ends as
    // ViewIds.marketContent3 and the message names that resource.
    missingId: {
      id = ViewIds.marketContent;
      TextView marketContent = ViewBindings.findChildViewById(rootView, id);
      if (marketContent == null) {
        break missingId;
      }

      id = ViewIds.marketContent2;
      TextView marketContent2 = ViewBindings.findChildViewById(rootView, id);
      if (marketContent2 == null) {
        break missingId;
      }

      id = ViewIds.marketContent3;
      TextView marketContent3 = ViewBindings.findChildViewById(rootView, id);
      if (marketContent3 == null) {
        break missingId;
      }

      id = ViewIds.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout, even
      // if every child was found.
      return new StockLayoutFinanceMarkerProfitBinding((LinearLayout) rootView, marketContent,
          marketContent2, marketContent3, marketTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
