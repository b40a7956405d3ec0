/*
 * Binds the company result row layout: a ConstraintLayout root with two HighlightTextView fields
 * and a divider-named view. inflate builds the tree from the layout resource, attaches it to
 * parent only when asked, and passes the root to bind. bind searches for the three children in
 * order under the root, and the first missing one ends the search and becomes the subject of the
 * error message.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

import cn.belnorex.middleware.widget.HighlightTextView;

public final class SearchLayoutCompanyResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvRelatedBrand and tvStockInfo must both be HighlightTextView instances in the layout; a plain
   * TextView with either id fails the typed lookup with ClassCastException.
   */
  @NonNull
  public final HighlightTextView tvRelatedBrand;

  @NonNull
  public final HighlightTextView tvStockInfo;

  @NonNull
  public final View vCommonLine;

  private SearchLayoutCompanyResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightTextView tvRelatedBrand, @NonNull HighlightTextView tvStockInfo,
      @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.tvRelatedBrand = tvRelatedBrand;
    this.tvStockInfo = tvStockInfo;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutCompanyResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutCompanyResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the root at this point; adding it to parent is the
    // separate, optional step below.
    View root = inflater.inflate(LayoutIds.search_layout_company_result_item, parent, false);
    if (attachToParent) {
      // addView is called on parent without a check, so a true attachToParent requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutCompanyResultItemBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      // Searches run in the order tvRelatedBrand, tvStockInfo, vCommonLine, and id is updated
      // before each one so the error can report the last id tried.
      id = ViewIds.tvRelatedBrand;
      HighlightTextView tvRelatedBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedBrand == null) {
        break missingId;
      }

      id = ViewIds.tvStockInfo;
      HighlightTextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = ViewIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new SearchLayoutCompanyResultItemBinding((ConstraintLayout) rootView, tvRelatedBrand,
          tvStockInfo, vCommonLine);
    }
    // For example, a layout missing only tvStockInfo leaves id at tvStockInfo's id, and that
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
