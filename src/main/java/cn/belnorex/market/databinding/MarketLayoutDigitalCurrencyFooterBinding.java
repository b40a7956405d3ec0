/*
 * Exposes the views of the layout LayoutIds2.layoutDigitalCurrencyFooter: a LinearLayout root
 * holding a CheckBox cbFoldArrow, a LinearLayout llRiskStatement and two TextViews. Both inflate
 * overloads funnel into bind, which is also the entry point for a root created elsewhere. bind
 * finds the four children by id in declaration order and builds the binding only when all of them
 * exist; the first absent one aborts with its resource name. The binding keeps no state beyond
 * these final references.
 */
package cn.belnorex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds2;
import app.res2.ViewIds;

public final class MarketLayoutDigitalCurrencyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind is cast to CheckBox on assignment, so a view of another type under
   * this id throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbFoldArrow;

  @NonNull
  public final LinearLayout llRiskStatement;

  @NonNull
  public final TextView tvRiskStatementDetail;

  @NonNull
  public final TextView tvTitle;

  private MarketLayoutDigitalCurrencyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFoldArrow, @NonNull LinearLayout llRiskStatement,
      @NonNull TextView tvRiskStatementDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFoldArrow = cbFoldArrow;
    this.llRiskStatement = llRiskStatement;
    this.tvRiskStatementDetail = tvRiskStatementDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketLayoutDigitalCurrencyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView does the attaching, and it throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(LayoutIds2.layoutDigitalCurrencyFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if cbFoldArrow and llRiskStatement are found but tvRiskStatementDetail is not, id
   * is ViewIds.tvRiskStatementDetail when the block ends, and tvTitle is never searched.
   */
  @NonNull
  public static MarketLayoutDigitalCurrencyFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.cbFoldArrow;
      CheckBox cbFoldArrow = ViewBindings.findChildViewById(rootView, id);
      if (cbFoldArrow == null) {
        break missingId;
      }

      id = ViewIds.llRiskStatement;
      LinearLayout llRiskStatement = ViewBindings.findChildViewById(rootView, id);
      if (llRiskStatement == null) {
        break missingId;
      }

      id = ViewIds.tvRiskStatementDetail;
      TextView tvRiskStatementDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskStatementDetail == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketLayoutDigitalCurrencyFooterBinding((LinearLayout) rootView, cbFoldArrow,
          llRiskStatement, tvRiskStatementDetail, tvTitle);
    }
    // getResourceName maps the numeric id back to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
