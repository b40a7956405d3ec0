/*
 * Binds the double title layout: a subtitle text and a MarqueeTextView title under a
 * ConstraintLayout root. inflate feeds the new tree into bind. bind looks up both children in
 * order and keeps them in final fields. The first child it cannot find ends bind with a
 * NullPointerException naming that resource, so callers never get a binding with a null field.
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

import cn.belnorex.middleware.widget.MarqueeTextView;

public final class MiddlewareLayoutDoubleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final MarqueeTextView tvTitle;

  private MiddlewareLayoutDoubleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull MarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutDoubleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutDoubleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(ResourceIds2.middleware_layout_double_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutDoubleTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id set to the id just searched, and the code
    // after the block builds the error from it.
    missingId: {
      // The subtitle is checked first. If it is missing, the title is never searched and the
      // message names tv_subtitle.
      id = ResourceIds.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      // The lookup is generic. A view with this id that is not a MarqueeTextView makes the
      // assignment throw ClassCastException instead of reaching the null check.
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new MiddlewareLayoutDoubleTitleBinding((ConstraintLayout) rootView, tvSubtitle,
          tvTitle);
    }
    // Resolves the failing id to its resource name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
