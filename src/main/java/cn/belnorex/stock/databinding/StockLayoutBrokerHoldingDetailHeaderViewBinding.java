/*
 * Binds the broker holding detail header view: a title row, a MultiGraph, an update time and a
 * divider, plus a nested hint section. bind resolves children in order. For explain_layout it
 * finds the included root and delegates to StockLayoutBrokerHoldingDetailHintBinding.bind, so that
 * nested binding is built before the remaining lookups. A failed outer lookup throws
 * NullPointerException naming that id. A failure inside the nested bind reports the nested child's
 * id instead.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.MultiGraph;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockLayoutBrokerHoldingDetailHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView actvBrokerName;
    /**
     * A full child binding rather than a view. Its getRoot is the view found under explain_layout,
     * and its fields reach the hint section's children.
     */
    @NonNull
    public final StockLayoutBrokerHoldingDetailHintBinding explainLayout;
    @NonNull
    public final MultiGraph holdGraph;
    @NonNull
    public final ImageView ivCheckIcon;
    /**
     * Typed as TextView, so bind casts the view with id iv_hint to TextView, and the layout must
     * supply a TextView there.
     */
    @NonNull
    public final TextView ivHint;
    @NonNull
    public final ConstraintLayout rlTitle;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    public final View vDividerLine;

    private StockLayoutBrokerHoldingDetailHeaderViewBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull StockLayoutBrokerHoldingDetailHintBinding stockLayoutBrokerHoldingDetailHintBinding, @NonNull MultiGraph multiGraph, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = linearLayout;
        this.actvBrokerName = appCompatTextView;
        this.explainLayout = stockLayoutBrokerHoldingDetailHintBinding;
        this.holdGraph = multiGraph;
        this.ivCheckIcon = imageView;
        this.ivHint = textView;
        this.rlTitle = constraintLayout;
        this.tvUpdateTime = textView2;
        this.vDividerLine = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHeaderViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attach is false so bind receives this layout's root rather than the parent. Any
        // attaching is done in the z branch below.
        View inflate = layoutInflater.inflate(ResourceIds.stock_layout_broker_holding_detail_header_view, viewGroup, false);
        // Taking this branch with a null viewGroup throws NullPointerException from addView, so z
        // true requires a real parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static StockLayoutBrokerHoldingDetailHeaderViewBinding bind(@NonNull View view) {
        // i tracks the id of the current lookup. For example, if actv_broker_name is found but
        // explain_layout is absent, i holds explain_layout's id when control reaches the throw.
        int i = ViewIds.actv_broker_name;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ViewIds.explain_layout;
            View findViewById = ViewBindings.findChildViewById(view, i);
            if (findViewById != null) {
                // Runs right after explain_layout is found and before hold_graph is checked. If
                // the included layout lacks tv_close_price, the exception comes from the nested
                // bind and names tv_close_price, not an outer id.
                StockLayoutBrokerHoldingDetailHintBinding bind = StockLayoutBrokerHoldingDetailHintBinding.bind(findViewById);
                i = ViewIds.hold_graph;
                // Cast to the custom MultiGraph type. A view of another type under hold_graph
                // fails with ClassCastException rather than the missing-view message.
                MultiGraph multiGraph = (MultiGraph) ViewBindings.findChildViewById(view, i);
                if (multiGraph != null) {
                    i = ViewIds.iv_check_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = ViewIds.iv_hint;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = ViewIds.rl_title;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = ViewIds.tv_update_time;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = ViewIds.v_divider_line;
                                    View findViewById2 = ViewBindings.findChildViewById(view, i);
                                    if (findViewById2 != null) {
                                        // The root is cast to LinearLayout only after all eight
                                        // lookups and the nested bind have succeeded.
                                        return new StockLayoutBrokerHoldingDetailHeaderViewBinding((LinearLayout) view, appCompatTextView, bind, multiGraph, imageView, textView, constraintLayout, textView2, findViewById2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
