/*
 * Binds a grid-cell layout whose root is a LinearLayout holding an AppCompatTextView and a
 * TextView. The inflate overloads produce the root view and pass it to bind. bind finds both
 * children by id, checking actvValue first, and either returns a fully populated instance or
 * throws naming the first absent child.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutGraphDetailGridViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvValue;

  @NonNull
  public final TextView tvTitle;

  private MiddlewareLayoutGraphDetailGridViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvValue = actvValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutGraphDetailGridViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its LayoutParams come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutGraphDetailGridViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root, which bind
    // requires. When attachToParent is true, parent must be non-null because addView is called on
    // it directly.
    View root = inflater.inflate(LayoutIds.middlewareLayoutGraphDetailGridViewItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutGraphDetailGridViewItemBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    // Each lookup writes id first, so leaving the block early keeps the id of the failed lookup.
    // If actvValue is present and tvTitle is missing, id ends as ResourceIds.tvTitle.
    missingId: {
      id = ResourceIds.actvValue;
      AppCompatTextView actvValue = ViewBindings.findChildViewById(rootView, id);
      if (actvValue == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // after both lookups succeed.
      return new MiddlewareLayoutGraphDetailGridViewItemBinding((LinearLayout) rootView, actvValue,
          tvTitle);
    }
    // getResourceName resolves the remembered id to its resource name and throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
