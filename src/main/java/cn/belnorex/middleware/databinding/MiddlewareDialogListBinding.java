/*
 * Binds a small layout whose ConstraintLayout root also serves as the content container and holds
 * one RecyclerView. bind casts the root, looks up the list, and throws with the list's resource
 * name if it is absent.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final ConstraintLayout clDialogContent;

  @NonNull
  public final RecyclerView rvSelector;

  private MiddlewareDialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogContent, @NonNull RecyclerView rvSelector) {
    this.rootView = rootView;
    this.clDialogContent = clDialogContent;
    this.rvSelector = rvSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.middlewareDialogList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogListBinding bind(@NonNull View rootView) {
    // The cast happens before the id check, so a root that is not a ConstraintLayout fails with
    // ClassCastException before a missing list could be reported.
    ConstraintLayout clDialogContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, ResourceIds.rvSelector);
      if (rvSelector == null) {
        id = ResourceIds.rvSelector;
        break missingId;
      }

      // rootView is cast again here, so the root and clDialogContent arguments are the same
      // object.
      return new MiddlewareDialogListBinding((ConstraintLayout) rootView, clDialogContent, rvSelector);
    }
    // The only id that can reach this point is rvSelector's, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
