/*
 * Binds a layout with a LinearLayout root to typed references for its children: four custom widget
 * views, several labels, two images, a divider view and a card. inflate inflates the resource and
 * optionally attaches it to a parent, then hands the root to bind; bind finds each required child
 * by ID and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing ID.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

import cn.belnorex.stock.widget.FinancialBalanceSheetView;
import cn.belnorex.stock.widget.FinancialCashFlowView;
import cn.belnorex.stock.widget.FinancialIncomeStatementView;
import cn.belnorex.stock.widget.FinancialMainIndexView;

/**
 * Holds only final references fixed at construction and carries no behaviour beyond lookup; the
 * custom widget fields give callers typed access to those views' own methods without casts.
 */
public final class StockFragmentFinancialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FinancialBalanceSheetView balanceSheetView;

  @NonNull
  public final FinancialCashFlowView cashFlowView;

  @NonNull
  public final FinancialIncomeStatementView incomeStatementView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivChevron;

  /**
   * Plain View: any view class with this ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FinancialMainIndexView mainIndexView;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStop;

  /**
   * Typed as CardView, so callers can use card-specific setters such as corner radius or elevation
   * on it directly.
   */
  @NonNull
  public final CardView viewAiAnalysis;

  private StockFragmentFinancialBinding(@NonNull LinearLayout rootView,
      @NonNull FinancialBalanceSheetView balanceSheetView,
      @NonNull FinancialCashFlowView cashFlowView,
      @NonNull FinancialIncomeStatementView incomeStatementView, @NonNull ImageView ivAi,
      @NonNull ImageView ivChevron, @NonNull View line,
      @NonNull FinancialMainIndexView mainIndexView, @NonNull TextView tvAnalysis,
      @NonNull TextView tvCurrency, @NonNull TextView tvStatus, @NonNull TextView tvStop,
      @NonNull CardView viewAiAnalysis) {
    this.rootView = rootView;
    this.balanceSheetView = balanceSheetView;
    this.cashFlowView = cashFlowView;
    this.incomeStatementView = incomeStatementView;
    this.ivAi = ivAi;
    this.ivChevron = ivChevron;
    this.line = line;
    this.mainIndexView = mainIndexView;
    this.tvAnalysis = tvAnalysis;
    this.tvCurrency = tvCurrency;
    this.tvStatus = tvStatus;
    this.tvStop = tvStop;
    this.viewAiAnalysis = viewAiAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFragmentFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFragmentFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when non-null, still supplies
    // layout parameters, and attachToParent set to true requires parent to be non-null for
    // addView.
    View root = inflater.inflate(ResourceIds.stockFragmentFinancial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFragmentFinancialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break skips the remaining lookups and the return, leaving id at the failing ID; for
    // example, a layout without tvStop exits with id equal to ViewIds.tvStop and the message names
    // it.
    missingId: {
      id = ViewIds.balanceSheetView;
      // Assignment casts the generic result, so a view of another class under this ID throws
      // ClassCastException rather than being treated as missing.
      FinancialBalanceSheetView balanceSheetView = ViewBindings.findChildViewById(rootView, id);
      if (balanceSheetView == null) {
        break missingId;
      }

      id = ViewIds.cashFlowView;
      FinancialCashFlowView cashFlowView = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowView == null) {
        break missingId;
      }

      id = ViewIds.incomeStatementView;
      FinancialIncomeStatementView incomeStatementView = ViewBindings.findChildViewById(rootView, id);
      if (incomeStatementView == null) {
        break missingId;
      }

      id = ViewIds.ivAi;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = ViewIds.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.mainIndexView;
      FinancialMainIndexView mainIndexView = ViewBindings.findChildViewById(rootView, id);
      if (mainIndexView == null) {
        break missingId;
      }

      id = ViewIds.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = ViewIds.viewAiAnalysis;
      CardView viewAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAiAnalysis == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, where several TextView parameters sit side by
      // side and a swap would still compile; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new StockFragmentFinancialBinding((LinearLayout) rootView, balanceSheetView,
          cashFlowView, incomeStatementView, ivAi, ivChevron, line, mainIndexView, tvAnalysis,
          tvCurrency, tvStatus, tvStop, viewAiAnalysis);
    }
    // getResourceName yields the package:type/entry form of the ID for the message, and itself
    // throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
