/*
 * Wraps the common list dialog layout in an object holding a RecyclerView, a button text view, a
 * title text view and a divider view. llDialogContainer is not looked up by ID; it is the root
 * itself, so it and getRoot return the same RoundConstraintLayout. The inflate overloads inflate
 * the layout and pass it to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class MiddlewareDialogCommonListBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RoundConstraintLayout llDialogContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Held as a plain View, with no nested binding around it.
   */
  @NonNull
  public final View vDividerLine;

  private MiddlewareDialogCommonListBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout llDialogContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDialogBtn, @NonNull TextView tvDialogTitle, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.llDialogContainer = llDialogContainer;
    this.recyclerView = recyclerView;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogTitle = tvDialogTitle;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done explicitly below; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_dialog_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogCommonListBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any child lookup. A root of the wrong type therefore throws
    // ClassCastException before any missing-ID check runs.
    missingId: {
      // The root view is itself the dialog container.
      RoundConstraintLayout llDialogContainer = (RoundConstraintLayout) rootView;
      // ViewBindings.findChildViewById searches only the root's children, not the root itself,
      // which is why the container above comes from a cast rather than a lookup.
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

      id = ResourceIds.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as llDialogContainer.
      return new MiddlewareDialogCommonListBinding((RoundConstraintLayout) rootView,
          llDialogContainer, recyclerView, tvDialogBtn, tvDialogTitle, vDividerLine);
    }
    // id is left at the first missing child. For example, a layout without tv_dialog_title passes
    // two lookups and reports tv_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
