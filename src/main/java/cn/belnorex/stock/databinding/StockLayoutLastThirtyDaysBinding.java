/*
 * Binds a container that holds an analyst rating view and a target price prediction view, both
 * custom layouts from the analysis package. inflate adds the layout's content into the given
 * parent and binds that parent, so the binding's root is the caller's container. bind finds both
 * children or throws a NullPointerException naming the first missing id.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.stock.information.analysis.AnalystRatingLayout;
import cn.belnorex.stock.information.analysis.TargetPricePredictionLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutLastThirtyDaysBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AnalystRatingLayout analystRatingLayout;

    @NonNull
    public final TargetPricePredictionLayout targetPricePredictionLayout;

    private StockLayoutLastThirtyDaysBinding(@NonNull View rootView, @NonNull AnalystRatingLayout analystRatingLayout, @NonNull TargetPricePredictionLayout targetPricePredictionLayout) {
        this.rootView = rootView;
        this.analystRatingLayout = analystRatingLayout;
        this.targetPricePredictionLayout = targetPricePredictionLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutLastThirtyDaysBinding bind(@NonNull View rootView) {

        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // Ids are tried in order, analystRatingLayout first, so when both are absent only that one
        // is named.
        missingId: {
            id = ViewIds.analystRatingLayout;
            AnalystRatingLayout analystRatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (analystRatingLayout == null) {
                break missingId;
            }

            id = ViewIds.targetPricePredictionLayout;
            TargetPricePredictionLayout targetPricePredictionLayout = ViewBindings.findChildViewById(rootView, id);
            if (targetPricePredictionLayout == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View type works as the root.
            return new StockLayoutLastThirtyDaysBinding(rootView, analystRatingLayout, targetPricePredictionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockLayoutLastThirtyDaysBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", before any inflation,
        // because the content is always added into a container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the content to parent, and its return
        // value is not kept.
        inflater.inflate(ResourceIds.stockLayoutLastThirtyDays, parent);
        // Lookups run from parent, so getRoot later returns the caller's container.
        return bind(parent);
    }

}
