/*
 * Binds a FrameLayout-rooted popup layout that holds an arrow ImageView and a ListView. inflate
 * creates the view tree, optionally attaches it, and passes the root to bind. bind finds ivArrow
 * and then listView by id. When either is absent, it throws a NullPointerException that names the
 * id that failed first.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutPopupMinuteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A plain ListView, unlike the RecyclerView used by similar popup bindings. Callers supply an
   * Adapter rather than a RecyclerView.Adapter.
   */
  @NonNull
  public final ListView listView;

  private MiddlewareLayoutPopupMinuteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ListView listView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutPopupMinuteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutPopupMinuteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params. Attaching it is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareLayoutPopupMinute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutPopupMinuteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id records the last lookup attempted. If ivArrow resolves and listView does not, the break
    // leaves id equal to ResourceIds.listView, and the text below reports that name.
    missingId: {
      id = ResourceIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Built only when both children were found. The root must be a FrameLayout for the cast to
      // succeed.
      return new MiddlewareLayoutPopupMinuteBinding((FrameLayout) rootView, ivArrow, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
