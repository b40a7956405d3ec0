/*
 * Binds a layout that is inflated into an existing parent, so the binding's root is that parent
 * rather than a view of its own. inflate attaches the layout to parent and then binds parent,
 * finding the rating indicator and the info view by id. The info view is wrapped in its own
 * StockLayoutAnalystRatingInfoBinding in the same pass.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.chart.view.RainbowIndicator;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutAnalystRatingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RainbowIndicator ratingIndicator;

    @NonNull
    public final StockLayoutAnalystRatingInfoBinding viewRatingInfo;

    private StockLayoutAnalystRatingBinding(@NonNull View rootView, @NonNull RainbowIndicator ratingIndicator,
            @NonNull StockLayoutAnalystRatingInfoBinding viewRatingInfo) {
        this.rootView = rootView;
        this.ratingIndicator = ratingIndicator;
        this.viewRatingInfo = viewRatingInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutAnalystRatingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. That is why bind
        // receives parent and there is no attachToParent option.
        inflater.inflate(ResourceIds.stock_layout_analyst_rating, parent);
        return bind(parent);
    }

    @NonNull
    public static StockLayoutAnalystRatingBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = ViewIds.rating_indicator;
            RainbowIndicator ratingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ratingIndicator == null) {
                break missingId;
            }

            id = ViewIds.view_rating_info;
            View viewRatingInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewRatingInfo == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates out of this method instead of
            // reaching the throw below.
            StockLayoutAnalystRatingInfoBinding binding = StockLayoutAnalystRatingInfoBinding.bind(viewRatingInfo);

            return new StockLayoutAnalystRatingBinding(rootView, ratingIndicator, binding);
        }
        // id names whichever of rating_indicator or view_rating_info was not found, checked in
        // that order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
