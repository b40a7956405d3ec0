/*
 * Holds the views of a dialog built on a ConstraintLayout: a close icon, a LinearLayout used as a
 * dot indicator and a ViewPager. bind resolves the three children by id in the order close icon,
 * indicator, pager and throws on the first one missing. The inflate overloads pass their view to
 * bind, so a binding from either path has all three views non-null.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import resources.LayoutIds;
import app.resources.ResourceIds;

public final class MiddlewareDialogMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDotIndicator;

  @NonNull
  public final ViewPager vpMask;

  private MiddlewareDialogMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDotIndicator,
      @NonNull ViewPager vpMask) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDotIndicator = llDotIndicator;
    this.vpMask = vpMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareDialogMaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, the message below names the
      // view that was not found. For example, with the pager absent, id is vp_mask when the block
      // exits.
      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ll_dot_indicator;
      LinearLayout llDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llDotIndicator == null) {
        break missingId;
      }

      id = ResourceIds.vp_mask;
      ViewPager vpMask = ViewBindings.findChildViewById(rootView, id);
      if (vpMask == null) {
        break missingId;
      }

      return new MiddlewareDialogMaskBinding((ConstraintLayout) rootView, ivClose, llDotIndicator,
          vpMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MiddlewareDialogMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareDialogMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent supply layout
    // params, while bind still receives the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.middleware_dialog_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
