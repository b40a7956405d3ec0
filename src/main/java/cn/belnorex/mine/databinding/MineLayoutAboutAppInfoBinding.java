/*
 * Binds the about-app info layout: a ConstraintLayout root with two images, a RecyclerView and
 * three text views. inflate creates the tree from LayoutIds.layoutAboutAppInfo and forwards the
 * root to bind. bind checks the six children in order before the private constructor stores them.
 * Callers use the public fields and getRoot; the binding does no setup of the views, such as
 * giving the RecyclerView an adapter or layout manager.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutAboutAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppBuildNum;

  @NonNull
  public final TextView tvAppContent;

  @NonNull
  public final TextView tvAppContentTips;

  private MineLayoutAboutAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppName, @NonNull ImageView ivLogo,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAppBuildNum,
      @NonNull TextView tvAppContent, @NonNull TextView tvAppContentTips) {
    this.rootView = rootView;
    this.ivAppName = ivAppName;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.tvAppBuildNum = tvAppBuildNum;
    this.tvAppContent = tvAppContent;
    this.tvAppContentTips = tvAppContentTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutAboutAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutAboutAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutAboutAppInfo, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutAboutAppInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ViewIds.ivAppName;
      ImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The generic lookup result is cast to RecyclerView on assignment. A view of another type
      // under this id therefore throws ClassCastException rather than taking the break.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tvAppBuildNum;
      TextView tvAppBuildNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBuildNum == null) {
        break missingId;
      }

      id = ViewIds.tvAppContent;
      TextView tvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContent == null) {
        break missingId;
      }

      id = ViewIds.tvAppContentTips;
      TextView tvAppContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContentTips == null) {
        break missingId;
      }

      // Only reached once all six fields are non-null; the root cast requires a ConstraintLayout.
      return new MineLayoutAboutAppInfoBinding((ConstraintLayout) rootView, ivAppName, ivLogo,
          recyclerView, tvAppBuildNum, tvAppContent, tvAppContentTips);
    }
    // If a root lacks both ivLogo and tvAppContent, ivLogo is reported, since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
