/*
 * Binds a layout whose single element is a TextView, exposed as both the root and tvContent
 * without any id lookup. Both inflate overloads end in bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareLayoutSelectTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private MiddlewareLayoutSelectTextItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutSelectTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutSelectTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to the parent only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_layout_select_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutSelectTextItemBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContent is the root itself, so editing it changes getRoot() too. A root that is not a
    // TextView fails with ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new MiddlewareLayoutSelectTextItemBinding((TextView) rootView, tvContent);
  }
}
