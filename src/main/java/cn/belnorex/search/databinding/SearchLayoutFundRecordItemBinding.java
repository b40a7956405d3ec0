/*
 * Binds the fund record row layout: a ConstraintLayout root holding an add checkbox, an inner
 * content layout, tab and tag layouts, highlighted code and name texts, two yield texts and a
 * divider-named view. inflate builds the tree from the layout resource, attaches it to parent only
 * on request, and passes the root to bind. bind searches for each required child in a fixed order
 * and keeps the id of the current search, so the first absent view is the one named in the error.
 * The root is also stored a second time as clSearchResultItem.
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

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

import cn.belnorex.middleware.widget.HighlightTextView;
import cn.belnorex.middleware.widget.tag.TagLayout;
import cn.belnorex.ui.core.taglayout.TabFlowLayout;

public final class SearchLayoutFundRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAdd;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Always the same object as the root returned by getRoot; it is taken from the root, not found
   * by id.
   */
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

  /**
   * The ten parameters after rootView are in the same order bind passes them, and several share a
   * type, so swapping two ConstraintLayout, HighlightTextView or TextView arguments would still
   * compile.
   */
  private SearchLayoutFundRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAdd, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clSearchResultItem, @NonNull TabFlowLayout tflFundTab,
      @NonNull TagLayout tlLabel, @NonNull HighlightTextView tvFundCode,
      @NonNull HighlightTextView tvFundName, @NonNull TextView tvYieldDesc,
      @NonNull TextView tvYieldRate, @NonNull View vCommonLine) {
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
  public static SearchLayoutFundRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutFundRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters; attaching is the optional step
    // below.
    View root = inflater.inflate(LayoutIds.search_layout_fund_record_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutFundRecordItemBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      // The search order is cbAdd, clContent, tflFundTab, tlLabel, tvFundCode, tvFundName,
      // tvYieldDesc, tvYieldRate, then vCommonLine, with the root cast placed between clContent
      // and tflFundTab.
      id = ViewIds.cbAdd;
      CheckBox cbAdd = ViewBindings.findChildViewById(rootView, id);
      if (cbAdd == null) {
        break missingId;
      }

      id = ViewIds.clContent;
      // clContent is searched for under the root, so it is a separate nested ConstraintLayout,
      // distinct from clSearchResultItem.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This cast comes after the cbAdd and clContent searches. A root that is not a
      // ConstraintLayout but lacks cbAdd therefore fails with the missing-view error, while one
      // that has both fails here with ClassCastException before tflFundTab is searched for.
      ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

      id = ViewIds.tflFundTab;
      TabFlowLayout tflFundTab = ViewBindings.findChildViewById(rootView, id);
      if (tflFundTab == null) {
        break missingId;
      }

      id = ViewIds.tlLabel;
      TagLayout tlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tlLabel == null) {
        break missingId;
      }

      id = ViewIds.tvFundCode;
      // tvFundCode and tvFundName are typed as HighlightTextView, so a plain TextView with either
      // id fails the lookup with ClassCastException instead of a missing-view error.
      HighlightTextView tvFundCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFundCode == null) {
        break missingId;
      }

      id = ViewIds.tvFundName;
      HighlightTextView tvFundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFundName == null) {
        break missingId;
      }

      id = ViewIds.tvYieldDesc;
      TextView tvYieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldDesc == null) {
        break missingId;
      }

      id = ViewIds.tvYieldRate;
      TextView tvYieldRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYieldRate == null) {
        break missingId;
      }

      id = ViewIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already stored as
      // clSearchResultItem.
      return new SearchLayoutFundRecordItemBinding((ConstraintLayout) rootView, cbAdd, clContent,
          clSearchResultItem, tflFundTab, tlLabel, tvFundCode, tvFundName, tvYieldDesc, tvYieldRate,
          vCommonLine);
    }
    // For example, if tlLabel and tvYieldRate are both absent, the search stops at tlLabel, so id
    // holds tlLabel's id and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
