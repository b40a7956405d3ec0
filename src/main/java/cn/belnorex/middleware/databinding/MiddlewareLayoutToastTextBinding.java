/*
 * Binds a layout with a LinearLayout root and a single RoundTextView child, tvContent. Both
 * inflate overloads end in bind. bind requires that one child and throws naming its id if it is
 * absent.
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

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import cn.belnorex.ui.core.roundview.RoundTextView;

public final class MiddlewareLayoutToastTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once built, because bind refuses to create the binding without it.
   */
  @NonNull
  public final RoundTextView tvContent;

  private MiddlewareLayoutToastTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutToastTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutToastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the LinearLayout itself, with parent supplying
    // layout params. Attaching requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutToastText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutToastTextBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.tvContent;
      // findChildViewById looks only below rootView, so this id must belong to a descendant, not
      // to the LinearLayout itself.
      RoundTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MiddlewareLayoutToastTextBinding((LinearLayout) rootView, tvContent);
    }
    // With a single lookup, id can only be ResourceIds.tvContent here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
