/*
 * Binds a FrameLayout-rooted popup layout that holds one RecyclerView. The inflate overloads
 * produce the root and hand it to bind. bind exposes that root twice, as the root and as
 * flContainer, and finds recyclerViewContent by id. If the RecyclerView is absent, bind throws a
 * NullPointerException with its resource name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutPopupRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view itself under a second name, not a separate child.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView recyclerViewContent;

  private MiddlewareLayoutPopupRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView recyclerViewContent) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.recyclerViewContent = recyclerViewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutPopupRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutPopupRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null so addView can run.
    View root = inflater.inflate(LayoutIds.middlewareLayoutPopupRecyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutPopupRecyclerviewBinding bind(@NonNull View rootView) {
    // Casting the root first means a root that is not a FrameLayout fails with ClassCastException
    // before the child lookup.
    FrameLayout flContainer = (FrameLayout) rootView;

    // With only one required child, a plain if replaces the labeled-block pattern. The failing id
    // is already known when the message is built.
    int id = ResourceIds.recyclerViewContent;
    RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MiddlewareLayoutPopupRecyclerviewBinding((FrameLayout) rootView, flContainer,
        recyclerViewContent);
  }
}
