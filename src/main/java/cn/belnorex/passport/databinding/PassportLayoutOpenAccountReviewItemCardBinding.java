/*
 * Binds the review item card layout, whose root is a RoundConstraintLayout, to typed fields for
 * its action button and four text views. inflate creates the view and delegates to bind. bind
 * looks up the five children in a fixed order and throws on the first one that is absent.
 * PassportLayoutOpenAccountReviewBinding calls bind on each included card, so this class also
 * validates the cards nested in that screen.
 */
package cn.belnorex.passport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IntResources;
import app.resources3.ViewIds;

import cn.belnorex.ui.core.roundview.RoundConstraintLayout;

public final class PassportLayoutOpenAccountReviewItemCardBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final Button tvOpeningAccountOperate;

  @NonNull
  public final TextView tvOpeningAccountOtherOperate;

  @NonNull
  public final TextView tvOpeningAccountStatusDesc;

  @NonNull
  public final TextView tvOpeningAccountStatusName;

  @NonNull
  public final TextView tvOpeningAccountStatusTitle;

  /**
   * Only bind calls this, after it has confirmed that every child exists.
   */
  private PassportLayoutOpenAccountReviewItemCardBinding(
      @NonNull RoundConstraintLayout rootView, @NonNull Button tvOpeningAccountOperate,
      @NonNull TextView tvOpeningAccountOtherOperate,
      @NonNull TextView tvOpeningAccountStatusDesc, @NonNull TextView tvOpeningAccountStatusName,
      @NonNull TextView tvOpeningAccountStatusTitle) {
    this.rootView = rootView;
    this.tvOpeningAccountOperate = tvOpeningAccountOperate;
    this.tvOpeningAccountOtherOperate = tvOpeningAccountOtherOperate;
    this.tvOpeningAccountStatusDesc = tvOpeningAccountStatusDesc;
    this.tvOpeningAccountStatusName = tvOpeningAccountStatusName;
    this.tvOpeningAccountStatusTitle = tvOpeningAccountStatusTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportLayoutOpenAccountReviewItemCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates standalone; with no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportLayoutOpenAccountReviewItemCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching happens through addView below
    // when requested.
    View root = inflater.inflate(IntResources.passport_layout_open_account_review_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportLayoutOpenAccountReviewItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the error names the
    // first missing child in this order.
    missingId: {
      id = ViewIds.tv_opening_account_operate;
      Button tvOpeningAccountOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountOperate == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_account_other_operate;
      TextView tvOpeningAccountOtherOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountOtherOperate == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_account_status_desc;
      TextView tvOpeningAccountStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountStatusDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_account_status_name;
      TextView tvOpeningAccountStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountStatusName == null) {
        break missingId;
      }

      id = ViewIds.tv_opening_account_status_title;
      TextView tvOpeningAccountStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningAccountStatusTitle == null) {
        break missingId;
      }

      // All five children were found; the root must be a RoundConstraintLayout or this cast
      // throws.
      return new PassportLayoutOpenAccountReviewItemCardBinding((RoundConstraintLayout) rootView,
          tvOpeningAccountOperate, tvOpeningAccountOtherOperate, tvOpeningAccountStatusDesc,
          tvOpeningAccountStatusName, tvOpeningAccountStatusTitle);
    }
    // Resolves the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
