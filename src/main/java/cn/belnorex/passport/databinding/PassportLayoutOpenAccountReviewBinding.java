/*
 * Wraps an inflated open-account review layout and resolves its required child views once, so
 * callers reach them through typed fields instead of repeated lookups. Either inflate overload
 * inflates the layout resource and hands the root to bind. bind searches for each child id in a
 * fixed order and builds the binding only when all of them are found. The two included status
 * cards are bound through PassportLayoutOpenAccountReviewItemCardBinding, so a card missing one of
 * its own views also makes this bind fail. A root that is not a ConstraintLayout fails at the
 * final cast.
 */
package cn.belnorex.passport.databinding;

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

import app.resources3.IntResources;
import app.resources3.ViewIds;

public final class PassportLayoutOpenAccountReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PassportLayoutOpenAccountReviewItemCardBinding icOpeningAccountStatusCardOne;

  @NonNull
  public final PassportLayoutOpenAccountReviewItemCardBinding icOpeningAccountStatusCardTwo;

  @NonNull
  public final ImageView ivOpeningProgress;

  @NonNull
  public final TextView tvOpeningAccountReview;

  @NonNull
  public final TextView tvOpeningAccountReviewDesc;

  @NonNull
  public final TextView tvOpeningProgressOneStep;

  @NonNull
  public final TextView tvOpeningProgressThreeStep;

  @NonNull
  public final TextView tvOpeningProgressTwoStep;

  /**
   * Private so that instances are built only by bind after every view has been found, which keeps
   * all fields non-null.
   */
  private PassportLayoutOpenAccountReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PassportLayoutOpenAccountReviewItemCardBinding icOpeningAccountStatusCardOne,
      @NonNull PassportLayoutOpenAccountReviewItemCardBinding icOpeningAccountStatusCardTwo,
      @NonNull ImageView ivOpeningProgress, @NonNull TextView tvOpeningAccountReview,
      @NonNull TextView tvOpeningAccountReviewDesc, @NonNull TextView tvOpeningProgressOneStep,
      @NonNull TextView tvOpeningProgressThreeStep, @NonNull TextView tvOpeningProgressTwoStep) {
    this.rootView = rootView;
    this.icOpeningAccountStatusCardOne = icOpeningAccountStatusCardOne;
    this.icOpeningAccountStatusCardTwo = icOpeningAccountStatusCardTwo;
    this.ivOpeningProgress = ivOpeningProgress;
    this.tvOpeningAccountReview = tvOpeningAccountReview;
    this.tvOpeningAccountReviewDesc = tvOpeningAccountReviewDesc;
    this.tvOpeningProgressOneStep = tvOpeningProgressOneStep;
    this.tvOpeningProgressThreeStep = tvOpeningProgressThreeStep;
    this.tvOpeningProgressTwoStep = tvOpeningProgressTwoStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportLayoutOpenAccountReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportLayoutOpenAccountReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested: the parent only supplies layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(IntResources.passport_layout_open_account_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportLayoutOpenAccountReviewBinding bind(@NonNull View rootView) {
    // Holds the id being searched; when a lookup fails, the break leaves it at the missing view's
    // id for the error message below.
    int id;
    // Any break skips the constructor call and falls through to the exception, so the first
    // missing view in this lookup order is the one reported.
    missingId: {
      id = ViewIds.ic_opening_account_status_card_one;
      View icOpeningAccountStatusCardOne = ViewBindings.findChildViewById(rootView, id);
      if (icOpeningAccountStatusCardOne == null) {
        break missingId;
      }
      // Binding the card here means a card lacking any of its five children throws from the nested
      // bind before the remaining views here are searched.
      PassportLayoutOpenAccountReviewItemCardBinding binding_icOpeningAccountStatusCardOne = PassportLayoutOpenAccountReviewItemCardBinding.bind(icOpeningAccountStatusCardOne);

      id = ViewIds.ic_opening_account_status_card_two;
      View icOpeningAccountStatusCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (icOpeningAccountStatusCardTwo == null) {
        break missingId;
      }
      PassportLayoutOpenAccountReviewItemCardBinding binding_icOpeningAccountStatusCardTwo = PassportLayoutOpenAccountReviewItemCardBinding.bind(icOpeningAccountStatusCardTwo);

      id = ViewIds.iv_opening_progress;
      ImageView ivOpeningProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivOpeningProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_account_review;
      TextView tvOpeningAccountReview = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountReview == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_account_review_desc;
      TextView tvOpeningAccountReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountReviewDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_progress_one_step;
      TextView tvOpeningProgressOneStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningProgressOneStep == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_progress_three_step;
      TextView tvOpeningProgressThreeStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningProgressThreeStep == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_progress_two_step;
      TextView tvOpeningProgressTwoStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningProgressTwoStep == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new PassportLayoutOpenAccountReviewBinding((ConstraintLayout) rootView,
          binding_icOpeningAccountStatusCardOne, binding_icOpeningAccountStatusCardTwo,
          ivOpeningProgress, tvOpeningAccountReview, tvOpeningAccountReviewDesc,
          tvOpeningProgressOneStep, tvOpeningProgressThreeStep, tvOpeningProgressTwoStep);
    }
    // Turns the numeric id back into its package:type/entry resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
