/*
 * Turns the brand record row layout into typed view references. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind finds a text view and a
 * divider-named view under the root and stores them, with the root, in one holder whose fields
 * never change. The order of the lookups decides which missing view the error names.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchLayoutBrandRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View vCommonLine;

  private SearchLayoutBrandRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInfo, @NonNull View vCommonLine) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBrandRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBrandRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout parameters for
    // the root from parent, and the root is not added yet. Attaching is done separately below, so
    // bind always gets the same root.
    View root = inflater.inflate(LayoutIds.search_layout_brand_record_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBrandRecordItemBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      id = ViewIds.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new SearchLayoutBrandRecordItemBinding((ConstraintLayout) rootView, tvInfo,
          vCommonLine);
    }
    // id still holds the lookup that failed, so the message names that view; if tvInfo is missing,
    // vCommonLine is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
