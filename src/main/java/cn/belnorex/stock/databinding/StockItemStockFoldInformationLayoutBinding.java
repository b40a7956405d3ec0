/*
 * Exposes the name and value text views of a fold information item whose root is a
 * ConstraintLayout. The inflate overloads build the view tree from the layout resource and
 * delegate to bind. bind resolves both children by id, name first and then value, before
 * constructing the binding. A missing child ends in a NullPointerException naming its id.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockItemStockFoldInformationLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFoldName;

    @NonNull
    public final AppCompatTextView tvFoldValue;

    private StockItemStockFoldInformationLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvFoldName, @NonNull AppCompatTextView tvFoldValue) {
        this.rootView = rootView;
        this.tvFoldName = tvFoldName;
        this.tvFoldValue = tvFoldValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemStockFoldInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemStockFoldInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is a separate step,
        // so the view passed to bind is the item itself.
        View root = inflater.inflate(ResourceIds.stock_item_stock_fold_information_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemStockFoldInformationLayoutBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block lets any failed lookup jump straight to the throw with id still set to
        // the view that was not found.
        missingId: {
            id = ViewIds.tv_fold_name;
            TextView tvFoldName = ViewBindings.findChildViewById(rootView, id);
            if (tvFoldName == null) {
                break missingId;
            }

            id = ViewIds.tv_fold_value;
            AppCompatTextView tvFoldValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFoldValue == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // when both children exist.
            return new StockItemStockFoldInformationLayoutBinding((ConstraintLayout) rootView, tvFoldName,
                    tvFoldValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
