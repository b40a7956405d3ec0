/*
 * Wraps the gesture footer layout: a ConstraintLayout root with one TextView found by id. inflate
 * builds the tree and calls bind. bind looks up the single child, throws with its resource name if
 * the child is absent, and otherwise casts the root and stores both.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutGestureFooterTextContentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView tvTextContent;

  private MineLayoutGestureFooterTextContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutGestureFooterTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutGestureFooterTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent is used for layout params only. A true
    // attachToParent relies on addView below and therefore on a non-null parent.
    View root = inflater.inflate(LayoutIds.mine_layout_gesture_footer_text_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutGestureFooterTextContentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a missing view always reports tv_text_content, in the form
    // package:id/tv_text_content.
    missingId: {
      id = ViewIds.tv_text_content;
      TextView tvTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a ConstraintLayout
      // passes the id check and then throws ClassCastException here.
      return new MineLayoutGestureFooterTextContentBinding((ConstraintLayout) rootView,
          tvTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
