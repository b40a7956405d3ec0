/*
 * Binds a row layout under a RelativeLayout root that holds twelve required children, including
 * two ConstraintLayout helpers (a Barrier and a Guideline), two RoundImageViews, a SwitchButton
 * and several text views. Both inflate overloads end in bind, which can also be given an existing
 * root. bind looks up every child by id in a fixed order and builds the instance only when all
 * twelve are found. Otherwise it throws a NullPointerException naming the first child it could not
 * find.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.resources.ResourceIds;

import cn.belnorex.ui.core.SwitchButton;
import cn.belnorex.ui.core.circularview.RoundImageView;

public final class MiddlewareLayoutItemIconTextForwardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Barrier and Guideline are non-drawing ConstraintLayout helpers, but they must still exist
   * under the root because bind requires them like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideLine;

  /**
   * This field is typed as ConstraintLayout, so bind's lookup succeeds only when the view with
   * this id is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ivConstraint;

  @NonNull
  public final ImageView ivForward;

  /**
   * ivHint and ivIcon share the RoundImageView type but come from separate ids, so each must be
   * present on its own.
   */
  @NonNull
  public final RoundImageView ivHint;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * tvTitle and tvTitle2 are both AppCompatTextView and are looked up separately, tvTitle first.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final View vDividerLine;

  private MiddlewareLayoutItemIconTextForwardBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrier, @NonNull Guideline guideLine, @NonNull ConstraintLayout ivConstraint,
      @NonNull ImageView ivForward, @NonNull RoundImageView ivHint, @NonNull RoundImageView ivIcon,
      @NonNull SwitchButton switchBtn, @NonNull TextView tvHint, @NonNull TextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitle2,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideLine = guideLine;
    this.ivConstraint = ivConstraint;
    this.ivForward = ivForward;
    this.ivHint = ivHint;
    this.ivIcon = ivIcon;
    this.switchBtn = switchBtn;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddlewareLayoutItemIconTextForwardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddlewareLayoutItemIconTextForwardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of this layout's root when attachToRoot is true.
    // Passing false keeps the RelativeLayout root for bind, and the parent is attached to
    // explicitly afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.middlewareLayoutItemIconTextForward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddlewareLayoutItemIconTextForwardBinding bind(@NonNull View rootView) {
    // The id of the first required child that is missing is reported in the exception.
    int id;
    // Every step sets id before its lookup, so a break exits carrying the id that failed. For
    // example, if the first six children are found but switchBtn is missing, id holds
    // ResourceIds.switchBtn and the last five lookups never run.
    missingId: {
      id = ResourceIds.barrier;
      // findChildViewById searches below the root's children, so the root's own id never satisfies
      // any of these lookups.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = ResourceIds.ivConstraint;
      ConstraintLayout ivConstraint = ViewBindings.findChildViewById(rootView, id);
      if (ivConstraint == null) {
        break missingId;
      }

      id = ResourceIds.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = ResourceIds.ivHint;
      RoundImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.switchBtn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = ResourceIds.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ResourceIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ResourceIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException even after all twelve children were found.
      return new MiddlewareLayoutItemIconTextForwardBinding((RelativeLayout) rootView, barrier,
          guideLine, ivConstraint, ivForward, ivHint, ivIcon, switchBtn, tvHint, tvSubtitle, tvTitle,
          tvTitle2, vDividerLine);
    }
    // This line is reached only through a break. getResourceName converts the remembered id into
    // its full resource name and throws Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
