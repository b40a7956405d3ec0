/*
 * Binds the dialog option item layout. bind looks up the expand text, the option text and a line
 * view beneath the root and keeps them in final public fields for the caller to fill. inflate
 * funnels into bind. A missing view makes bind throw a NullPointerException carrying that view's
 * resource name, so partial bindings are never created.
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

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutDialogOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final View vLine;

  private MiddlewareLayoutDialogOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpand, @NonNull TextView tvOption, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvExpand = tvExpand;
    this.tvOption = tvOption;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutDialogOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutDialogOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens next and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.middleware_layout_dialog_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutDialogOptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means a lookup failed. id is left at the failing view's id for the
    // error message after it.
    missingId: {
      id = ResourceIds.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // Searched only after tv_expand was found. If tv_expand is missing, the message names
      // tv_expand even when tv_option is missing too.
      id = ResourceIds.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = ResourceIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All three views exist at this point. The cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new MiddlewareLayoutDialogOptionItemBinding((ConstraintLayout) rootView, tvExpand,
          tvOption, vLine);
    }
    // Turns the numeric id into its resource name so the exception shows a readable identifier
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
