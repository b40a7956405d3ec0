/*
 * Binds the right-title layout, whose LinearLayout root holds a sort-arrow image and a title text,
 * and exposes both as final fields. inflate builds the tree and delegates to bind, which looks up
 * the two ids and throws if either is absent, so a constructed binding never holds a null view.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrencyRightTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final TextView tvRightTitle;

  private MarketLayoutDigitalCurrencyRightTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortArrow, @NonNull TextView tvRightTitle) {
    this.rootView = rootView;
    this.ivSortArrow = ivSortArrow;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyRightTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyRightTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params but is not attached to here. addView
    // below attaches it only on request, so the binding's root is the inflated LinearLayout either
    // way.
    View root = inflater.inflate(LayoutIds2.market_layout_digital_currency_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyRightTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With ivSortArrow present and tvRightTitle absent, the block breaks with id equal to
    // ViewIds.tv_right_title, and that name ends up in the exception message.
    missingId: {
      id = ViewIds.iv_sort_arrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      return new MarketLayoutDigitalCurrencyRightTitleBinding((LinearLayout) rootView, ivSortArrow,
          tvRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
