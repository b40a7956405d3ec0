/*
 * Binds a ConstraintLayout inflated from LayoutIdConstants.C to typed references for one ImageView
 * and two TextViews. inflate produces the root and passes it to bind. bind resolves the children
 * in the order ivHeader, tvDescription, tvTitle and returns a binding only when all three exist.
 */
package cn.belnorex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.strings.IdRes2;
import res.strings.LayoutIdConstants;

public final class NewsLayoutTopicBigImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private NewsLayoutTopicBigImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutTopicBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutTopicBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only contributes LayoutParams; attachment,
    // if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIdConstants.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutTopicBigImgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id pointing at that child and jumps past the return to the exception.
    missingId: {
      id = IdRes2.w;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = IdRes2.c0;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The same IdRes2.u0 id is used for tvTitle in the other bindings, but each lookup is
      // confined to this rootView, so they do not interfere.
      id = IdRes2.u0;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NewsLayoutTopicBigImgBinding((ConstraintLayout) rootView, ivHeader, tvDescription,
          tvTitle);
    }
    // Only the first missing child is reported; for example, with ivHeader present and
    // tvDescription absent, the message names the resource for IdRes2.c0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
