/*
 * Binds the landscape marker view: a clickable frame, two flag images, an order info container, a
 * list, four text fields and a line view. Unlike the bindings that own a root of their own, this
 * one keeps the parent it was inflated into as its root. inflate adds the layout's content
 * straight into the given parent and then runs bind over that parent, so every lookup searches the
 * parent's descendants. bind resolves the ten ids in order, builds the holder when all are
 * present, and otherwise throws a NullPointerException naming the first one absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.ClickableFrameLayout;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockLayoutLandscapeMarkerViewBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind was given; after inflate it is the
     * caller's parent container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ClickableFrameLayout clickableLayout;

    @NonNull
    public final ImageView imgBSPointFlag1;

    @NonNull
    public final ImageView imgBSPointFlag2;

    @NonNull
    public final ConstraintLayout layoutOrderInfoView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDealDetail1;

    @NonNull
    public final TextView tvDealDetail2;

    @NonNull
    public final TextView tvDealTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View viewLine;

    private StockLayoutLandscapeMarkerViewBinding(@NonNull View rootView, @NonNull ClickableFrameLayout clickableLayout, @NonNull ImageView imgBSPointFlag1, @NonNull ImageView imgBSPointFlag2, @NonNull ConstraintLayout layoutOrderInfoView, @NonNull RecyclerView recyclerView, @NonNull TextView tvDealDetail1, @NonNull TextView tvDealDetail2, @NonNull TextView tvDealTitle, @NonNull TextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clickableLayout = clickableLayout;
        this.imgBSPointFlag1 = imgBSPointFlag1;
        this.imgBSPointFlag2 = imgBSPointFlag2;
        this.layoutOrderInfoView = layoutOrderInfoView;
        this.recyclerView = recyclerView;
        this.tvDealDetail1 = tvDealDetail1;
        this.tvDealDetail2 = tvDealDetail2;
        this.tvDealTitle = tvDealTitle;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StockLayoutLandscapeMarkerViewBinding bind(@NonNull View rootView) {

        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // E.g. if the RecyclerView is absent, the four earlier lookups succeed, id ends as
        // ViewIds.recyclerView, and the break leads to an exception naming that id; the five later
        // ids are not checked.
        missingId: {
            id = ViewIds.clickableLayout;
            ClickableFrameLayout clickableLayout = ViewBindings.findChildViewById(rootView, id);
            if (clickableLayout == null) {
                break missingId;
            }

            id = ViewIds.imgBSPointFlag1;
            ImageView imgBSPointFlag1 = ViewBindings.findChildViewById(rootView, id);
            if (imgBSPointFlag1 == null) {
                break missingId;
            }

            id = ViewIds.imgBSPointFlag2;
            ImageView imgBSPointFlag2 = ViewBindings.findChildViewById(rootView, id);
            if (imgBSPointFlag2 == null) {
                break missingId;
            }

            id = ViewIds.layoutOrderInfoView;
            ConstraintLayout layoutOrderInfoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderInfoView == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.tvDealDetail1;
            TextView tvDealDetail1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDealDetail1 == null) {
                break missingId;
            }

            id = ViewIds.tvDealDetail2;
            TextView tvDealDetail2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDealDetail2 == null) {
                break missingId;
            }

            id = ViewIds.tvDealTitle;
            TextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDealTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = ViewIds.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type can serve as root as long as the
            // ten children are found beneath it.
            return new StockLayoutLandscapeMarkerViewBinding(rootView, clickableLayout, imgBSPointFlag1, imgBSPointFlag2, layoutOrderInfoView, recyclerView, tvDealDetail1, tvDealDetail2, tvDealTitle, tvTime, viewLine);
        }
        // id names the first lookup that returned null, in the order used above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StockLayoutLandscapeMarkerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required: a null parent fails here with the message "parent" before any
        // inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument LayoutInflater.inflate attaches the inflated content to parent; its
        // return value is not kept because the lookups run from parent.
        inflater.inflate(ResourceIds.stockLayoutLandscapeMarkerView, parent);
        // The binding's root is the parent itself, so getRoot returns the caller's container
        // rather than a view created here.
        return bind(parent);
    }

}
