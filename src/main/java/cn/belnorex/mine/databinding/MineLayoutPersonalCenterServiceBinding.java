/*
 * Binds the personal-centre service section, exposing two dividers, an arrow icon, three
 * LinearLayout rows and two count TextViews as final fields. bind looks up all eight children in a
 * fixed order and constructs the binding only after every one is found, so the fields are non-null
 * for the life of the instance. Both inflate overloads end in bind, and getRoot returns the
 * ConstraintLayout that was passed in.
 */
package cn.belnorex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MineLayoutPersonalCenterServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under the divider ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llMoreService;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llSaved;

  @NonNull
  public final TextView tvRewardsCount;

  @NonNull
  public final TextView tvSavedCount;

  private MineLayoutPersonalCenterServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llMoreService, @NonNull LinearLayout llRewards,
      @NonNull LinearLayout llSaved, @NonNull TextView tvRewardsCount,
      @NonNull TextView tvSavedCount) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivArrow = ivArrow;
    this.llMoreService = llMoreService;
    this.llRewards = llRewards;
    this.llSaved = llSaved;
    this.tvRewardsCount = tvRewardsCount;
    this.tvSavedCount = tvSavedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutPersonalCenterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutPersonalCenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. With false it returns the inflated
    // root, which is what bind casts, and addView attaches it afterwards when requested. A null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(LayoutIds.mine_layout_personal_center_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutPersonalCenterServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, so when several children are absent only the first is
    // reported. For example, if iv_arrow and ll_saved are both missing, id still equals iv_arrow
    // when the break happens, and that name appears in the message.
    missingId: {
      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.ll_more_service;
      LinearLayout llMoreService = ViewBindings.findChildViewById(rootView, id);
      if (llMoreService == null) {
        break missingId;
      }

      id = ViewIds.ll_rewards;
      LinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = ViewIds.ll_saved;
      LinearLayout llSaved = ViewBindings.findChildViewById(rootView, id);
      if (llSaved == null) {
        break missingId;
      }

      id = ViewIds.tv_rewards_count;
      TextView tvRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCount == null) {
        break missingId;
      }

      id = ViewIds.tv_saved_count;
      TextView tvSavedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A different root type throws ClassCastException
      // even after all eight children were found.
      return new MineLayoutPersonalCenterServiceBinding((ConstraintLayout) rootView, divider1,
          divider2, ivArrow, llMoreService, llRewards, llSaved, tvRewardsCount, tvSavedCount);
    }
    // Reached only through a break, so id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
