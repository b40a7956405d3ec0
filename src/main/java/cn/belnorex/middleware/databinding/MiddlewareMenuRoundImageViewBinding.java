/*
 * Binds a menu layout whose root is a RelativeLayout holding one RoundImageView. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and hand the root to
 * bind. bind finds the child by ID and either builds the binding or throws an exception naming the
 * missing ID.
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

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.circularview.RoundImageView;

public final class MiddlewareMenuRoundImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView rivIcon;

  private MiddlewareMenuRoundImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView rivIcon) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareMenuRoundImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareMenuRoundImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResourceIds.middlewareMenuRoundImageView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareMenuRoundImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the message after the block names the view that was
      // missing.
      id = ResourceIds.rivIcon;
      RoundImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      return new MiddlewareMenuRoundImageViewBinding((RelativeLayout) rootView, rivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
