/*
 * Binds a layout made of a swipe-to-refresh container, a horizontally scrolling header, a view
 * pager, a filter text with a clear image, a guideline, a failed/loading/empty layout and an
 * included separator. inflate builds the layout and hands its root to bind. bind looks up the nine
 * children in declaration order and wraps the separator in its own binding as soon as it is found.
 * Any absent child ends the lookup with a NullPointerException naming its id, so a partly filled
 * binding is never returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.viewpager.ScrollableViewPager;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockDerivativesFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the nested binding for the included separator, not the separator view itself.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding commonLine;

    @NonNull
    public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

    /**
     * A ConstraintLayout Guideline draws nothing; it serves only as a positioning anchor.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivClearOption;

    @NonNull
    public final LinkageHorizontalScrollView lhsvHeaderScrollView;

    @NonNull
    public final LinearLayout llRightTitle;

    @NonNull
    public final SwipeRefreshLayout srlDerivativesCenter;

    @NonNull
    public final TextView tvArgumentFilter;

    @NonNull
    public final ScrollableViewPager viewPager;

    private StockDerivativesFrameBinding(@NonNull LinearLayout rootView,
            @NonNull MiddlewareSeparator10LineBinding commonLine,
            @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
            @NonNull Guideline guideline, @NonNull ImageView ivClearOption,
            @NonNull LinkageHorizontalScrollView lhsvHeaderScrollView,
            @NonNull LinearLayout llRightTitle,
            @NonNull SwipeRefreshLayout srlDerivativesCenter,
            @NonNull TextView tvArgumentFilter, @NonNull ScrollableViewPager viewPager) {
        this.rootView = rootView;
        this.commonLine = commonLine;
        this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
        this.guideline = guideline;
        this.ivClearOption = ivClearOption;
        this.lhsvHeaderScrollView = lhsvHeaderScrollView;
        this.llRightTitle = llRightTitle;
        this.srlDerivativesCenter = srlDerivativesCenter;
        this.tvArgumentFilter = tvArgumentFilter;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockDerivativesFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDerivativesFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only shapes layout params. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(ResourceIds.STOCK_DERIVATIVES_FRAME, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDerivativesFrameBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the message after the block reports the one that
        // failed.
        int id;
        missingId: {
            id = ViewIds.COMMON_LINE;
            View commonLine = ViewBindings.findChildViewById(rootView, id);
            if (commonLine == null) {
                break missingId;
            }
            // Runs the separator's own bind immediately, so its inner lookups happen before
            // FAILED_LOADING_EMPTY_LAYOUT is checked. An exception from it leaves this method
            // before any later lookup.
            MiddlewareSeparator10LineBinding binding_commonLine = MiddlewareSeparator10LineBinding.bind(commonLine);

            id = ViewIds.FAILED_LOADING_EMPTY_LAYOUT;
            // findChildViewById is generic, so the assignment picks the view type. A view of
            // another class under this id fails with ClassCastException rather than at the null
            // check.
            FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (failedLoadingEmptyLayout == null) {
                break missingId;
            }

            id = ViewIds.GUIDELINE;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.IV_CLEAR_OPTION;
            ImageView ivClearOption = ViewBindings.findChildViewById(rootView, id);
            if (ivClearOption == null) {
                break missingId;
            }

            id = ViewIds.LHSV_HEADER_SCROLL_VIEW;
            LinkageHorizontalScrollView lhsvHeaderScrollView = ViewBindings.findChildViewById(rootView, id);
            if (lhsvHeaderScrollView == null) {
                break missingId;
            }

            id = ViewIds.LL_RIGHT_TITLE;
            LinearLayout llRightTitle = ViewBindings.findChildViewById(rootView, id);
            if (llRightTitle == null) {
                break missingId;
            }

            id = ViewIds.SRL_DERIVATIVES_CENTER;
            SwipeRefreshLayout srlDerivativesCenter = ViewBindings.findChildViewById(rootView, id);
            if (srlDerivativesCenter == null) {
                break missingId;
            }

            id = ViewIds.TV_ARGUMENT_FILTER;
            TextView tvArgumentFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvArgumentFilter == null) {
                break missingId;
            }

            id = ViewIds.VIEW_PAGER;
            ScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast assumes the layout's top
            // element is a LinearLayout.
            return new StockDerivativesFrameBinding((LinearLayout) rootView, binding_commonLine,
                    failedLoadingEmptyLayout, guideline, ivClearOption, lhsvHeaderScrollView,
                    llRightTitle, srlDerivativesCenter, tvArgumentFilter, viewPager);
        }
        // For example, if only the view pager is missing, id equals VIEW_PAGER here and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
