/*
 * Holds the views of one inflated item layout, a RelativeLayout root with six TextViews, so
 * callers reach them through final fields instead of repeated lookups. Both inflate overloads end
 * in bind, which looks up every child id in a fixed order. It then either builds the holder
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeLayoutNewChoiceFundItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFundName;

  @NonNull
  public final TextView tvOneYearReturn;

  @NonNull
  public final TextView tvReturnLabel;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  /**
   * Private, so bind is the only caller, and bind's null checks guarantee every argument is
   * non-null.
   */
  private TradeLayoutNewChoiceFundItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFundName, @NonNull TextView tvOneYearReturn,
      @NonNull TextView tvReturnLabel, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTag3) {
    this.rootView = rootView;
    this.tvFundName = tvFundName;
    this.tvOneYearReturn = tvOneYearReturn;
    this.tvReturnLabel = tvReturnLabel;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutNewChoiceFundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root and nothing is
    // attached; the container that later takes the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutNewChoiceFundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent.
    // Parent is still passed so the inflater can build layout params that fit it. It must be
    // non-null whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(LayoutIds.trade_layout_new_choice_fund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutNewChoiceFundItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are checked alphabetically by name, which decides the message when several are missing:
    // with tv_return_label and tv_tag2 both absent, the third check breaks first and id names
    // tv_return_label.
    missingId: {
      id = ViewIds.tv_fund_name;
      TextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = ViewIds.tv_one_year_return;
      TextView tvOneYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn == null) {
        break missingId;
      }

      id = ViewIds.tv_return_label;
      TextView tvReturnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = ViewIds.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = ViewIds.tv_tag3;
      TextView tvTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with a
      // ClassCastException, not the missing-view message.
      return new TradeLayoutNewChoiceFundItemBinding((RelativeLayout) rootView, tvFundName,
          tvOneYearReturn, tvReturnLabel, tvTag1, tvTag2, tvTag3);
    }
    // Runs only after a break. getResourceName turns the int id still held in id into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
