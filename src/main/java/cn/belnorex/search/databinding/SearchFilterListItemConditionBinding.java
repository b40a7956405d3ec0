/*
 * Binds one filter condition row: a LinearLayout root with a title, an expansion arrow, a
 * TagLayout and a separator that is itself held as a nested binding. inflate hands the root to
 * bind. bind resolves the four ids in order and stops at the first that is missing. The separator
 * is first found as a plain View, then passed to the nested binding's own bind, and only that
 * binding is stored. Callers reach the separator's views through vCommonLine rather than as a
 * direct view field.
 */
package cn.belnorex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.taglayout.TagLayout;

import app.chart.res.LayoutIds;
import app.chart.res.ViewIds;

public final class SearchFilterListItemConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpansionArrow;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a binding object, not a view; the separator's root comes from vCommonLine.getRoot().
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding vCommonLine;

  private SearchFilterListItemConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpansionArrow, @NonNull TagLayout tagLayout, @NonNull TextView tvTitle,
      @NonNull MiddlewareSeparator10LineBinding vCommonLine) {
    this.rootView = rootView;
    this.ivExpansionArrow = ivExpansionArrow;
    this.tagLayout = tagLayout;
    this.tvTitle = tvTitle;
    this.vCommonLine = vCommonLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterListItemConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterListItemConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_filter_list_item_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterListItemConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_expansion_arrow;
      ImageView ivExpansionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansionArrow == null) {
        break missingId;
      }

      id = ViewIds.tag_layout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_common_line;
      // Looked up as a plain View because the id marks the root of the nested separator layout,
      // not a widget used directly here.
      View vCommonLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommonLine == null) {
        break missingId;
      }
      // Runs only after the separator view was found, and before the row is built, so a failure
      // inside this nested bind propagates to the caller of this bind uncaught.
      MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

      // All four lookups succeeded; the root must be a LinearLayout for this cast to work.
      return new SearchFilterListItemConditionBinding((LinearLayout) rootView, ivExpansionArrow,
          tagLayout, tvTitle, binding_vCommonLine);
    }
    // Covers only the four ids checked in this method; errors from the nested binding do not reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
