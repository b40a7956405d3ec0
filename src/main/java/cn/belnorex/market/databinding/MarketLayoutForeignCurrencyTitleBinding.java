/*
 * Binds the views of the market_layout_foreign_currency_title layout to typed fields, so callers
 * do not repeat id lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind can also be called directly on a root that already exists. It looks up five required
 * children in a fixed order and wraps them with the ConstraintLayout root. A missing child stops
 * binding with an exception that names that child's resource.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res2.ViewIds;

public final class MarketLayoutForeignCurrencyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMarketTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final View vDividerLine;

  private MarketLayoutForeignCurrencyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMarketTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.tvMarketTitle = tvMarketTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutForeignCurrencyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutForeignCurrencyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself rather than parent, so
    // bind receives the layout's own root. Parent is still used to build that root's layout
    // params.
    View root = inflater.inflate(LayoutIds.market_layout_foreign_currency_title, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutForeignCurrencyTitleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently tried resource id, so breaking out reports the first
    // failed lookup in this order. For example, if tv_title1 and tv_title3 are both absent, only
    // tv_title1's name appears in the message.
    missingId: {
      id = ViewIds.tv_market_title;
      TextView tvMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, which is a
      // separate failure from a missing child.
      return new MarketLayoutForeignCurrencyTitleBinding((ConstraintLayout) rootView, tvMarketTitle,
          tvTitle1, tvTitle2, tvTitle3, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
