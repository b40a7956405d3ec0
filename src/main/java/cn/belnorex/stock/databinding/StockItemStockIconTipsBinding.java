/*
 * Binds a ConstraintLayout item that holds a help image, an icon image, a description text and a
 * tips text. Either inflate overload creates the view tree and passes its root to bind. bind looks
 * up the four children by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws with the resource name of the first id not found.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockItemStockIconTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTips;

    private StockItemStockIconTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHelp,
            @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivHelp = ivHelp;
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemStockIconTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemStockIconTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root the parent's layout params while keeping
        // the inflated root as the value handed to bind. A true attachToParent with a null parent
        // throws from addView.
        View root = inflater.inflate(ResourceIds.stock_item_stock_icon_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemStockIconTipsBinding bind(@NonNull View rootView) {

        int id;
        // id is reassigned before each lookup, so after a break it identifies the failing view. If
        // iv_help and tv_tips were both absent, only iv_help would be named, because its lookup
        // runs first.
        missingId: {
            id = ViewIds.iv_help;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = ViewIds.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = ViewIds.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = ViewIds.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new StockItemStockIconTipsBinding((ConstraintLayout) rootView, ivHelp, ivIcon, tvDescription,
                    tvTips);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
