/*
 * Binds a small ConstraintLayout-rooted layout with an ad image and a close image. inflate builds
 * the tree, optionally adds it to the given parent, and hands the root to bind. bind requires both
 * images and otherwise throws, naming the first missing ID.
 */
package cn.belnorex.supery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbedex.finance.app.R;

public final class AppLayoutAdPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both images are final and assigned once, so a binding always refers to the views of the tree
   * it was built from.
   */
  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  private AppLayoutAdPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutAdPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutAdPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: attaching here as well as via addView below would add the root
    // twice.
    View root = inflater.inflate(R.layout.app_layout_ad_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutAdPopBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the first failure, iv_ad before
    // iv_close.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Building the binding only after every check passes means a returned binding never has a
      // null field.
      return new AppLayoutAdPopBinding((ConstraintLayout) rootView, ivAd, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
