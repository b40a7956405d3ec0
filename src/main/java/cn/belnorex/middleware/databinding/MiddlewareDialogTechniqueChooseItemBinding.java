/*
 * Binds the middleware_dialog_technique_choose_item layout, whose root is a single TextView. bind
 * does no child lookups, so the root itself is exposed both by getRoot and as the title field.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareDialogTechniqueChooseItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final TextView title;

  private MiddlewareDialogTechniqueChooseItemBinding(@NonNull TextView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogTechniqueChooseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogTechniqueChooseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(LayoutIds.middleware_dialog_technique_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogTechniqueChooseItemBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails here with the message "rootView" instead of later in a
    // cast or call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView. No id is checked, because
    // the root is the only view.
    TextView title = (TextView) rootView;

    return new MiddlewareDialogTechniqueChooseItemBinding((TextView) rootView, title);
  }
}
