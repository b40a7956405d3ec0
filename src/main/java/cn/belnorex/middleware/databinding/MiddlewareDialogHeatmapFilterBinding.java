/*
 * Binds the views of one inflated layout into typed fields, so callers reach a toolbar, a list,
 * two text views, a bottom row and a nested separator binding without repeated lookups. Callers
 * either call inflate, which creates the view tree and hands it to bind, or call bind directly on
 * a tree they already have. bind checks each required child in field order and builds the instance
 * only when all of them are present; otherwise it throws on the first absent id. All fields are
 * final and set once in the private constructor, so an instance reflects one view tree for its
 * whole life.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

public final class MiddlewareDialogHeatmapFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included separator layout in its own binding, so the include is reached through
   * MiddlewareSeparator10LineBinding rather than as a bare View.
   */
  @NonNull
  public final MiddlewareSeparator10LineBinding commonLine;

  @NonNull
  public final CustomToolbar ctHeatmapFilter;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout llWarrantsFilter;

  @NonNull
  public final RecyclerView rcHeatmapFilterContent;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  private MiddlewareDialogHeatmapFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MiddlewareSeparator10LineBinding commonLine, @NonNull CustomToolbar ctHeatmapFilter,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llWarrantsFilter,
      @NonNull RecyclerView rcHeatmapFilterContent, @NonNull TextView tvReset,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.commonLine = commonLine;
    this.ctHeatmapFilter = ctHeatmapFilter;
    this.llBottom = llBottom;
    this.llWarrantsFilter = llWarrantsFilter;
    this.rcHeatmapFilterContent = rcHeatmapFilterContent;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogHeatmapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogHeatmapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the tree is
    // always inflated detached; attaching happens separately below. A true attachToParent needs a
    // non-null parent, since parent is dereferenced there.
    View root = inflater.inflate(LayoutIds.middlewareDialogHeatmapFilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogHeatmapFilterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup records its id and breaks out to the throw after the
    // block. Only a complete set of views reaches the constructor, and the id reported is the
    // first missing one in lookup order.
    missingId: {
      View commonLine = ViewBindings.findChildViewById(rootView, ResourceIds.commonLine);
      if (commonLine == null) {
        id = ResourceIds.commonLine;
        break missingId;
      }
      MiddlewareSeparator10LineBinding binding_commonLine = MiddlewareSeparator10LineBinding.bind(commonLine);

      CustomToolbar ctHeatmapFilter = ViewBindings.findChildViewById(rootView, ResourceIds.ctHeatmapFilter);
      if (ctHeatmapFilter == null) {
        id = ResourceIds.ctHeatmapFilter;
        break missingId;
      }

      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, ResourceIds.llBottom);
      if (llBottom == null) {
        id = ResourceIds.llBottom;
        break missingId;
      }

      // The root itself serves as this field, so no lookup or null check is needed; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llWarrantsFilter = (LinearLayout) rootView;

      RecyclerView rcHeatmapFilterContent = ViewBindings.findChildViewById(rootView, ResourceIds.rcHeatmapFilterContent);
      if (rcHeatmapFilterContent == null) {
        id = ResourceIds.rcHeatmapFilterContent;
        break missingId;
      }

      TextView tvReset = ViewBindings.findChildViewById(rootView, ResourceIds.tvReset);
      if (tvReset == null) {
        id = ResourceIds.tvReset;
        break missingId;
      }

      TextView tvSubmit = ViewBindings.findChildViewById(rootView, ResourceIds.tvSubmit);
      if (tvSubmit == null) {
        id = ResourceIds.tvSubmit;
        break missingId;
      }

      return new MiddlewareDialogHeatmapFilterBinding((LinearLayout) rootView, binding_commonLine,
          ctHeatmapFilter, llBottom, llWarrantsFilter, rcHeatmapFilterContent, tvReset, tvSubmit);
    }
    // Converts the numeric id to its readable name, in Android's package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
