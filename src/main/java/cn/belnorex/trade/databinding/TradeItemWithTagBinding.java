/*
 * Holds typed references to a tagged fund row from the trade_item_with_tag layout. These are the
 * name, asset class, risk and one-year return texts, a SingleLineTagLayout, a Space, a vertical
 * divider, two guidelines, and an included separator wrapped in its own binding. The inflate
 * overloads build the ConstraintLayout root and pass it to bind. bind resolves eleven child ids in
 * alphabetical order, stops at the first one not found and throws naming it, and otherwise builds
 * the binding through the private constructor.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.SingleLineTagLayout;

import cn.belnorex.supery.R;

public final class TradeItemWithTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this is typed as SingleLineTagLayout, the view under fundTagLayout must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SingleLineTagLayout fundTagLayout;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final MiddlewareSeparator10LineBinding separatorLine;

  @NonNull
  public final Space spaceBelowName;

  @NonNull
  public final TextView tvAssetClass;

  @NonNull
  public final TextView tvName;

  /**
   * Unlike the other text fields, this is declared as AppCompatTextView, so the element under
   * tvOneYearReturn must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvOneYearReturn;

  @NonNull
  public final TextView tvOneYearReturnHint;

  @NonNull
  public final TextView tvRisk;

  /**
   * This is kept as a plain View, so any view class satisfies the lookup for vVerticalDivider.
   */
  @NonNull
  public final View vVerticalDivider;

  private TradeItemWithTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleLineTagLayout fundTagLayout, @NonNull Guideline guideBottom,
      @NonNull Guideline guideRight, @NonNull MiddlewareSeparator10LineBinding separatorLine,
      @NonNull Space spaceBelowName, @NonNull TextView tvAssetClass, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvOneYearReturn, @NonNull TextView tvOneYearReturnHint,
      @NonNull TextView tvRisk, @NonNull View vVerticalDivider) {
    this.rootView = rootView;
    this.fundTagLayout = fundTagLayout;
    this.guideBottom = guideBottom;
    this.guideRight = guideRight;
    this.separatorLine = separatorLine;
    this.spaceBelowName = spaceBelowName;
    this.tvAssetClass = tvAssetClass;
    this.tvName = tvName;
    this.tvOneYearReturn = tvOneYearReturn;
    this.tvOneYearReturnHint = tvOneYearReturnHint;
    this.tvRisk = tvRisk;
    this.vVerticalDivider = vVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeItemWithTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeItemWithTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means parent only shapes the layout params. When attachToParent
    // is true, the following addView attaches the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.trade_item_with_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeItemWithTagBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched, which lets the code after the
    // labeled block report the failing view.
    int id;
    missingId: {
      id = R.id.fundTagLayout;
      SingleLineTagLayout fundTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundTagLayout == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.separatorLine;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }
      // The included root is passed to MiddlewareSeparator10LineBinding.bind, and only that nested
      // binding is kept; the raw View is not stored.
      MiddlewareSeparator10LineBinding binding_separatorLine = MiddlewareSeparator10LineBinding.bind(separatorLine);

      id = R.id.spaceBelowName;
      Space spaceBelowName = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowName == null) {
        break missingId;
      }

      id = R.id.tvAssetClass;
      TextView tvAssetClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetClass == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOneYearReturn;
      AppCompatTextView tvOneYearReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturn == null) {
        break missingId;
      }

      id = R.id.tvOneYearReturnHint;
      TextView tvOneYearReturnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearReturnHint == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.vVerticalDivider;
      View vVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDivider == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups returned non-null, and rootView must itself
      // be a ConstraintLayout for the cast.
      return new TradeItemWithTagBinding((ConstraintLayout) rootView, fundTagLayout, guideBottom,
          guideRight, binding_separatorLine, spaceBelowName, tvAssetClass, tvName, tvOneYearReturn,
          tvOneYearReturnHint, tvRisk, vVerticalDivider);
    }
    // Worked case: with spaceBelowName removed from the layout, the lookups succeed through
    // separatorLine, and id is R.id.spaceBelowName when the break occurs. The exception names that
    // id, and the views after it in order are never checked in that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
