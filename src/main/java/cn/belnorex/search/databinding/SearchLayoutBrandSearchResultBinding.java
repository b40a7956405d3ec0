/*
 * Binds the brand search result screen: a ConstraintLayout root holding a status layout, two radio
 * buttons, their radio group and a ViewPager2. inflate builds the tree from the layout resource
 * and hands the root to bind. bind looks up the five children in a fixed order, and the first one
 * that is absent stops the search and is named in the error. Every field is final, so a binding
 * always refers to the one tree it was made from.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

public final class SearchLayoutBrandSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FailedLoadingEmptyLayout flelBrand;

  /**
   * rbBrand and rbCompany are each found by their own id under the root; bind does not check that
   * they sit inside rgFilter.
   */
  @NonNull
  public final RadioButton rbBrand;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final ViewPager2 vpBrandResult;

  private SearchLayoutBrandSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FailedLoadingEmptyLayout flelBrand, @NonNull RadioButton rbBrand,
      @NonNull RadioButton rbCompany, @NonNull RadioGroup rgFilter,
      @NonNull ViewPager2 vpBrandResult) {
    this.rootView = rootView;
    this.flelBrand = flelBrand;
    this.rbBrand = rbBrand;
    this.rbCompany = rbCompany;
    this.rgFilter = rgFilter;
    this.vpBrandResult = vpBrandResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBrandSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBrandSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters; the tree is attached below, and
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.search_layout_brand_search_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBrandSearchResultBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      // The search order is flelBrand, rbBrand, rbCompany, rgFilter, then vpBrandResult, and id is
      // overwritten before each search.
      id = ViewIds.flelBrand;
      FailedLoadingEmptyLayout flelBrand = ViewBindings.findChildViewById(rootView, id);
      if (flelBrand == null) {
        break missingId;
      }

      id = ViewIds.rbBrand;
      RadioButton rbBrand = ViewBindings.findChildViewById(rootView, id);
      if (rbBrand == null) {
        break missingId;
      }

      id = ViewIds.rbCompany;
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = ViewIds.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = ViewIds.vpBrandResult;
      // Each result is typed by its variable, so a view with the right id but a different class
      // throws ClassCastException instead of taking the missing-view path.
      ViewPager2 vpBrandResult = ViewBindings.findChildViewById(rootView, id);
      if (vpBrandResult == null) {
        break missingId;
      }

      // The constructor arguments are passed in the same order as its parameters, with the root
      // cast to ConstraintLayout.
      return new SearchLayoutBrandSearchResultBinding((ConstraintLayout) rootView, flelBrand, rbBrand,
          rbCompany, rgFilter, vpBrandResult);
    }
    // For example, if both rbCompany and vpBrandResult are missing, the search stops at rbCompany,
    // so id holds rbCompany's id and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
