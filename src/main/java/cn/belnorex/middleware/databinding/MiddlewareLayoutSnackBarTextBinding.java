/*
 * Binds a LinearLayout layout holding two AppCompatTextView children, an action label and a
 * message, exposed as public final fields. bind looks up each child by ID in turn and builds the
 * object only once both are found. Otherwise it converts the ID of the first absent child into its
 * resource name and throws. The inflate overloads create the layout and then go through the same
 * bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

/**
 * View Binding 类文件
 */
public final class MiddlewareLayoutSnackBarTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvSnackBar;

  private MiddlewareLayoutSnackBarTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvSnackBar) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvSnackBar = tvSnackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSnackBarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSnackBarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.middlewareLayoutSnackBarText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSnackBarTextBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block reports the right view. For
      // example, if tvAction is found but tvSnackBar is not, id still holds ResourceIds.tvSnackBar
      // when the block is left.
      id = ResourceIds.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ResourceIds.tvSnackBar;
      AppCompatTextView tvSnackBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackBar == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new MiddlewareLayoutSnackBarTextBinding((LinearLayout) rootView, tvAction, tvSnackBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
