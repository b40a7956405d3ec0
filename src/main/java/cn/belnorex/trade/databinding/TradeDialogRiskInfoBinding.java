/*
 * Binds the risk-info dialog layout to typed fields under a ConstraintLayout root: a button, a
 * nested separator binding, a MarginRiskLevelView and six TextViews. inflate builds the tree from
 * LayoutIds.tradeDialogRiskInfo and hands its root to bind. bind checks each required child in
 * field order and stops at the first absent one, throwing an exception that carries its resource
 * name. The separator is an included layout, so bind wraps the found view in
 * MiddlewareSeparator20LineBinding rather than storing the view itself.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator20LineBinding;
import cn.belnorex.trade.widget.MarginRiskLevelView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TradeDialogRiskInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIKnow;

  /**
   * Holds the separator's own binding object rather than a View, built in bind from the child
   * found under ViewIds.icRiskInfoLine.
   */
  @NonNull
  public final MiddlewareSeparator20LineBinding icRiskInfoLine;

  @NonNull
  public final MarginRiskLevelView mrlvRiskLevel;

  @NonNull
  public final TextView tvAccountRiskLevelTitle;

  @NonNull
  public final TextView tvMarginPaymentName;

  @NonNull
  public final TextView tvMarginPaymentValue;

  @NonNull
  public final TextView tvMarginPercentName;

  @NonNull
  public final TextView tvMarginPercentValue;

  @NonNull
  public final TextView tvMarginRiskExplain;

  private TradeDialogRiskInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnIKnow,
      @NonNull MiddlewareSeparator20LineBinding icRiskInfoLine,
      @NonNull MarginRiskLevelView mrlvRiskLevel, @NonNull TextView tvAccountRiskLevelTitle,
      @NonNull TextView tvMarginPaymentName, @NonNull TextView tvMarginPaymentValue,
      @NonNull TextView tvMarginPercentName, @NonNull TextView tvMarginPercentValue,
      @NonNull TextView tvMarginRiskExplain) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.icRiskInfoLine = icRiskInfoLine;
    this.mrlvRiskLevel = mrlvRiskLevel;
    this.tvAccountRiskLevelTitle = tvAccountRiskLevelTitle;
    this.tvMarginPaymentName = tvMarginPaymentName;
    this.tvMarginPaymentValue = tvMarginPaymentValue;
    this.tvMarginPercentName = tvMarginPercentName;
    this.tvMarginPercentValue = tvMarginPercentValue;
    this.tvMarginRiskExplain = tvMarginRiskExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeDialogRiskInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    // A missing child breaks from this block; reaching the return at its end means all nine
    // required children were found.
    missingId: {
      id = ViewIds.btnIKnow;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = ViewIds.icRiskInfoLine;
      // Looked up as a plain View; the typed wrapper comes from the separator binding on the next
      // step.
      View icRiskInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (icRiskInfoLine == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly and bypasses the
      // missing-id message below, and the lookups after it never run.
      MiddlewareSeparator20LineBinding binding_icRiskInfoLine = MiddlewareSeparator20LineBinding.bind(icRiskInfoLine);

      id = ViewIds.mrlvRiskLevel;
      MarginRiskLevelView mrlvRiskLevel = ViewBindings.findChildViewById(rootView, id);
      if (mrlvRiskLevel == null) {
        break missingId;
      }

      id = ViewIds.tvAccountRiskLevelTitle;
      TextView tvAccountRiskLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRiskLevelTitle == null) {
        break missingId;
      }

      id = ViewIds.tvMarginPaymentName;
      TextView tvMarginPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPaymentName == null) {
        break missingId;
      }

      id = ViewIds.tvMarginPaymentValue;
      TextView tvMarginPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPaymentValue == null) {
        break missingId;
      }

      id = ViewIds.tvMarginPercentName;
      TextView tvMarginPercentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPercentName == null) {
        break missingId;
      }

      id = ViewIds.tvMarginPercentValue;
      TextView tvMarginPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPercentValue == null) {
        break missingId;
      }

      id = ViewIds.tvMarginRiskExplain;
      TextView tvMarginRiskExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRiskExplain == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw separator view, matching the field type.
      return new TradeDialogRiskInfoBinding((ConstraintLayout) rootView, btnIKnow,
          binding_icRiskInfoLine, mrlvRiskLevel, tvAccountRiskLevelTitle, tvMarginPaymentName,
          tvMarginPaymentValue, tvMarginPercentName, tvMarginPercentValue, tvMarginRiskExplain);
    }
    // For example, if tvMarginPercentName is absent, id still holds ViewIds.tvMarginPercentName,
    // and its resource name becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TradeDialogRiskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeDialogRiskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the dialog root itself; attaching, when
    // asked, is done by hand so bind still receives that root.
    View root = inflater.inflate(LayoutIds.tradeDialogRiskInfo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
