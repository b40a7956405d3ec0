/*
 * Binds a comprehensive rating section with two custom rating layouts, a RadioGroup holding two
 * RadioButtons, a title and a divider. Unlike the other bindings, this one only inflates into a
 * non-null parent. The layout's views are attached to the parent, and the parent itself is then
 * passed to bind and becomes the binding's root. bind finds all seven children by ID and throws
 * with the first missing ID's name if any lookup fails.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.information.analysis.HistoryRatingLayout;
import cn.belnorex.stock.information.analysis.LastThirtyDaysLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutReportComprehensiveRatingBinding implements ViewBinding {
  /**
   * The root is typed as plain View because it is whatever parent the caller inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HistoryRatingLayout historyRatingLayout;

  @NonNull
  public final LastThirtyDaysLayout lastThirtyDaysLayout;

  @NonNull
  public final RadioButton rbLast30Days;

  @NonNull
  public final RadioButton rbMonthlyTrend;

  @NonNull
  public final RadioGroup rgConstituentTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vReportRateDivider;

  private StockLayoutReportComprehensiveRatingBinding(@NonNull View rootView,
      @NonNull HistoryRatingLayout historyRatingLayout,
      @NonNull LastThirtyDaysLayout lastThirtyDaysLayout, @NonNull RadioButton rbLast30Days,
      @NonNull RadioButton rbMonthlyTrend, @NonNull RadioGroup rgConstituentTab,
      @NonNull TextView tvTitle, @NonNull View vReportRateDivider) {
    this.rootView = rootView;
    this.historyRatingLayout = historyRatingLayout;
    this.lastThirtyDaysLayout = lastThirtyDaysLayout;
    this.rbLast30Days = rbLast30Days;
    this.rbMonthlyTrend = rbMonthlyTrend;
    this.rgConstituentTab = rgConstituentTab;
    this.tvTitle = tvTitle;
    this.vReportRateDivider = vReportRateDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StockLayoutReportComprehensiveRatingBinding bind(@NonNull View rootView) {
    // The seven lookups run in order, and id keeps the ID of the one that failed. For example, if
    // rgConstituentTab is missing, four lookups pass, id stays at ViewIds.rgConstituentTabId, and
    // that name appears in the exception.
    int id;
    missingId: {
      id = ViewIds.historyRatingLayoutId;
      // The two custom layout types come from the result variables. A view with the ID but another
      // type fails with a ClassCastException.
      HistoryRatingLayout historyRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingLayout == null) {
        break missingId;
      }

      id = ViewIds.lastThirtyDaysLayoutId;
      LastThirtyDaysLayout lastThirtyDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDaysLayout == null) {
        break missingId;
      }

      id = ViewIds.rbLast30DaysId;
      RadioButton rbLast30Days = ViewBindings.findChildViewById(rootView, id);
      if (rbLast30Days == null) {
        break missingId;
      }

      id = ViewIds.rbMonthlyTrendId;
      RadioButton rbMonthlyTrend = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthlyTrend == null) {
        break missingId;
      }

      id = ViewIds.rgConstituentTabId;
      RadioGroup rgConstituentTab = ViewBindings.findChildViewById(rootView, id);
      if (rgConstituentTab == null) {
        break missingId;
      }

      id = ViewIds.tvTitleId;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vReportRateDividerId;
      View vReportRateDivider = ViewBindings.findChildViewById(rootView, id);
      if (vReportRateDivider == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View can serve as the root here.
      return new StockLayoutReportComprehensiveRatingBinding(rootView, historyRatingLayout,
          lastThirtyDaysLayout, rbLast30Days, rbMonthlyTrend, rgConstituentTab, tvTitle,
          vReportRateDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StockLayoutReportComprehensiveRatingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit check rejects a null parent with the message "parent", because the views have
    // nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to the parent.
    // That is why the parent, not a returned view, is bound next.
    inflater.inflate(ResourceIds.stockLayoutReportComprehensiveRatingId, parent);
    // Lookups search the whole parent, so a view the parent already holds with a matching ID could
    // be found instead of the freshly inflated one.
    return bind(parent);
  }
}
