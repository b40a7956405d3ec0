/*
 * Wraps a layout whose root is a ConstraintLayout and exposes two of its children, a title text
 * view and a red-dot view, as final fields. Both inflate overloads create the view and pass it to
 * bind. bind looks up each required child by id and builds the binding only when both are found.
 * Otherwise it throws, naming the resource of the first child it could not find.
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

public final class MiddlewareLayoutTabRoundBgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewRedDot;

  /**
   * Private, so bind is the only caller, and it runs only after both children have been checked
   * non-null.
   */
  private MiddlewareLayoutTabRoundBgViewBinding(@NonNull ConstraintLayout rootView,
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
  public static MiddlewareLayoutTabRoundBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTabRoundBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for root, but attachToRoot is false so
    // the call returns the inflated view itself rather than the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTabRoundBgView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTabRoundBgViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewRedDot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new MiddlewareLayoutTabRoundBgViewBinding((ConstraintLayout) rootView, tvTitle,
          viewRedDot);
    }
    // For example, if tvTitle is found but viewRedDot is not, id still holds
    // ResourceIds.viewRedDot at the break, so the message shows that entry's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
