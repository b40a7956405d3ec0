/*
 * Wraps the bottom switch dialog layout, whose root is a ConstraintLayout, in an object holding a
 * toolbar, a nested separator binding and a MaxHeightRecyclerView. Both inflate overloads end in
 * bind. bind resolves the three children in order and throws a NullPointerException naming the
 * first missing ID, so no partly filled binding is ever returned.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.recyclerview.MaxHeightRecyclerView;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

public final class MiddlewareDialogBottomSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctSwitch;

  @NonNull
  public final MiddlewareSeparator20LineBinding icLine;

  @NonNull
  public final MaxHeightRecyclerView rvSwitch;

  private MiddlewareDialogBottomSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctSwitch, @NonNull MiddlewareSeparator20LineBinding icLine,
      @NonNull MaxHeightRecyclerView rvSwitch) {
    this.rootView = rootView;
    this.ctSwitch = ctSwitch;
    this.icLine = icLine;
    this.rvSwitch = rvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogBottomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogBottomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached afterwards by addView.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_bottom_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogBottomSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ct_switch;
      CustomToolbar ctSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctSwitch == null) {
        break missingId;
      }

      // The separator is located as a plain View and null-checked before it is handed to the
      // nested binding's bind.
      id = ResourceIds.ic_line;
      View icLine = ViewBindings.findChildViewById(rootView, id);
      if (icLine == null) {
        break missingId;
      }
      MiddlewareSeparator20LineBinding binding_icLine = MiddlewareSeparator20LineBinding.bind(icLine);

      id = ResourceIds.rv_switch;
      MaxHeightRecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MiddlewareDialogBottomSwitchBinding((ConstraintLayout) rootView, ctSwitch,
          binding_icLine, rvSwitch);
    }
    // id still holds the ID whose lookup returned null. For example, if only rv_switch is absent,
    // rv_switch is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
