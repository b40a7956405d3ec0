/*
 * Binds a photo-preview layout whose root is a LinearLayout containing one ViewPager. Inflation is
 * unattached, with optional manual attachment to the parent. bind locates the ViewPager by ID and
 * either returns the binding or throws an exception that names the missing ID.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

public final class MiddlewarePhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the root in bind, so it is non-null once the binding exists.
   */
  @NonNull
  public final ViewPager vpfPhotoPreview;

  private MiddlewarePhotoPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager vpfPhotoPreview) {
    this.rootView = rootView;
    this.vpfPhotoPreview = vpfPhotoPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewarePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewarePhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResourceIds.middlewarePhotoPreview, parent, false);
    // Skipped when attachToParent is false. When it is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewarePhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.vpfPhotoPreview;
      ViewPager vpfPhotoPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpfPhotoPreview == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new MiddlewarePhotoPreviewBinding((LinearLayout) rootView, vpfPhotoPreview);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
