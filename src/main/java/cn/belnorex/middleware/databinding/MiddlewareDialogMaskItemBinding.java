/*
 * Wraps a layout made of one ImageView, exposed both as the root and as ivIcon; inflate builds the
 * view and bind casts it, with no child lookups and no resource-name error path.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

public final class MiddlewareDialogMaskItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView.
   */
  @NonNull
  public final ImageView ivIcon;

  private MiddlewareDialogMaskItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogMaskItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here by name, since casting null would not fail and the binding
    // would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivIcon = (ImageView) rootView;

    return new MiddlewareDialogMaskItemBinding((ImageView) rootView, ivIcon);
  }

  @NonNull
  public static MiddlewareDialogMaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogMaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater; attaching happens below with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.middleware_dialog_mask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
