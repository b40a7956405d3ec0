/*
 * Binds the net money flow panel to typed fields: three period buttons, a combined chart with its
 * FailedLoadingEmptyLayout, a highlight view, two layouts, ratio and unit texts, and four plain
 * views. inflate attaches the layout to a required parent and then runs bind on that parent, so
 * the parent serves as the root. bind is all or nothing: fifteen lookups must all succeed, or a
 * NullPointerException naming the first missing id is thrown.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import res.LayoutIds;
import res.ViewIds;

import cn.belnorex.middleware.widget.HighlightContentView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.va.detail.view.CustomCombinedChart;

public final class VaLayoutNetMoneyFlowBinding implements ViewBinding {

    @NonNull
    public final Button btnPeriodDay;

    @NonNull
    public final Button btnPeriodMonth;

    @NonNull
    public final Button btnPeriodWeek;

    @NonNull
    public final HighlightContentView highlightView;

    @NonNull
    public final ConstraintLayout llNetMoneyFlow;

    @NonNull
    public final LinearLayout llNetMoneyIndex;

    @NonNull
    public final CustomCombinedChart netMoneyFlowChart;

    @NonNull
    public final FailedLoadingEmptyLayout netMoneyFlowChartEmpty;

    /**
     * Typed as plain View because it holds whatever view bind received. After inflate, that is the
     * parent ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout segmentControlPeriod;

    @NonNull
    public final TextView shortSellingDealRatio;

    @NonNull
    public final TextView tvVaUnit;

    /**
     * This and the three View fields below are looked up without a cast, so any View subclass with
     * the right id satisfies them.
     */
    @NonNull
    public final View vNetInflow;

    @NonNull
    public final View vNetMoneyDivider;

    @NonNull
    public final View vNetOutflow;

    @NonNull
    public final View vTipsNetMoneyFlow;

    /**
     * The parameters are positional and several share a type: three Buttons, two LinearLayouts,
     * two TextViews and four Views. Swapping two of them in the call from bind still compiles but
     * wires the wrong field, so the call's order must follow these assignments.
     */
    private VaLayoutNetMoneyFlowBinding(@NonNull View view, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull HighlightContentView highlightContentView, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull CustomCombinedChart customCombinedChart, @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
        this.rootView = view;
        this.btnPeriodDay = button;
        this.btnPeriodMonth = button2;
        this.btnPeriodWeek = button3;
        this.highlightView = highlightContentView;
        this.llNetMoneyFlow = constraintLayout;
        this.llNetMoneyIndex = linearLayout;
        this.netMoneyFlowChart = customCombinedChart;
        this.netMoneyFlowChartEmpty = failedLoadingEmptyLayout;
        this.segmentControlPeriod = linearLayout2;
        this.shortSellingDealRatio = textView;
        this.tvVaUnit = textView2;
        this.vNetInflow = view2;
        this.vNetMoneyDivider = view3;
        this.vNetOutflow = view4;
        this.vTipsNetMoneyFlow = view5;
    }

    /**
     * Each lookup runs only after the previous one succeeded. A miss skips every later lookup and
     * falls through to the throw below.
     */
    @NonNull
    public static VaLayoutNetMoneyFlowBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when the chain falls through it
        // names the missing view. For example, if btn_period_month is absent, id stays at
        // btn_period_month and the remaining thirteen lookups never run.
        int id = ViewIds.btn_period_day;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.btn_period_month;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = ViewIds.btn_period_week;
                Button button3 = (Button) ViewBindings.findChildViewById(view, id);
                if (button3 != null) {
                    id = ViewIds.highlight_view;
                    HighlightContentView highlightContentView = (HighlightContentView) ViewBindings.findChildViewById(view, id);
                    if (highlightContentView != null) {
                        id = ViewIds.ll_net_money_flow;
                        // This cast is unchecked. A view with this id that is not a
                        // ConstraintLayout raises ClassCastException rather than the missing-view
                        // error.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (constraintLayout != null) {
                            id = ViewIds.ll_net_money_index;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = ViewIds.net_money_flow_chart;
                                CustomCombinedChart customCombinedChart = (CustomCombinedChart) ViewBindings.findChildViewById(view, id);
                                if (customCombinedChart != null) {
                                    id = ViewIds.net_money_flow_chart_empty;
                                    FailedLoadingEmptyLayout failedLoadingEmptyLayout = (FailedLoadingEmptyLayout) ViewBindings.findChildViewById(view, id);
                                    if (failedLoadingEmptyLayout != null) {
                                        id = ViewIds.segment_control_period;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = ViewIds.short_selling_deal_ratio;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds.tv_va_unit;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = ViewIds.v_net_inflow;
                                                    View netInflow = ViewBindings.findChildViewById(view, id);
                                                    if (netInflow != null) {
                                                        id = ViewIds.v_net_money_divider;
                                                        View netMoneyDivider = ViewBindings.findChildViewById(view, id);
                                                        if (netMoneyDivider != null) {
                                                            id = ViewIds.v_net_outflow;
                                                            View netOutflow = ViewBindings.findChildViewById(view, id);
                                                            if (netOutflow != null) {
                                                                id = ViewIds.v_tips_net_money_flow;
                                                                View tipsNetMoneyFlow = ViewBindings.findChildViewById(view, id);
                                                                if (tipsNetMoneyFlow != null) {
                                                                    // Reached only when all fifteen views were found.
                                                                    // The view passed in becomes the root unchanged.
                                                                    return new VaLayoutNetMoneyFlowBinding(view, button, button2, button3, highlightContentView, constraintLayout, linearLayout, customCombinedChart, failedLoadingEmptyLayout, linearLayout2, textView, textView2, netInflow, netMoneyDivider, netOutflow, tipsNetMoneyFlow);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message
        // identifies the view by name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Requires a parent because the two-argument inflate attaches the inflated views to it. bind
     * then runs on the parent, so the fields point into the parent's hierarchy and getRoot returns
     * the parent.
     */
    @NonNull
    public static VaLayoutNetMoneyFlowBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(LayoutIds.va_layout_net_money_flow, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the view that bind received. After inflate, this is the parent rather than a root
     * owned by the layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
