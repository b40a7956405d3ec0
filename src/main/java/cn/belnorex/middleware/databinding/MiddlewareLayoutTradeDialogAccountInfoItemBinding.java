/*
 * Binds a layout with a LinearLayout root and one TextView, tvAccountInfo. inflate creates the
 * view, optionally adds it to parent, and hands it to bind. bind returns a binding only if the
 * TextView is found, and otherwise throws with its resource name.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import app.resources.ResourceIds2;

public final class MiddlewareLayoutTradeDialogAccountInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountInfo;

  private MiddlewareLayoutTradeDialogAccountInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountInfo) {
    this.rootView = rootView;
    this.tvAccountInfo = tvAccountInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogAccountInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogAccountInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated LinearLayout rather than parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTradeDialogAccountInfoItem, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTradeDialogAccountInfoItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = ResourceIds.tvAccountInfo;
      // Returns null if no view beneath rootView has this id, which leads to the exception below.
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MiddlewareLayoutTradeDialogAccountInfoItemBinding((LinearLayout) rootView,
          tvAccountInfo);
    }
    // Only one lookup exists, so the message always names tvAccountInfo's resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
