/*
 * Binds the stock quote fragment layout to typed fields: a clickable icon area and icon list, an
 * auto-scaling price text, change rate, change value and currency texts, and a quote view. inflate
 * creates the layout and forwards its root to bind, which looks up each child by id in order and
 * throws a NullPointerException naming the first missing one. marketStockQuoteLayout is not looked
 * up; it is the root itself, so getRoot and that field return the same object.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.ClickableFrameLayout;
import cn.belnorex.middleware.widget.MaxAutoScaleTextView;

import stock.StockLayoutIds;
import stock.StockViewIds;

public final class StockFragmentStockQuoteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableFrameLayout cflStockIcons;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout marketStockQuoteLayout;

  @NonNull
  public final MaxAutoScaleTextView mstvStockCurrentPrice;

  @NonNull
  public final RecyclerView rvStockIcons;

  @NonNull
  public final TextView tvStockChangeRate;

  @NonNull
  public final TextView tvStockChangeValue;

  @NonNull
  public final TextView tvStockCurrency;

  /**
   * Typed as a plain View, so the lookup accepts any view class placed under this id.
   */
  @NonNull
  public final View vStockQuote;

  private StockFragmentStockQuoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableFrameLayout cflStockIcons,
      @NonNull ConstraintLayout marketStockQuoteLayout,
      @NonNull MaxAutoScaleTextView mstvStockCurrentPrice, @NonNull RecyclerView rvStockIcons,
      @NonNull TextView tvStockChangeRate, @NonNull TextView tvStockChangeValue,
      @NonNull TextView tvStockCurrency, @NonNull View vStockQuote) {
    this.rootView = rootView;
    this.cflStockIcons = cflStockIcons;
    this.marketStockQuoteLayout = marketStockQuoteLayout;
    this.mstvStockCurrentPrice = mstvStockCurrentPrice;
    this.rvStockIcons = rvStockIcons;
    this.tvStockChangeRate = tvStockChangeRate;
    this.tvStockChangeValue = tvStockChangeValue;
    this.tvStockCurrency = tvStockCurrency;
    this.vStockQuote = vStockQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentStockQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentStockQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens solely through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(StockLayoutIds.stockFragmentStockQuoteLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentStockQuoteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = StockViewIds.cflStockIcons;
      ClickableFrameLayout cflStockIcons = ViewBindings.findChildViewById(rootView, id);
      if (cflStockIcons == null) {
        break missingId;
      }

      // Set between lookups without touching id; nothing can fail at this step, and the next
      // lookup reassigns id before any further break.
      ConstraintLayout marketStockQuoteLayout = (ConstraintLayout) rootView;

      id = StockViewIds.mstvStockCurrentPrice;
      MaxAutoScaleTextView mstvStockCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (mstvStockCurrentPrice == null) {
        break missingId;
      }

      id = StockViewIds.rvStockIcons;
      RecyclerView rvStockIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvStockIcons == null) {
        break missingId;
      }

      id = StockViewIds.tvStockChangeRate;
      TextView tvStockChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChangeRate == null) {
        break missingId;
      }

      id = StockViewIds.tvStockChangeValue;
      TextView tvStockChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChangeValue == null) {
        break missingId;
      }

      id = StockViewIds.tvStockCurrency;
      TextView tvStockCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCurrency == null) {
        break missingId;
      }

      id = StockViewIds.vStockQuote;
      // The last lookup; if only this view is absent, the error names vStockQuote after every
      // earlier view has been found.
      View vStockQuote = ViewBindings.findChildViewById(rootView, id);
      if (vStockQuote == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as marketStockQuoteLayout; a root that is not a
      // ConstraintLayout throws ClassCastException, here and already at the earlier cast.
      return new StockFragmentStockQuoteLayoutBinding((ConstraintLayout) rootView, cflStockIcons,
          marketStockQuoteLayout, mstvStockCurrentPrice, rvStockIcons, tvStockChangeRate,
          tvStockChangeValue, tvStockCurrency, vStockQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
