/*
 * Binds a RelativeLayout-rooted image preview item that holds one PhotoView. The inflate overloads
 * inflate the layout, optionally attach it, and call bind. bind finds ivShowImage by id and builds
 * the binding. When no such child exists, bind throws a NullPointerException with the id's
 * resource name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.picturepreview.PhotoView;

public final class MiddlewareLayoutPreviewImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom PhotoView class, so the view under this id must be that class or a
   * subclass. Otherwise the assignment from the lookup throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivShowImage;

  private MiddlewareLayoutPreviewImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivShowImage) {
    this.rootView = rootView;
    this.ivShowImage = ivShowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutPreviewImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the item root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutPreviewImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIds.middlewareLayoutPreviewImageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutPreviewImageItemBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block. The id is turned into a name only when the
    // lookup returns null.
    int id = ResourceIds.ivShowImage;
    PhotoView ivShowImage = ViewBindings.findChildViewById(rootView, id);
    if (ivShowImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException after the child
    // was already found.
    return new MiddlewareLayoutPreviewImageItemBinding((RelativeLayout) rootView, ivShowImage);
  }
}
