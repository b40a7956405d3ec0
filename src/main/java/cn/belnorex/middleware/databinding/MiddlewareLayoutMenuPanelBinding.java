/*
 * Wraps a layout that consists of a single RecyclerView. inflate creates it and bind checks it for
 * null before casting, with no child lookups. Callers reach the list through getRoot.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutMenuPanelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private MiddlewareLayoutMenuPanelBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the RecyclerView is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the RecyclerView itself. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(LayoutIds.middlewareLayoutMenuPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutMenuPanelBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException named "rootView". A root of any other type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MiddlewareLayoutMenuPanelBinding((RecyclerView) rootView);
  }
}
