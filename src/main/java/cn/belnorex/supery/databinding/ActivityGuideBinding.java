/*
 * Binds the guide screen's layout to typed fields, so callers get its pager, dot indicator row and
 * text view without repeated lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up each required child by ID in a fixed order and either returns a fully
 * filled binding or throws naming the first ID it could not find.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenbedex.finance.app.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDotIndicator;

  @NonNull
  public final TextView tvInvestNow;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDotIndicator, @NonNull TextView tvInvestNow,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.llDotIndicator = llDotIndicator;
    this.tvInvestNow = tvInvestNow;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so a given parent only supplies layout params; the attach
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID of the first
    // missing view.
    missingId: {
      id = R.id.ll_dot_indicator;
      LinearLayout llDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llDotIndicator == null) {
        break missingId;
      }

      id = R.id.tv_invest_now;
      TextView tvInvestNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestNow == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) rootView, llDotIndicator, tvInvestNow,
          vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
