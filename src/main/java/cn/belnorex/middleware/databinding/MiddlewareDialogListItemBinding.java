/*
 * Holds typed references to a list-item layout whose root is a ScrollView containing a TextView.
 * The inflate overloads both end in bind, and bind can also be called on a view the caller already
 * has; it checks for the one required child and builds the holder, or throws naming the missing
 * id.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView: bind uses the root itself for this field instead of looking it up.
   */
  @NonNull
  public final ScrollView svContentContainer;

  @NonNull
  public final TextView tvSimpleContent;

  private MiddlewareDialogListItemBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView svContentContainer, @NonNull TextView tvSimpleContent) {
    this.rootView = rootView;
    this.svContentContainer = svContentContainer;
    this.tvSimpleContent = tvSimpleContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and reaches the throw below, with id
    // still holding the id whose lookup failed.
    missingId: {
      ScrollView svContentContainer = (ScrollView) rootView;

      id = ResourceIds.tv_simple_content;
      TextView tvSimpleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleContent == null) {
        break missingId;
      }

      return new MiddlewareDialogListItemBinding((ScrollView) rootView, svContentContainer,
          tvSimpleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built from it. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
