/*
 * Wraps the bubble hint dialog layout, a ConstraintLayout root with one TextView. inflate produces
 * the view and bind finds the text child by its ID. If that child is absent, bind throws a
 * NullPointerException naming bubble_text.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogBubbleHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bubbleText;

  private MiddlewareDialogBubbleHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bubbleText) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogBubbleHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogBubbleHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, and addView below does the attach. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_dialog_bubble_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogBubbleHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a break here always leaves id at bubble_text for the error
      // message.
      id = ResourceIds.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new MiddlewareDialogBubbleHintBinding((ConstraintLayout) rootView, bubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
