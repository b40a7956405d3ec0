/*
 * Binds a layout that is a single MarqueeTextView, so the root and mtvBulletinContent refer to the
 * same object. No child lookup is done: bind only checks for null and casts, and inflate creates
 * the view and then calls bind.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.LayoutIds;

import cn.belnorex.middleware.widget.MarqueeTextView;

public final class MiddlewareLayoutBulletinBinding implements ViewBinding {
  @NonNull
  private final MarqueeTextView rootView;

  @NonNull
  public final MarqueeTextView mtvBulletinContent;

  private MiddlewareLayoutBulletinBinding(@NonNull MarqueeTextView rootView,
      @NonNull MarqueeTextView mtvBulletinContent) {
    this.rootView = rootView;
    this.mtvBulletinContent = mtvBulletinContent;
  }

  @Override
  @NonNull
  public MarqueeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutBulletinBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null would pass through both casts
    // into the fields. Instead it fails at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any other view type. The cast in the next statement yields
    // this same object.
    MarqueeTextView mtvBulletinContent = (MarqueeTextView) rootView;

    return new MiddlewareLayoutBulletinBinding((MarqueeTextView) rootView, mtvBulletinContent);
  }

  @NonNull
  public static MiddlewareLayoutBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.middleware_layout_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
