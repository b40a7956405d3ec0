package cn.belnorex.supery.databinding;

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

import cn.belnorex.ui.core.roundview.RoundLinearLayout;
import cn.belnorex.ui.core.roundview.RoundTextView;

import com.zenbedex.finance.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final ImageView ivCopyRight;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final RoundTextView tvTimeLeft;

  @NonNull
  public final RoundLinearLayout viewLearnMoreDetails;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which
   * guarantees every argument is non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdvertise,
      @NonNull ImageView ivCopyRight, @NonNull TextView tvCopyright,
      @NonNull RoundTextView tvTimeLeft, @NonNull RoundLinearLayout viewLearnMoreDetails) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.ivCopyRight = ivCopyRight;
    this.tvCopyright = tvCopyright;
    this.tvTimeLeft = tvTimeLeft;
    this.viewLearnMoreDetails = viewLearnMoreDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the root detached even when a parent is given; the parent is used
    // only to compute layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both tv_copyright and tv_time_left are absent, the break happens at
    // tv_copyright because it is checked first, and the message names that ID.
    missingId: {
      id = R.id.iv_advertise;
      ImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.iv_copy_right;
      ImageView ivCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRight == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      // The generic lookup infers its type from this assignment, so if the view with this ID is a
      // plain TextView rather than RoundTextView, a ClassCastException is raised here.
      RoundTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.view_learn_more_details;
      RoundLinearLayout viewLearnMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewLearnMoreDetails == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, ivAdvertise, ivCopyRight,
          tvCopyright, tvTimeLeft, viewLearnMoreDetails);
    }
    // Reached only through a break, at which point id is the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
