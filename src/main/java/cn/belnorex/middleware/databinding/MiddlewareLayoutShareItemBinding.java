/*
 * Binds a LinearLayout-rooted layout holding an ImageView and a TextView found beneath the root.
 * inflate creates the layout, optionally adds it to a parent, and calls bind. bind looks up both
 * views in order, builds the holder only when both exist, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareLayoutShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShareName;

  private MiddlewareLayoutShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShareIcon, @NonNull TextView tvShareName) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.tvShareName = tvShareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here, but the view joins it only through addView
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.middleware_layout_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutShareItemBinding bind(@NonNull View rootView) {
    // id keeps the resource last looked up, so a break leaves it naming the absent view.
    int id;
    missingId: {
      id = ResourceIds.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails this cast with ClassCastException
      // after both lookups succeed.
      return new MiddlewareLayoutShareItemBinding((LinearLayout) rootView, ivShareIcon, tvShareName);
    }
    // For example, if iv_share_icon is missing, tv_share_name is never checked and the message
    // names iv_share_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
