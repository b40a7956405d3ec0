/*
 * Binds a ConstraintLayout-rooted layout with a SpannableImageTextView title and an
 * AppCompatTextView subtitle. inflate optionally attaches the root to a parent and then calls
 * bind. bind finds tvSubtitle before tvTitle and throws naming the first missing id. Because the
 * constructor is private, callers get either a binding with both views set or an exception.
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

import cn.belnorex.ui.core.text.SpannableImageTextView;

public final class MiddlewareLayoutTitleBarIconDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Typed as the project's own text view class, so the lookup in bind must return that class.
   */
  @NonNull
  public final SpannableImageTextView tvTitle;

  private MiddlewareLayoutTitleBarIconDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull SpannableImageTextView tvTitle) {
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
  public static MiddlewareLayoutTitleBarIconDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutTitleBarIconDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated ConstraintLayout instead of the parent. Attaching
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.middlewareLayoutTitleBarIconDouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutTitleBarIconDoubleBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is alphabetical, so tvSubtitle is checked first and is the one reported when
      // both views are missing.
      id = ResourceIds.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      // A view with this id that is not a SpannableImageTextView throws ClassCastException at this
      // assignment, not the missing-view exception.
      SpannableImageTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MiddlewareLayoutTitleBarIconDoubleBinding((ConstraintLayout) rootView, tvSubtitle,
          tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
