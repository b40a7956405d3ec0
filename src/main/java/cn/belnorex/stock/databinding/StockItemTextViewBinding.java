/*
 * Wraps a layout whose root is itself a TextView, giving typed access to that view through getRoot
 * and nothing else.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockItemTextViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private StockItemTextViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the TextView itself, not the parent, reaches bind. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(ResourceIds.stock_item_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemTextViewBinding bind(@NonNull View rootView) {
        // Without child lookups, the only failures are a null root and a root of the wrong type. A
        // null root is rejected with message rootView; any view that is not a TextView fails the
        // cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new StockItemTextViewBinding((TextView) rootView);
    }
}
