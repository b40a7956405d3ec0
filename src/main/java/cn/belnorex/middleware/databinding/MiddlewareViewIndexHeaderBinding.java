/*
 * Binds a layout whose views are inflated straight into an existing parent instead of under a root
 * of their own. inflate adds them to parent, and bind then treats that parent as the root. The
 * single required child is a RecyclerView; if it is absent, bind throws with its resource name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareViewIndexHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvIndexGroup;

  private MiddlewareViewIndexHeaderBinding(@NonNull View rootView,
      @NonNull RecyclerView rvIndexGroup) {
    this.rootView = rootView;
    this.rvIndexGroup = rvIndexGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareViewIndexHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the returned view is the
    // parent itself and is not kept.
    inflater.inflate(ResourceIds2.middlewareViewIndexHeader, parent);
    // bind receives parent, so getRoot later returns the caller's container, not a view created
    // here.
    return bind(parent);
  }

  @NonNull
  public static MiddlewareViewIndexHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = ResourceIds.rvIndexGroup;
      RecyclerView rvIndexGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexGroup == null) {
        break missingId;
      }

      return new MiddlewareViewIndexHeaderBinding(rootView, rvIndexGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
