/*
 * Binds the search result item layout. inflate creates the layout and passes its root to bind,
 * which looks up nine children by id in a fixed order and stops at the first missing one. Besides
 * the root, which is also stored as clSearchResultItem, the binding holds a nested
 * ConstraintLayout, clContent, that is found by id. All references are final and fixed at bind
 * time.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.HighlightTextView;
import cn.belnorex.middleware.widget.tag.TagLayout;
import cn.belnorex.ui.core.taglayout.TabFlowLayout;

import app.chart.res.ViewIds;
import app.chart.res.LayoutIds;

public final class SearchLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAdd;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearchResultItem;

  @NonNull
  public final TabFlowLayout tflFundTab;

  @NonNull
  public final TagLayout tlLabel;

  @NonNull
  public final HighlightTextView tvFundCode;

  @NonNull
  public final HighlightTextView tvFundName;

  @NonNull
  public final TextView tvYieldDesc;

  @NonNull
  public final TextView tvYieldRate;

  @NonNull
  public final View vCommonLine;

  private SearchLayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAdd,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchResultItem,
      @NonNull TabFlowLayout tflFundTab, @NonNull TagLayout tlLabel,
      @NonNull HighlightTextView tvFundCode, @NonNull HighlightTextView tvFundName,
      @NonNull TextView tvYieldDesc, @NonNull TextView tvYieldRate, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.cbAdd = cbAdd;
    this.clContent = clContent;
    this.clSearchResultItem = clSearchResultItem;
    this.tflFundTab = tflFundTab;
    this.tlLabel = tlLabel;
    this.tvFundCode = tvFundCode;
    this.tvFundName = tvFundName;
    this.tvYieldDesc = tvYieldDesc;
    this.tvYieldRate = tvYieldRate;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root reaches bind. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds.search_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the child that was not found.
      // For example, if cb_add exists but cl_content does not, the error names cl_content and
      // later lookups never run.
      id = ViewIds.cb_add;
      CheckBox cbAdd = ViewBindings.findChildViewById(rootView, id);
      if (cbAdd == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The cast comes after cb_add and cl_content are searched, so a missing one of those is
      // reported before a wrong root type would throw ClassCastException.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      id = ViewIds.tfl_fund_tab;
      TabFlowLayout tflFundTab = ViewBindings.findChildViewById(rootView, id);
      if (tflFundTab == null) {
        break missingId;
      }

      id = ViewIds.tl_label;
      TagLayout tlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tlLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_code;
      HighlightTextView tvFundCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCode == null) {
        break missingId;
      }

      id = ViewIds.tv_fund_name;
      HighlightTextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = ViewIds.tv_yield_desc;
      TextView tvYieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_yield_rate;
      TextView tvYieldRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldRate == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // Reached only when all nine looked-up children are non-null.
      return new SearchLayoutItemBinding((ConstraintLayout) rootView, cbAdd, clContent,
          clSearchResultItem, tflFundTab, tlLabel, tvFundCode, tvFundName, tvYieldDesc,
          tvYieldRate, vCommonLine);
    }
    // Builds the message from the full resource name of the failed id and reports the failure as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
