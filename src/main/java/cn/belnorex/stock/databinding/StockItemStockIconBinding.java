/*
 * Wraps a layout whose root is a single ImageView, so the binding has no child fields and bind
 * only checks and casts the root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockItemStockIconBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private StockItemStockIconBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemStockIconBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemStockIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.stock_item_stock_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemStockIconBinding bind(@NonNull View rootView) {
        // No ids are looked up, so the only failures are a null root and a root that is not an
        // ImageView. A null root is reported as a NullPointerException with message rootView; any
        // other view type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StockItemStockIconBinding((ImageView) rootView);
    }
}
