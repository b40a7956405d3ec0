/*
 * Binds one inflated layout whose root is a NestedScrollView to typed references for its children,
 * so callers reach charts, tables, lists and labels through fields instead of repeated
 * findViewById calls. Callers enter through inflate, which inflates the layout resource and
 * optionally attaches it to a parent, or through bind when the view tree already exists. bind
 * looks up every child by its ID and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first ID it could not find. The resulting object holds
 * no state beyond these final references and can be read at any point after creation.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.stock.widget.table.FourItemGridTableView;
import cn.belnorex.stock.widget.table.FourItemTableView;
import cn.belnorex.stock.widget.table.ThreeItemGridTableView;
import cn.belnorex.stock.widget.table.ThreeItemTableView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Instances exist only as the result of bind, since the constructor is private; every reference is
 * fixed at construction, so a binding stays tied to the view tree it was built from and a newly
 * inflated tree needs a new binding.
 */
public final class StockFragmentFinanceStockDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; it is
   * the same object passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public fields are read directly by callers; each is non-null because bind refuses to construct
   * the binding when any lookup returns null.
   */
  @NonNull
  public final TextView assetLiabilityRatio;

  @NonNull
  public final RelativeLayout assetsArea;

  /**
   * CombinedChart is the MPAndroidChart type that can overlay several data kinds, such as bars and
   * lines, on one set of axes; the binding only hands over the reference and configures nothing on
   * it.
   */
  @NonNull
  public final CombinedChart assetsChart;

  @NonNull
  public final FailedLoadingEmptyLayout assetsChartEmpty;

  @NonNull
  public final TextView assetsDebtTitle;

  @NonNull
  public final ImageView assetsMore;

  @NonNull
  public final FourItemGridTableView assetsTable;

  @NonNull
  public final RelativeLayout cashArea;

  @NonNull
  public final CombinedChart cashChart;

  @NonNull
  public final FailedLoadingEmptyLayout cashChartEmpty;

  /**
   * The binding sets neither an adapter nor a layout manager on this list; whatever the layout
   * resource declares is all it has until the caller adds them.
   */
  @NonNull
  public final RecyclerView cashFlowRecyclerView;

  @NonNull
  public final TextView cashFlowSelectType;

  @NonNull
  public final TextView cashFlowTitle;

  @NonNull
  public final ImageView cashMore;

  @NonNull
  public final ThreeItemGridTableView cashTable;

  @NonNull
  public final CombinedChart coreIndexChart;

  @NonNull
  public final FailedLoadingEmptyLayout coreIndexChartEmpty;

  @NonNull
  public final TextView coreIndexGrowthRate;

  @NonNull
  public final RecyclerView coreIndexRecyclerView;

  @NonNull
  public final TextView coreIndexSelectType;

  @NonNull
  public final ThreeItemTableView coreIndexTable;

  @NonNull
  public final TextView coreIndexUnit;

  /**
   * Declared as plain View, so callers get only the base View API from these references; the
   * lookups in bind accept any view class for these IDs.
   */
  @NonNull
  public final View f10Line1;

  @NonNull
  public final View f10Line2;

  @NonNull
  public final View f10Line3;

  @NonNull
  public final TextView growthRate;

  @NonNull
  public final TextView netProfitRatio;

  @NonNull
  public final TextView operatingReceipt;

  @NonNull
  public final RelativeLayout profitArea;

  @NonNull
  public final CombinedChart profitChart;

  @NonNull
  public final FailedLoadingEmptyLayout profitChartEmpty;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final ImageView profitMore;

  @NonNull
  public final FourItemTableView profitTable;

  @NonNull
  public final TextView retainedProfits;

  /**
   * Also typed as plain View; any view carrying this ID satisfies bind.
   */
  @NonNull
  public final View spaceView0;

  @NonNull
  public final TextView totalAssets;

  @NonNull
  public final TextView totalLiability;

  @NonNull
  public final TextView tvAssetReportType;

  @NonNull
  public final TextView tvCashFlowReportType;

  @NonNull
  public final TextView tvCoreIndex;

  @NonNull
  public final TextView tvCoreIndexReportType;

  @NonNull
  public final TextView tvProfitReportType;

  /**
   * Receives the references in the same order bind passes them; many neighbouring parameters share
   * the TextView type, so a reordering here that is not mirrored at the call site still compiles
   * yet wires labels to the wrong fields.
   */
  private StockFragmentFinanceStockDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView assetLiabilityRatio, @NonNull RelativeLayout assetsArea,
      @NonNull CombinedChart assetsChart, @NonNull FailedLoadingEmptyLayout assetsChartEmpty,
      @NonNull TextView assetsDebtTitle, @NonNull ImageView assetsMore,
      @NonNull FourItemGridTableView assetsTable, @NonNull RelativeLayout cashArea,
      @NonNull CombinedChart cashChart, @NonNull FailedLoadingEmptyLayout cashChartEmpty,
      @NonNull RecyclerView cashFlowRecyclerView, @NonNull TextView cashFlowSelectType,
      @NonNull TextView cashFlowTitle, @NonNull ImageView cashMore,
      @NonNull ThreeItemGridTableView cashTable, @NonNull CombinedChart coreIndexChart,
      @NonNull FailedLoadingEmptyLayout coreIndexChartEmpty,
      @NonNull TextView coreIndexGrowthRate, @NonNull RecyclerView coreIndexRecyclerView,
      @NonNull TextView coreIndexSelectType, @NonNull ThreeItemTableView coreIndexTable,
      @NonNull TextView coreIndexUnit, @NonNull View f10Line1, @NonNull View f10Line2,
      @NonNull View f10Line3, @NonNull TextView growthRate, @NonNull TextView netProfitRatio,
      @NonNull TextView operatingReceipt, @NonNull RelativeLayout profitArea,
      @NonNull CombinedChart profitChart, @NonNull FailedLoadingEmptyLayout profitChartEmpty,
      @NonNull TextView profitLabel, @NonNull ImageView profitMore,
      @NonNull FourItemTableView profitTable, @NonNull TextView retainedProfits,
      @NonNull View spaceView0, @NonNull TextView totalAssets, @NonNull TextView totalLiability,
      @NonNull TextView tvAssetReportType, @NonNull TextView tvCashFlowReportType,
      @NonNull TextView tvCoreIndex, @NonNull TextView tvCoreIndexReportType,
      @NonNull TextView tvProfitReportType) {
    // These assignments only store references; nothing is measured, attached or configured, so
    // constructing the binding has no effect on the view tree.
    this.rootView = rootView;
    this.assetLiabilityRatio = assetLiabilityRatio;
    this.assetsArea = assetsArea;
    this.assetsChart = assetsChart;
    this.assetsChartEmpty = assetsChartEmpty;
    this.assetsDebtTitle = assetsDebtTitle;
    this.assetsMore = assetsMore;
    this.assetsTable = assetsTable;
    this.cashArea = cashArea;
    this.cashChart = cashChart;
    this.cashChartEmpty = cashChartEmpty;
    this.cashFlowRecyclerView = cashFlowRecyclerView;
    this.cashFlowSelectType = cashFlowSelectType;
    this.cashFlowTitle = cashFlowTitle;
    this.cashMore = cashMore;
    this.cashTable = cashTable;
    this.coreIndexChart = coreIndexChart;
    this.coreIndexChartEmpty = coreIndexChartEmpty;
    this.coreIndexGrowthRate = coreIndexGrowthRate;
    this.coreIndexRecyclerView = coreIndexRecyclerView;
    this.coreIndexSelectType = coreIndexSelectType;
    this.coreIndexTable = coreIndexTable;
    this.coreIndexUnit = coreIndexUnit;
    this.f10Line1 = f10Line1;
    this.f10Line2 = f10Line2;
    this.f10Line3 = f10Line3;
    this.growthRate = growthRate;
    this.netProfitRatio = netProfitRatio;
    this.operatingReceipt = operatingReceipt;
    this.profitArea = profitArea;
    this.profitChart = profitChart;
    this.profitChartEmpty = profitChartEmpty;
    this.profitLabel = profitLabel;
    this.profitMore = profitMore;
    this.profitTable = profitTable;
    this.retainedProfits = retainedProfits;
    this.spaceView0 = spaceView0;
    this.totalAssets = totalAssets;
    this.totalLiability = totalLiability;
    this.tvAssetReportType = tvAssetReportType;
    this.tvCashFlowReportType = tvCashFlowReportType;
    this.tvCoreIndex = tvCoreIndex;
    this.tvCoreIndexReportType = tvCoreIndexReportType;
    this.tvProfitReportType = tvProfitReportType;
  }

  /**
   * Returns the covariant NestedScrollView type rather than View, letting callers use scroll
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the inflated root gets no layout parameters
   * from a parent and is left for the caller to place.
   */
  @NonNull
  public static StockFragmentFinanceStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout parameters for the root even if attachToParent is
   * false; attachToParent set to true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static StockFragmentFinanceStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so attachment happens in one place
    // below and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(ResourceIds.stockFragmentFinanceStockDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a layout lacking any required child throws only after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * The lookups run in the fixed alphabetical order of the fields, and the variable id always
   * holds the ID of the lookup in progress. Example: if assetLiabilityRatio is found but
   * assetsArea is not, id equals ViewIds.assetsArea when the break fires, so the thrown message
   * names that ID and no later lookups run.
   */
  @NonNull
  public static StockFragmentFinanceStockDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block replaces nested ifs: every break skips both the remaining lookups and the
    // return, landing on the throw that follows the block.
    missingId: {
      // Setting id before the lookup is what lets the code after the block know which ID failed;
      // moving the assignment after the null check would report the previous ID.
      id = ViewIds.assetLiabilityRatio;
      // The generic lookup result is cast to the declared type on assignment, so a view of an
      // unrelated class under this ID throws ClassCastException here instead of producing a null.
      TextView assetLiabilityRatio = ViewBindings.findChildViewById(rootView, id);
      if (assetLiabilityRatio == null) {
        break missingId;
      }

      id = ViewIds.assetsArea;
      RelativeLayout assetsArea = ViewBindings.findChildViewById(rootView, id);
      if (assetsArea == null) {
        break missingId;
      }

      id = ViewIds.assetsChart;
      CombinedChart assetsChart = ViewBindings.findChildViewById(rootView, id);
      if (assetsChart == null) {
        break missingId;
      }

      id = ViewIds.assetsChartEmpty;
      FailedLoadingEmptyLayout assetsChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (assetsChartEmpty == null) {
        break missingId;
      }

      id = ViewIds.assetsDebtTitle;
      TextView assetsDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetsDebtTitle == null) {
        break missingId;
      }

      id = ViewIds.assetsMore;
      ImageView assetsMore = ViewBindings.findChildViewById(rootView, id);
      if (assetsMore == null) {
        break missingId;
      }

      id = ViewIds.assetsTable;
      FourItemGridTableView assetsTable = ViewBindings.findChildViewById(rootView, id);
      if (assetsTable == null) {
        break missingId;
      }

      id = ViewIds.cashArea;
      RelativeLayout cashArea = ViewBindings.findChildViewById(rootView, id);
      if (cashArea == null) {
        break missingId;
      }

      id = ViewIds.cashChart;
      CombinedChart cashChart = ViewBindings.findChildViewById(rootView, id);
      if (cashChart == null) {
        break missingId;
      }

      id = ViewIds.cashChartEmpty;
      FailedLoadingEmptyLayout cashChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cashChartEmpty == null) {
        break missingId;
      }

      id = ViewIds.cashFlowRecyclerView;
      RecyclerView cashFlowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.cashFlowSelectType;
      TextView cashFlowSelectType = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowSelectType == null) {
        break missingId;
      }

      id = ViewIds.cashFlowTitle;
      TextView cashFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowTitle == null) {
        break missingId;
      }

      id = ViewIds.cashMore;
      ImageView cashMore = ViewBindings.findChildViewById(rootView, id);
      if (cashMore == null) {
        break missingId;
      }

      id = ViewIds.cashTable;
      ThreeItemGridTableView cashTable = ViewBindings.findChildViewById(rootView, id);
      if (cashTable == null) {
        break missingId;
      }

      id = ViewIds.coreIndexChart;
      CombinedChart coreIndexChart = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexChart == null) {
        break missingId;
      }

      id = ViewIds.coreIndexChartEmpty;
      FailedLoadingEmptyLayout coreIndexChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexChartEmpty == null) {
        break missingId;
      }

      id = ViewIds.coreIndexGrowthRate;
      TextView coreIndexGrowthRate = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexGrowthRate == null) {
        break missingId;
      }

      id = ViewIds.coreIndexRecyclerView;
      RecyclerView coreIndexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.coreIndexSelectType;
      TextView coreIndexSelectType = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexSelectType == null) {
        break missingId;
      }

      id = ViewIds.coreIndexTable;
      ThreeItemTableView coreIndexTable = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexTable == null) {
        break missingId;
      }

      id = ViewIds.coreIndexUnit;
      TextView coreIndexUnit = ViewBindings.findChildViewById(rootView, id);
      if (coreIndexUnit == null) {
        break missingId;
      }

      id = ViewIds.f10Line1;
      View f10Line1 = ViewBindings.findChildViewById(rootView, id);
      if (f10Line1 == null) {
        break missingId;
      }

      id = ViewIds.f10Line2;
      View f10Line2 = ViewBindings.findChildViewById(rootView, id);
      if (f10Line2 == null) {
        break missingId;
      }

      id = ViewIds.f10Line3;
      View f10Line3 = ViewBindings.findChildViewById(rootView, id);
      if (f10Line3 == null) {
        break missingId;
      }

      id = ViewIds.growthRate;
      TextView growthRate = ViewBindings.findChildViewById(rootView, id);
      if (growthRate == null) {
        break missingId;
      }

      id = ViewIds.netProfitRatio;
      TextView netProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (netProfitRatio == null) {
        break missingId;
      }

      id = ViewIds.operatingReceipt;
      TextView operatingReceipt = ViewBindings.findChildViewById(rootView, id);
      if (operatingReceipt == null) {
        break missingId;
      }

      id = ViewIds.profitArea;
      RelativeLayout profitArea = ViewBindings.findChildViewById(rootView, id);
      if (profitArea == null) {
        break missingId;
      }

      id = ViewIds.profitChart;
      CombinedChart profitChart = ViewBindings.findChildViewById(rootView, id);
      if (profitChart == null) {
        break missingId;
      }

      id = ViewIds.profitChartEmpty;
      FailedLoadingEmptyLayout profitChartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profitChartEmpty == null) {
        break missingId;
      }

      id = ViewIds.profitLabel;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      id = ViewIds.profitMore;
      ImageView profitMore = ViewBindings.findChildViewById(rootView, id);
      if (profitMore == null) {
        break missingId;
      }

      id = ViewIds.profitTable;
      FourItemTableView profitTable = ViewBindings.findChildViewById(rootView, id);
      if (profitTable == null) {
        break missingId;
      }

      id = ViewIds.retainedProfits;
      TextView retainedProfits = ViewBindings.findChildViewById(rootView, id);
      if (retainedProfits == null) {
        break missingId;
      }

      id = ViewIds.spaceView0;
      View spaceView0 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView0 == null) {
        break missingId;
      }

      id = ViewIds.totalAssets;
      TextView totalAssets = ViewBindings.findChildViewById(rootView, id);
      if (totalAssets == null) {
        break missingId;
      }

      id = ViewIds.totalLiability;
      TextView totalLiability = ViewBindings.findChildViewById(rootView, id);
      if (totalLiability == null) {
        break missingId;
      }

      id = ViewIds.tvAssetReportType;
      TextView tvAssetReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetReportType == null) {
        break missingId;
      }

      id = ViewIds.tvCashFlowReportType;
      TextView tvCashFlowReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFlowReportType == null) {
        break missingId;
      }

      id = ViewIds.tvCoreIndex;
      TextView tvCoreIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreIndex == null) {
        break missingId;
      }

      id = ViewIds.tvCoreIndexReportType;
      TextView tvCoreIndexReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreIndexReportType == null) {
        break missingId;
      }

      id = ViewIds.tvProfitReportType;
      TextView tvProfitReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitReportType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a NestedScrollView, for instance when bind is handed the root of a different layout
      // that happens to contain all these IDs.
      return new StockFragmentFinanceStockDetailBinding((NestedScrollView) rootView,
          assetLiabilityRatio, assetsArea, assetsChart, assetsChartEmpty, assetsDebtTitle,
          assetsMore, assetsTable, cashArea, cashChart, cashChartEmpty, cashFlowRecyclerView,
          cashFlowSelectType, cashFlowTitle, cashMore, cashTable, coreIndexChart,
          coreIndexChartEmpty, coreIndexGrowthRate, coreIndexRecyclerView, coreIndexSelectType,
          coreIndexTable, coreIndexUnit, f10Line1, f10Line2, f10Line3, growthRate, netProfitRatio,
          operatingReceipt, profitArea, profitChart, profitChartEmpty, profitLabel, profitMore,
          profitTable, retainedProfits, spaceView0, totalAssets, totalLiability, tvAssetReportType,
          tvCashFlowReportType, tvCoreIndex, tvCoreIndexReportType, tvProfitReportType);
    }
    // Converts the numeric ID to its package:type/entry resource name, such as one ending in
    // id/assetsArea, so the message points at the layout entry; an ID the resources do not know
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare nothing and callers
    // see the failure at creation time rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
