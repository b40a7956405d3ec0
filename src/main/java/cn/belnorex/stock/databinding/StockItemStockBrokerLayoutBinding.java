/*
 * Holds typed references to the trade code and trade name text views of the broker item layout.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind finds both
 * children by id and throws with the missing id's resource name if either lookup returns null.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ViewIds;

public final class StockItemStockBrokerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTradeCode;

    @NonNull
    public final AppCompatTextView tvTradeName;

    private StockItemStockBrokerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTradeCode,
            @NonNull AppCompatTextView tvTradeName) {
        this.rootView = rootView;
        this.tvTradeCode = tvTradeCode;
        this.tvTradeName = tvTradeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockItemStockBrokerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and stays detached
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockItemStockBrokerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind needs; attaching during
        // inflation would return parent instead. addView on a null parent throws, so
        // attachToParent true requires a parent.
        View root = inflater.inflate(ResourceIds.stock_item_stock_broker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockItemStockBrokerLayoutBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = ViewIds.tv_trade_code;
            TextView tvTradeCode = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeCode == null) {
                break missingId;
            }

            id = ViewIds.tv_trade_name;
            AppCompatTextView tvTradeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeName == null) {
                break missingId;
            }

            return new StockItemStockBrokerLayoutBinding((LinearLayout) rootView, tvTradeCode, tvTradeName);
        }
        // Reached only through a break. getResourceName renders id in package:type/entry form, for
        // example naming tv_trade_name when the code view exists but the name view does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
