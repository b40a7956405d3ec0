/*
 * View binding for the comm_ratio_view layout, whose root is a LinearLayout holding five required
 * child views. inflate builds the layout without attaching it, adds it to parent when asked, and
 * passes it to bind. bind finds each child by id in a fixed order. It either returns the filled
 * binding or throws an exception naming the first missing view.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class CommRatioViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivInterval;

  @NonNull
  public final View ivInterval2;

  @NonNull
  public final View leftView;

  @NonNull
  public final View middleView;

  @NonNull
  public final View rightView;

  private CommRatioViewBinding(@NonNull LinearLayout rootView, @NonNull View ivInterval,
      @NonNull View ivInterval2, @NonNull View leftView, @NonNull View middleView,
      @NonNull View rightView) {
    this.rootView = rootView;
    this.ivInterval = ivInterval;
    this.ivInterval2 = ivInterval2;
    this.leftView = leftView;
    this.middleView = middleView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommRatioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommRatioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind needs. If attachToParent is true and parent is null, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds2.comm_ratio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommRatioViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the failing lookup's id in id for the error message below.
    missingId: {
      id = ViewIds.iv_interval;
      View ivInterval = ViewBindings.findChildViewById(rootView, id);
      if (ivInterval == null) {
        break missingId;
      }

      id = ViewIds.iv_interval2;
      View ivInterval2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInterval2 == null) {
        break missingId;
      }

      id = ViewIds.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = ViewIds.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = ViewIds.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CommRatioViewBinding((LinearLayout) rootView, ivInterval, ivInterval2, leftView,
          middleView, rightView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
