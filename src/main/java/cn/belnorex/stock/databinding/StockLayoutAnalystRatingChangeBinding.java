/*
 * Binds a section with a title, a more-detail text and a LinearLayout item container, inflated
 * straight into a parent supplied by the caller. inflate adds the layout's content to parent and
 * then runs bind on parent. bind locates the three children by id and builds the binding with
 * parent as its root. A missing child raises a NullPointerException naming it.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutAnalystRatingChangeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llItemContainer;

    @NonNull
    public final TextView tvMoreDetail;

    @NonNull
    public final TextView tvTitle;

    private StockLayoutAnalystRatingChangeBinding(@NonNull View rootView, @NonNull LinearLayout llItemContainer,
            @NonNull TextView tvMoreDetail, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llItemContainer = llItemContainer;
        this.tvMoreDetail = tvMoreDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutAnalystRatingChangeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the content is attached to it and bind runs on it. A null
        // parent fails here with message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(ResourceIds.stock_layout_analyst_rating_change, parent);
        return bind(parent);
    }

    @NonNull
    public static StockLayoutAnalystRatingChangeBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in the order container, more-detail, title. The first one that returns null
        // skips the rest, and id keeps that view's id for the message below.
        missingId: {
            id = ViewIds.ll_item_container;
            LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (llItemContainer == null) {
                break missingId;
            }

            id = ViewIds.tv_more_detail;
            TextView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreDetail == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View passed to bind is accepted as root as long as
            // the three children are found under it.
            return new StockLayoutAnalystRatingChangeBinding(rootView, llItemContainer, tvMoreDetail, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
