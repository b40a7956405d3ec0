/*
 * Wraps the gesture header layout: a ConstraintLayout root with a Guideline and two TextViews
 * found by id. inflate builds the tree and passes it to bind. bind runs the three lookups in
 * order, breaks at the first missing one and throws with that view's resource name. The root is
 * cast last, when the binding is built.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutGestureHeaderContentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Guideline glMark;

  @NonNull public final TextView tvErrorTip;

  @NonNull public final TextView tvTextContent;

  private MineLayoutGestureHeaderContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glMark, @NonNull TextView tvErrorTip, @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.glMark = glMark;
    this.tvErrorTip = tvErrorTip;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutGestureHeaderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutGestureHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching inside the inflater, so the parent contributes layout params only. addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.mine_layout_gesture_header_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutGestureHeaderContentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. The code after the block reports it.
    missingId: {
      id = ViewIds.gl_mark;
      // A Guideline is looked up like any other child. If gl_mark is set on a view of another
      // type, the cast throws ClassCastException instead of the missing-view error.
      Guideline glMark = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glMark == null) {
        break missingId;
      }

      id = ViewIds.tv_error_tip;
      TextView tvErrorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // This id constant is also used by the footer binding, but each bind searches only under the
      // root it is given.
      id = ViewIds.tv_text_content;
      TextView tvTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all three lookups pass, so a wrong root type is
      // reported only once every child exists.
      return new MineLayoutGestureHeaderContentBinding((ConstraintLayout) rootView, glMark,
          tvErrorTip, tvTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
