/*
 * Binds a shareholder change row: a RelativeLayout root holding the shareholder, change-number and
 * change-date texts. Creation follows one path: inflate the row unattached, add it to a parent
 * when asked, then bind. bind resolves each child by ID and throws a NullPointerException naming
 * the first one that is absent.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockStockOwnerHolderItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvChangeDate;

    @NonNull
    public final TextView tvChangeNumber;

    @NonNull
    public final TextView tvShareholder;

    private StockStockOwnerHolderItemBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView tvChangeDate,
                                             @NonNull TextView tvChangeNumber,
                                             @NonNull TextView tvShareholder) {
        this.rootView = rootView;
        this.tvChangeDate = tvChangeDate;
        this.tvChangeNumber = tvChangeNumber;
        this.tvShareholder = tvShareholder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockStockOwnerHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as calling inflate(inflater, null, false): there is no parent to supply layout
        // params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockStockOwnerHolderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become params that suit it.
        // With false, the returned view is the row root, which bind needs.
        View root = inflater.inflate(ResourceIds.stockStockOwnerHolderItem, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockStockOwnerHolderItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The three lookups run in this order, so if both the date and number views are
            // absent, only the date ID is reported.
            id = ViewIds.tvChangeDate;
            TextView tvChangeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeDate == null) {
                break missingId;
            }

            id = ViewIds.tvChangeNumber;
            TextView tvChangeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeNumber == null) {
                break missingId;
            }

            id = ViewIds.tvShareholder;
            TextView tvShareholder = ViewBindings.findChildViewById(rootView, id);
            if (tvShareholder == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException unless the row's top view is a
            // RelativeLayout.
            return new StockStockOwnerHolderItemBinding((RelativeLayout) rootView, tvChangeDate,
                    tvChangeNumber, tvShareholder);
        }
        // id holds the failed lookup's ID, and getResourceName turns it into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
