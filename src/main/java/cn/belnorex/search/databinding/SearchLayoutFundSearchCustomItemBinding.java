/*
 * Holds typed references to the views of the search_layout_fund_search_custom_item layout, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up each required child by resource id in a fixed order
 * and builds the instance through the private constructor. All fields are final and set once, so
 * an instance keeps pointing at the views found during that one bind call. A missing child makes
 * bind throw rather than return a partly filled object.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.HighlightTextView;
import cn.belnorex.middleware.widget.tag.TagLayout;
import cn.belnorex.ui.core.taglayout.TabFlowLayout;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutFundSearchCustomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAddCustom;

  @NonNull
  public final ConstraintLayout clSearchResultCustomItem;

  @NonNull
  public final Barrier groupAddCustom;

  @NonNull
  public final TabFlowLayout tflFundTabCustom;

  @NonNull
  public final TagLayout tlLabelCustom;

  @NonNull
  public final TextView tvAddCustom;

  @NonNull
  public final HighlightTextView tvFundCodeCustom;

  @NonNull
  public final HighlightTextView tvFundNameCustom;

  @NonNull
  public final TextView tvYieldDescCustom;

  @NonNull
  public final TextView tvYieldRateCustom;

  @NonNull
  public final View vCommonLine;

  private SearchLayoutFundSearchCustomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAddCustom, @NonNull ConstraintLayout clSearchResultCustomItem,
      @NonNull Barrier groupAddCustom, @NonNull TabFlowLayout tflFundTabCustom,
      @NonNull TagLayout tlLabelCustom, @NonNull TextView tvAddCustom,
      @NonNull HighlightTextView tvFundCodeCustom, @NonNull HighlightTextView tvFundNameCustom,
      @NonNull TextView tvYieldDescCustom, @NonNull TextView tvYieldRateCustom,
      @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.cbAddCustom = cbAddCustom;
    this.clSearchResultCustomItem = clSearchResultCustomItem;
    this.groupAddCustom = groupAddCustom;
    this.tflFundTabCustom = tflFundTabCustom;
    this.tlLabelCustom = tlLabelCustom;
    this.tvAddCustom = tvAddCustom;
    this.tvFundCodeCustom = tvFundCodeCustom;
    this.tvFundNameCustom = tvFundNameCustom;
    this.tvYieldDescCustom = tvYieldDescCustom;
    this.tvYieldRateCustom = tvYieldRateCustom;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutFundSearchCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout parameters are not
    // generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutFundSearchCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root, not the parent, and
    // that root goes to bind; the parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.search_layout_fund_search_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutFundSearchCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id into id before searching. A break out of this block
    // therefore leaves id naming the first child that was not found, and the later lookups are
    // skipped. Example: if cb_add_custom is found but tfl_fund_tab_custom is not, id holds
    // tfl_fund_tab_custom when the block is left.
    missingId: {
      id = ViewIds.cb_add_custom;
      CheckBox cbAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (cbAddCustom == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so it can never cause the missing-view path.
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout clSearchResultCustomItem = (ConstraintLayout) rootView;

      id = ViewIds.group_add_custom;
      Barrier groupAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (groupAddCustom == null) {
        break missingId;
      }

      id = ViewIds.tfl_fund_tab_custom;
      TabFlowLayout tflFundTabCustom = ViewBindings.findChildViewById(rootView, id);
      if (tflFundTabCustom == null) {
        break missingId;
      }

      id = ViewIds.tl_label_custom;
      TagLayout tlLabelCustom = ViewBindings.findChildViewById(rootView, id);
      if (tlLabelCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_add_custom;
      TextView tvAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_code_custom;
      HighlightTextView tvFundCodeCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCodeCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_name_custom;
      HighlightTextView tvFundNameCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvFundNameCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_yield_desc_custom;
      TextView tvYieldDescCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldDescCustom == null) {
        break missingId;
      }

      id = ViewIds.tv_yield_rate_custom;
      TextView tvYieldRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldRateCustom == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // Reached only when all ten looked-up children are non-null, so every field of the new
      // instance is set.
      return new SearchLayoutFundSearchCustomItemBinding((ConstraintLayout) rootView, cbAddCustom,
          clSearchResultCustomItem, groupAddCustom, tflFundTabCustom, tlLabelCustom, tvAddCustom,
          tvFundCodeCustom, tvFundNameCustom, tvYieldDescCustom, tvYieldRateCustom, vCommonLine);
    }
    // Converts the numeric id into its full resource name in package:type/entry form for the
    // message. The failure is then reported as a NullPointerException that names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
