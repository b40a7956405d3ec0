/*
 * Wraps the quoted layout resource in a holder of typed view references. Either inflate overload
 * builds the tree and delegates to bind. bind resolves each required child by id in a fixed order
 * and stops at the first absent one, reporting it by resource name. A successful bind yields an
 * object whose public fields are all non-null. getRoot returns the LinearLayout at the top of the
 * tree.
 */
package cn.belnorex.stock.databinding;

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

import cn.belnorex.middleware.widget.TextNumberView;

import app.res.ResourceIds;
import app.res.ViewIds;

/** @see app.res.ResourceIds#STOCK_FRAGMENT_QUOTED_LAYOUT */
public final class StockFragmentQuotedLayoutBinding implements ViewBinding {
  /**
   * Private top-level view, returned by getRoot, and the container that bind searches for every
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final LinearLayout llQuotedLayout;

  /**
   * Must be a TextNumberView from the middleware widget package; bind assigns the found view to
   * this type, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final TextNumberView tnvQuotedAmount;

  @NonNull
  public final TextNumberView tnvQuotedCount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceDescription;

  @NonNull
  public final TextView tvQuotedName;

  private StockFragmentQuotedLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuotedLayout,
      @NonNull TextNumberView tnvQuotedAmount,
      @NonNull TextNumberView tnvQuotedCount,
      @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceDescription,
      @NonNull TextView tvQuotedName) {
    this.rootView = rootView;
    this.llQuotedLayout = llQuotedLayout;
    this.tnvQuotedAmount = tnvQuotedAmount;
    this.tnvQuotedCount = tnvQuotedCount;
    this.tvPrice = tvPrice;
    this.tvPriceDescription = tvPriceDescription;
    this.tvQuotedName = tvQuotedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentQuotedLayoutBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentQuotedLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent is only consulted for layout params here. The view is added by the explicit
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(ResourceIds.STOCK_FRAGMENT_QUOTED_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentQuotedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first missing view. With all
    // five children present, control reaches the return and the throw is skipped.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any id is
      // checked.
      LinearLayout llQuotedLayout = (LinearLayout) rootView;

      id = ViewIds.TNV_QUOTED_AMOUNT;
      TextNumberView tnvQuotedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tnvQuotedAmount == null) {
        break missingId;
      }

      id = ViewIds.TNV_QUOTED_COUNT;
      TextNumberView tnvQuotedCount = ViewBindings.findChildViewById(rootView, id);
      if (tnvQuotedCount == null) {
        break missingId;
      }

      id = ViewIds.TV_PRICE;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.TV_PRICE_DESCRIPTION;
      AppCompatTextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = ViewIds.TV_QUOTED_NAME;
      TextView tvQuotedName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotedName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llQuotedLayout, so both
      // fields refer to one view.
      return new StockFragmentQuotedLayoutBinding((LinearLayout) rootView, llQuotedLayout,
          tnvQuotedAmount, tnvQuotedCount, tvPrice, tvPriceDescription, tvQuotedName);
    }
    // Only reached through a break, where id still holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
