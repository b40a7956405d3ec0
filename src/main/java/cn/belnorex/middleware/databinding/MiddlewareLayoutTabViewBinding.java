/*
 * Wraps a ConstraintLayout-rooted layout with a title text view and a red-dot view, giving callers
 * typed, non-null access to both. inflate creates the root, optionally adds it to a parent, and
 * then calls bind. bind checks tvTitle first and viewRedDot second, and throws with the name of
 * whichever is absent first.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewRedDot;

  /**
   * Only bind constructs instances, so neither field can be null once a binding exists.
   */
  private MiddlewareLayoutTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent; parent
    // only supplies layout params here. Attaching requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTabView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTabViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.tvTitle;
      // findChildViewById searches the views beneath rootView and returns null when no descendant
      // carries this id.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewRedDot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new MiddlewareLayoutTabViewBinding((ConstraintLayout) rootView, tvTitle, viewRedDot);
    }
    // If both children are missing, only tvTitle is reported, because the break happens before
    // viewRedDot is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
