/*
 * Binds the sub-item layout, a LinearLayout root with main and sub title texts and a divider view.
 * Callers either inflate a fresh tree or hand an existing one to bind. bind fetches the three ids
 * in order and builds the binding only if all resolve; otherwise it throws with the first missing
 * id's name.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrencySubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Typed as plain View, so any view class under v_divider_line satisfies the lookup, while the
   * two title fields require AppCompatTextView.
   */
  @NonNull
  public final View vDividerLine;

  private MarketLayoutDigitalCurrencySubItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencySubItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params, and the caller adds
    // it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencySubItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.market_layout_digital_currency_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencySubItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block turns each null result into a jump to the throw below, and id carries the
    // last id tried. For example, id is ViewIds.v_divider_line when both titles resolve but the
    // divider does not.
    missingId: {
      id = ViewIds.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      return new MarketLayoutDigitalCurrencySubItemBinding((LinearLayout) rootView, tvMainTitle,
          tvSubTitle, vDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
