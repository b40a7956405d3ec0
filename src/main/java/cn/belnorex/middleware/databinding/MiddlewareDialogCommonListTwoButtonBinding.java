/*
 * Wraps the two-button variant of the common list dialog layout. Beyond the one-button version's
 * list, bottom button, title and plain divider, it adds a top button text view and a second
 * divider held as a nested MiddlewareSeparator20LineBinding. The root RoundConstraintLayout
 * doubles as llDialogContainer instead of being looked up. Both inflate overloads end in bind.
 * bind resolves the six children in a fixed order and throws a NullPointerException naming the
 * first missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class MiddlewareDialogCommonListTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The same object as rootView; bind supplies the cast root for both.
   */
  @NonNull
  public final RoundConstraintLayout llDialogContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTopBtn;

  /**
   * vDividerLine is kept as a raw View, while vDividerLine2 is wrapped in a nested binding, so the
   * two dividers are reached differently.
   */
  @NonNull
  public final View vDividerLine;

  @NonNull
  public final MiddlewareSeparator20LineBinding vDividerLine2;

  private MiddlewareDialogCommonListTwoButtonBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout llDialogContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogBtn, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDialogTopBtn, @NonNull View vDividerLine,
      @NonNull MiddlewareSeparator20LineBinding vDividerLine2) {
    this.rootView = rootView;
    this.llDialogContainer = llDialogContainer;
    this.recyclerView = recyclerView;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTopBtn = tvDialogTopBtn;
    this.vDividerLine = vDividerLine;
    this.vDividerLine2 = vDividerLine2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogCommonListTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogCommonListTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. The explicit addView attaches it and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_list_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonListTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // The cast just below happens first, so a root that is not a RoundConstraintLayout throws
    // ClassCastException before any child is searched.
    missingId: {
      // The root view is itself the dialog container.
      RoundConstraintLayout llDialogContainer = (RoundConstraintLayout) rootView;
      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_btn;
      TextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      id = ResourceIds.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The top button is checked after the title, so when both are missing the title's ID is the
      // one reported.
      id = ResourceIds.tv_dialog_top_btn;
      TextView tvDialogTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTopBtn == null) {
        break missingId;
      }

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The second divider is found as a plain View and null-checked before being wrapped. A
      // missing v_divider_line2 is therefore reported by its own ID.
      id = ResourceIds.v_divider_line2;
      View vDividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine2 == null) {
        break missingId;
      }
      // The found view is handed to the separator binding's bind, and that nested binding, not the
      // raw view, is stored.
      MiddlewareSeparator20LineBinding binding_vDividerLine2 = MiddlewareSeparator20LineBinding.bind(vDividerLine2);

      // The root fills both the private rootView and the public llDialogContainer.
      return new MiddlewareDialogCommonListTwoButtonBinding((RoundConstraintLayout) rootView,
          llDialogContainer, recyclerView, tvDialogBtn, tvDialogTitle, tvDialogTopBtn, vDividerLine,
          binding_vDividerLine2);
    }
    // id holds whichever lookup broke out of the block. For example, if only v_divider_line2 is
    // absent, all five earlier lookups pass and v_divider_line2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
