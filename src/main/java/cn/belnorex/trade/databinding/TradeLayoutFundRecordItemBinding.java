/*
 * Binds one fund record row under a ConstraintLayout root. The row has a title, a RoundTextView
 * label from the UI core roundview package, a status and time text view, a TwoTextAutoRowView and
 * a divider view. Both inflate overloads lead into bind. bind resolves the five children in a
 * fixed order and either returns a filled holder or throws a NullPointerException naming the first
 * id it could not find. The header info binding in this package looks up
 * amountAndQuantityTwoTextAutoRowView and tvFundTitle with the same ViewIds constants.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.TwoTextAutoRowView;
import cn.belnorex.ui.core.roundview.RoundTextView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class TradeLayoutFundRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwoTextAutoRowView amountAndQuantityTwoTextAutoRowView;

  @NonNull
  public final TextView tvFundTitle;

  @NonNull
  public final RoundTextView tvRecordTypeLabel;

  @NonNull
  public final TextView tvStatusAndTime;

  /**
   * The divider is a plain View, so callers can change its visibility with setVisibility without a
   * cast.
   */
  @NonNull
  public final View vDividerLine;

  private TradeLayoutFundRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoTextAutoRowView amountAndQuantityTwoTextAutoRowView,
      @NonNull TextView tvFundTitle, @NonNull RoundTextView tvRecordTypeLabel,
      @NonNull TextView tvStatusAndTime, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.amountAndQuantityTwoTextAutoRowView = amountAndQuantityTwoTextAutoRowView;
    this.tvFundTitle = tvFundTitle;
    this.tvRecordTypeLabel = tvRecordTypeLabel;
    this.tvStatusAndTime = tvStatusAndTime;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeLayoutFundRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLayoutFundRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. The view is added to it on the
    // next line only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.trade_layout_fund_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLayoutFundRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The header binding shares these id constants, but findChildViewById searches only this
      // root's descendants, so the two layouts do not interfere.
      id = ViewIds.amountAndQuantityTwoTextAutoRowView;
      TwoTextAutoRowView amountAndQuantityTwoTextAutoRowView = ViewBindings.findChildViewById(rootView, id);
      if (amountAndQuantityTwoTextAutoRowView == null) {
        break missingId;
      }

      id = ViewIds.tvFundTitle;
      TextView tvFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFundTitle == null) {
        break missingId;
      }

      id = ViewIds.tvRecordTypeLabel;
      // The generic return of findChildViewById is assigned to a RoundTextView, so a view with
      // this id of another type fails with ClassCastException here instead of reaching the null
      // check.
      RoundTextView tvRecordTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTypeLabel == null) {
        break missingId;
      }

      id = ViewIds.tvStatusAndTime;
      TextView tvStatusAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAndTime == null) {
        break missingId;
      }

      id = ViewIds.vDividerLine;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      // All five children were found. The root cast still throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new TradeLayoutFundRecordItemBinding((ConstraintLayout) rootView,
          amountAndQuantityTwoTextAutoRowView, tvFundTitle, tvRecordTypeLabel, tvStatusAndTime,
          vDividerLine);
    }
    // id holds the constant from the step that broke out. For example, if only vDividerLine is
    // missing, the message ends with the resource name for ViewIds.vDividerLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
