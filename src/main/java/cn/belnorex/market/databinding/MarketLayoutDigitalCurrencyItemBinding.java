/*
 * Holds typed references into the layout LayoutIds2.layoutDigitalCurrencyItem: a LinearLayout root
 * with a LinkageHorizontalScrollView, a LinearLayout llRightItemContainer, two TextViews and a
 * plain View vDividerLine. Both inflate overloads pass their result to bind, which finds the five
 * children by id in a fixed order. A binding is built only when every child is present; otherwise
 * bind throws a NullPointerException carrying the resource name of the first one missing.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrencyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinkageHorizontalScrollView, so the view under ViewIds.horizontalScrollView must
   * be that type or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinkageHorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llRightItemContainer;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvLastPriceType;

  /**
   * Typed only as View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View vDividerLine;

  private MarketLayoutDigitalCurrencyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinkageHorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llRightItemContainer, @NonNull TextView tvExchange,
      @NonNull TextView tvLastPriceType, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llRightItemContainer = llRightItemContainer;
    this.tvExchange = tvExchange;
    this.tvLastPriceType = tvLastPriceType;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller adds the root itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent.addView does, so
    // parent must not be null in that case.
    View root = inflater.inflate(LayoutIds2.layoutDigitalCurrencyItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only vDividerLine is absent, the first four lookups succeed and id ends as
   * ViewIds.vDividerLine, so the message names that resource.
   */
  @NonNull
  public static MarketLayoutDigitalCurrencyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.horizontalScrollView;
      LinkageHorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = ViewIds.llRightItemContainer;
      LinearLayout llRightItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightItemContainer == null) {
        break missingId;
      }

      id = ViewIds.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = ViewIds.tvLastPriceType;
      TextView tvLastPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceType == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to LinearLayout here, and
      // any other root type throws ClassCastException.
      return new MarketLayoutDigitalCurrencyItemBinding((LinearLayout) rootView,
          horizontalScrollView, llRightItemContainer, tvExchange, tvLastPriceType, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
