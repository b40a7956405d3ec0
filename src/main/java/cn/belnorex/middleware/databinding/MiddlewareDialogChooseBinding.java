/*
 * Wraps the choose dialog layout, whose root is a plain LinearLayout, in an object holding a
 * rounded selection container, a RecyclerView list and a rounded cancel text view. Both inflate
 * overloads end in bind. bind fills the fields only when all three children are found by ID, in
 * that order. Otherwise it throws a NullPointerException with the resource name of the first
 * missing one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundLinearLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareDialogChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout rllSelectionContainer;

  @NonNull
  public final RecyclerView rvSelectionList;

  @NonNull
  public final RoundTextView tvCancel;

  private MiddlewareDialogChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout rllSelectionContainer, @NonNull RecyclerView rvSelectionList,
      @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.rllSelectionContainer = rllSelectionContainer;
    this.rvSelectionList = rvSelectionList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break reports the correct child.
      id = ResourceIds.rll_selection_container;
      RoundLinearLayout rllSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rllSelectionContainer == null) {
        break missingId;
      }

      id = ResourceIds.rv_selection_list;
      RecyclerView rvSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionList == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even though
      // all three children were found.
      return new MiddlewareDialogChooseBinding((LinearLayout) rootView, rllSelectionContainer,
          rvSelectionList, tvCancel);
    }
    // For example, if rv_selection_list is missing, the container lookup succeeds and the second
    // lookup breaks, leaving id at rv_selection_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
