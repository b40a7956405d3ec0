/*
 * Binds a layout whose whole tree is a single text view, so there are no children to look up. bind
 * checks the view is not null and casts it, and both fields end up as that one view.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.res.ResourceIds;

public final class StockFinancialTypeItemBinding implements ViewBinding{
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView index;

    private StockFinancialTypeItemBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView index) {
        this.rootView = rootView;
        this.index = index;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    /**
     * Gives a detached view with no parent; the caller decides where the item goes.
     */
    @NonNull
    public static StockFinancialTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockFinancialTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null; inflating with attach false keeps
        // root as the text view itself.
        View root = inflater.inflate(ResourceIds.stock_financial_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockFinancialTypeItemBinding bind(@NonNull View rootView) {
        // The only failure here besides a bad cast: a null view throws with the parameter name as
        // its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // index is the root cast to AppCompatTextView, so index and getRoot return the same view;
        // a root of another type throws ClassCastException.
        AppCompatTextView index = (AppCompatTextView) rootView;

        return new StockFinancialTypeItemBinding((AppCompatTextView) rootView, index);
    }
}
