/*
 * Binds the research-analysis fragment layout, whose root is a FailedLoadingEmptyLayout that wraps
 * a scroll view, a hint text and four custom analysis sections. The inflate methods build the tree
 * and pass its root to bind. bind finds each section by id below the root and reuses the root as
 * the failedLoadingEmptyLayout field. It then builds the object, or throws an exception naming the
 * first missing id. The fields expose those views for setting the fragment's loading, empty and
 * data states.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.information.analysis.AnalystRatingChangeLayout;
import cn.belnorex.stock.information.analysis.ReportComprehensiveRatingLayout;
import cn.belnorex.stock.information.analysis.view.BrokerHoldingChangeLayout;
import cn.belnorex.stock.information.analysis.view.BrokerHoldingRatioLayout;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Class :StockFragmentAnalysisBinding 研究分析
 */
public final class StockFragmentAnalysisBinding implements ViewBinding{
    /**
     * The inflated root, returned by getRoot; it is the same object as failedLoadingEmptyLayout.
     */
    @NonNull
    private final FailedLoadingEmptyLayout rootView;

    @NonNull
    public final AnalystRatingChangeLayout analystRatingChangeLayout;

    @NonNull
    public final BrokerHoldingChangeLayout brokerHoldingChangeLayout;

    @NonNull
    public final BrokerHoldingRatioLayout brokerHoldingRatioLayout;

    /**
     * Filled from the root rather than by id, so code that switches between loading, failed and
     * content states works on the top-level view itself.
     */
    @NonNull
    public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

    @NonNull
    public final ReportComprehensiveRatingLayout reportComprehensiveRatingLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvHint;

    /**
     * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
     */
    private StockFragmentAnalysisBinding(@NonNull FailedLoadingEmptyLayout rootView,
            @NonNull AnalystRatingChangeLayout analystRatingChangeLayout,
            @NonNull BrokerHoldingChangeLayout brokerHoldingChangeLayout,
            @NonNull BrokerHoldingRatioLayout brokerHoldingRatioLayout,
            @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
            @NonNull ReportComprehensiveRatingLayout reportComprehensiveRatingLayout,
            @NonNull ScrollView scrollView, @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.analystRatingChangeLayout = analystRatingChangeLayout;
        this.brokerHoldingChangeLayout = brokerHoldingChangeLayout;
        this.brokerHoldingRatioLayout = brokerHoldingRatioLayout;
        this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
        this.reportComprehensiveRatingLayout = reportComprehensiveRatingLayout;
        this.scrollView = scrollView;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public FailedLoadingEmptyLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockFragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockFragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns this layout's root; a non-null parent
        // supplies layout params. The addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(ResourceIds.stock_fragment_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockFragmentAnalysisBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null result breaks out with its id still in
        // id; later views are not searched.
        missingId: {
            id = ViewIds.analystRatingChangeLayout;
            // findChildViewById searches the descendants of rootView. The result is assigned to
            // the declared type, so a view with this id but of another class fails the cast.
            AnalystRatingChangeLayout analystRatingChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (analystRatingChangeLayout == null) {
                break missingId;
            }

            id = ViewIds.brokerHoldingChangeLayout;
            BrokerHoldingChangeLayout brokerHoldingChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (brokerHoldingChangeLayout == null) {
                break missingId;
            }

            id = ViewIds.brokerHoldingRatioLayout;
            BrokerHoldingRatioLayout brokerHoldingRatioLayout = ViewBindings.findChildViewById(rootView, id);
            if (brokerHoldingRatioLayout == null) {
                break missingId;
            }

            // The cast runs only after the three layouts above were found; a root that is not a
            // FailedLoadingEmptyLayout throws ClassCastException instead of the missing-view
            // error.
            FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) rootView;

            id = ViewIds.reportComprehensiveRatingLayout;
            ReportComprehensiveRatingLayout reportComprehensiveRatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportComprehensiveRatingLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // The root is passed both as rootView and, through the earlier cast, as
            // failedLoadingEmptyLayout, so those two fields point to one view.
            return new StockFragmentAnalysisBinding((FailedLoadingEmptyLayout) rootView,
                    analystRatingChangeLayout, brokerHoldingChangeLayout, brokerHoldingRatioLayout,
                    failedLoadingEmptyLayout, reportComprehensiveRatingLayout, scrollView, tvHint);
        }
        // Reached only through a break; the id's resource name makes the message point to the
        // exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
