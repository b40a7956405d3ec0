/*
 * Binds a list row layout rooted in a RelativeLayout with three text views: a left content view, a
 * right content view and one named tvLine. inflate creates the row detached and forwards it to
 * bind, which looks up the three ids in order and throws, naming the first missing one. The
 * one-argument inflate passes no parent, so a caller that needs container layout params uses the
 * three-argument form.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogListDoubleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvRightContent;

  private MiddlewareDialogListDoubleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLeftContent, @NonNull TextView tvLine, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.tvLeftContent = tvLeftContent;
    this.tvLine = tvLine;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogListDoubleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogListDoubleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, letting the parent supply layout params;
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareDialogListDoubleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareDialogListDoubleItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its id and breaks out of this labeled block to the throw, so the
    // constructor sees only non-null views.
    missingId: {
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, ResourceIds.tvLeftContent);
      if (tvLeftContent == null) {
        id = ResourceIds.tvLeftContent;
        break missingId;
      }

      TextView tvLine = ViewBindings.findChildViewById(rootView, ResourceIds.tvLine);
      if (tvLine == null) {
        id = ResourceIds.tvLine;
        break missingId;
      }

      TextView tvRightContent = ViewBindings.findChildViewById(rootView, ResourceIds.tvRightContent);
      if (tvRightContent == null) {
        id = ResourceIds.tvRightContent;
        break missingId;
      }

      // The root is cast to RelativeLayout, which getRoot returns; a different root class throws
      // ClassCastException here.
      return new MiddlewareDialogListDoubleItemBinding((RelativeLayout) rootView, tvLeftContent,
          tvLine, tvRightContent);
    }
    // Turns the recorded id into its readable resource name so the message identifies which of the
    // three views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
