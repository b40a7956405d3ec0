/*
 * Binds the brand result row layout, whose info view is a HighlightTextView rather than a plain
 * TextView. inflate builds the tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up both required children under the root and fails on the
 * first one it cannot find.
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

public final class SearchLayoutBrandResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HighlightTextView tvInfo;

  @NonNull
  public final View vCommonLine;

  private SearchLayoutBrandResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightTextView tvInfo, @NonNull View vCommonLine) {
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
  public static SearchLayoutBrandResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBrandResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters for the root;
    // attachment happens in the next step, and only on request.
    View root = inflater.inflate(LayoutIds.search_layout_brand_result_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBrandResultItemBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the shared error below.
    int id;
    missingId: {
      id = ViewIds.tvInfo;
      // The result is typed by the variable, so a view with this id that is not a
      // HighlightTextView fails with ClassCastException rather than the missing-view error.
      HighlightTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = ViewIds.vCommonLine;
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }

      return new SearchLayoutBrandResultItemBinding((ConstraintLayout) rootView, tvInfo,
          vCommonLine);
    }
    // For example, if only vCommonLine is absent, id was last set to vCommonLine's id, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
