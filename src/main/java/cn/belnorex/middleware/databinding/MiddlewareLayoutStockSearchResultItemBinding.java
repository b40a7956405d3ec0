/*
 * Gives typed access to one search result row whose root is a ConstraintLayout holding an included
 * separator, a TagLayout and two text views. The separator is exposed through its own binding
 * class, not as a bare view. inflate builds the row, optionally adds it to a parent, and passes
 * the root to bind. bind resolves all children by id in declaration order, and a missing id stops
 * the search and throws.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.tag.TagLayout;

public final class MiddlewareLayoutStockSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included separator, obtained by passing the view found under ic_line
   * to MiddlewareSeparator20LineBinding.bind.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icLine;

  @NonNull
  public final TagLayout tlTag;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  private MiddlewareLayoutStockSearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MiddlewareSeparator20LineBinding icLine, @NonNull TagLayout tlTag,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.icLine = icLine;
    this.tlTag = tlTag;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutStockSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutStockSearchResultItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the row afterwards keeps the returned root as
    // the row itself while still taking layout params from parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_stock_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutStockSearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. A break therefore sends that id to the error path,
    // and a full run returns from inside the block.
    missingId: {
      id = ResourceIds.ic_line;
      View icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before tl_tag is looked up. Any
      // exception from the nested bind therefore propagates before the remaining three ids are
      // checked.
      MiddlewareSeparator20LineBinding binding_icLine = MiddlewareSeparator20LineBinding.bind(icLine);

      id = ResourceIds.tl_tag;
      TagLayout tlTag = ViewBindings.findChildViewById(rootView, id);
      if (tlTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = ResourceIds.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are resolved. A root of
      // another type throws ClassCastException here.
      return new MiddlewareLayoutStockSearchResultItemBinding((ConstraintLayout) rootView,
          binding_icLine, tlTag, tvStockCode, tvStockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
