/*
 * Binds a layout whose LinearLayout root holds a KlineMainView and an XCsysView together with a
 * ConstraintLayout, an ImageView and two TextViews. inflate always delegates to bind. bind
 * resolves the six children by id in declaration order and only then builds the binding, so
 * callers get either every view or an exception. The same ids for constraintLayout3,
 * klineTechDeleteView, subTechTitle, subTechValue and xcsysView are also looked up by other
 * bindings in this package.
 */
package cn.belnorex.quote.databinding;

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

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

import com.jalravex.chart.view.KlineMainView;
import com.jalravex.chart.view.XCsysView;

public final class QuoteKlineMainGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ResourceIdsTwo id with the field of the same name in QuoteKlineTechSubGroupBinding.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final KlineMainView klineMain;

  @NonNull
  public final ImageView klineTechDeleteView;

  @NonNull
  public final TextView subTechTitle;

  @NonNull
  public final TextView subTechValue;

  @NonNull
  public final XCsysView xcsysView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private QuoteKlineMainGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull KlineMainView klineMain,
      @NonNull ImageView klineTechDeleteView, @NonNull TextView subTechTitle,
      @NonNull TextView subTechValue, @NonNull XCsysView xcsysView) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.klineMain = klineMain;
    this.klineTechDeleteView = klineTechDeleteView;
    this.subTechTitle = subTechTitle;
    this.subTechValue = subTechValue;
    this.xcsysView = xcsysView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static QuoteKlineMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteKlineMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added below, so parent
    // must not be null in that case.
    View root = inflater.inflate(LayoutIds.quoteKlineMainGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteKlineMainGroupBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that a break leaves the first missing id in place. Example: if
    // constraintLayout3, klineMain and klineTechDeleteView resolve but subTechTitle is null, the
    // message names ResourceIdsTwo.subTechTitle, and subTechValue and xcsysView are skipped.
    int id;
    missingId: {
      id = ResourceIdsTwo.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = ResourceIdsTwo.klineMain;
      // The result is cast to KlineMainView on assignment; a different view class under this id
      // throws ClassCastException, not the missing-view error.
      KlineMainView klineMain = ViewBindings.findChildViewById(rootView, id);
      if (klineMain == null) {
        break missingId;
      }

      id = ResourceIdsTwo.klineTechDeleteView;
      ImageView klineTechDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (klineTechDeleteView == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechTitle;
      TextView subTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTechTitle == null) {
        break missingId;
      }

      id = ResourceIdsTwo.subTechValue;
      TextView subTechValue = ViewBindings.findChildViewById(rootView, id);
      if (subTechValue == null) {
        break missingId;
      }

      id = ResourceIdsTwo.xcsysView;
      // Checked last, so a missing xcsysView is reported only when the five earlier views all
      // exist.
      XCsysView xcsysView = ViewBindings.findChildViewById(rootView, id);
      if (xcsysView == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout root.
      return new QuoteKlineMainGroupBinding((LinearLayout) rootView, constraintLayout3, klineMain,
          klineTechDeleteView, subTechTitle, subTechValue, xcsysView);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
