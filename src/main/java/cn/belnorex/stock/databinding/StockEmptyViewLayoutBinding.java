/*
 * Binds the stock empty-state layout: it inflates the layout, then finds the icon and the tip text
 * beneath its root. The root itself serves as the container field. bind builds the object only
 * when both children are present; otherwise it throws and names the id of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

/**
 * Instances exist only through bind, so every public field is non-null once construction succeeds.
 */
public final class StockEmptyViewLayoutBinding implements ViewBinding{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llEmptyContainer;

    @NonNull
    public final TextView tvTip;

    private StockEmptyViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llEmptyContainer, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llEmptyContainer = llEmptyContainer;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root; a non-null parent only
        // supplies its layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(ResourceIds.stock_empty_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockEmptyViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its id in id and breaks out, so the error path reports exactly
        // that view.
        missingId: {
            id = ViewIds.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The container is the root cast to LinearLayout, not a separate child, so it and
            // getRoot return the same object; a root of another type throws ClassCastException
            // after the icon lookup.
            LinearLayout llEmptyContainer = (LinearLayout) rootView;

            id = ViewIds.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new StockEmptyViewLayoutBinding((LinearLayout) rootView, ivIcon,
                    llEmptyContainer, tvTip);
        }
        // Runs only after a break; the name of the missing id goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
