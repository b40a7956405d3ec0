/*
 * Binds the argument filter dialog layout: a RoundConstraintLayout root with a toolbar and an
 * included filter section. bind finds the toolbar, then the include's root view, and builds a
 * nested MiddlewareIncludeWarrantsFilterBinding from it, so icdFilter gives typed access to the
 * included layout. inflate builds the layout and passes its root to bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareDialogArgumentFilterBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctArgumentFilter;

  @NonNull
  public final MiddlewareIncludeWarrantsFilterBinding icdFilter;

  private MiddlewareDialogArgumentFilterBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CustomToolbar ctArgumentFilter,
      @NonNull MiddlewareIncludeWarrantsFilterBinding icdFilter) {
    this.rootView = rootView;
    this.ctArgumentFilter = ctArgumentFilter;
    this.icdFilter = icdFilter;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogArgumentFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = ResourceIds.ct_argument_filter;
      CustomToolbar ctArgumentFilter = ViewBindings.findChildViewById(rootView, id);
      if (ctArgumentFilter == null) {
        break missingId;
      }

      id = ResourceIds.icd_filter;
      // The include is fetched as a plain View because its typed access comes from the nested
      // binding, not from this class.
      View icdFilter = ViewBindings.findChildViewById(rootView, id);
      if (icdFilter == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and reaches the caller directly. This
      // binding is built only if that call returns.
      MiddlewareIncludeWarrantsFilterBinding binding_icdFilter = MiddlewareIncludeWarrantsFilterBinding.bind(icdFilter);

      // The root cast comes last, after both lookups and the nested bind have succeeded.
      return new MiddlewareDialogArgumentFilterBinding((RoundConstraintLayout) rootView,
          ctArgumentFilter, binding_icdFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogArgumentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogArgumentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If parent is null and attachToParent is true, addView
    // throws.
    View root = inflater.inflate(ResourceIds2.middleware_dialog_argument_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
