/*
 * Gives typed access to the layout_market_operate_tips view tree, a ConstraintLayout root holding
 * one LottieAnimationView exposed as lottieView. Both inflate overloads produce the root view and
 * hand it to bind. bind looks up the animation view by id and fails fast with a
 * NullPointerException naming that id when it is absent, so a returned binding always has a
 * non-null lottieView.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbedex.finance.app.R;

public final class LayoutMarketOperateTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  private LayoutMarketOperateTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketOperateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketOperateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose so that bind receives the layout's own root; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_market_operate_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketOperateTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type raises ClassCastException.
      return new LayoutMarketOperateTipsBinding((ConstraintLayout) rootView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
