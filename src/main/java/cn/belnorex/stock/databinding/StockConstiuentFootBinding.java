/*
 * Binds a layout whose only children of interest are three text views numbered 1 to 3. Callers
 * obtain it through inflate, which inflates the layout and passes the root to bind, or through
 * bind on an existing view. bind succeeds only when all three ids are found under the root.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockConstiuentFootBinding implements ViewBinding {
    /**
     * Exposed through getRoot typed as LinearLayout, and the cast in bind requires the layout root
     * to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMarketProviderTips1;

    @NonNull
    public final TextView tvMarketProviderTips2;

    @NonNull
    public final TextView tvMarketProviderTips3;

    private StockConstiuentFootBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMarketProviderTips1, @NonNull TextView tvMarketProviderTips2,
            @NonNull TextView tvMarketProviderTips3) {
        this.rootView = rootView;
        this.tvMarketProviderTips1 = tvMarketProviderTips1;
        this.tvMarketProviderTips2 = tvMarketProviderTips2;
        this.tvMarketProviderTips3 = tvMarketProviderTips3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockConstiuentFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockConstiuentFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to the addView below, so
        // the returned binding always wraps the inflated root.
        View root = inflater.inflate(ResourceIds.STOCK_CONSTIUENT_FOOT, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockConstiuentFootBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in numeric order, so if tips 2 and 3 are both absent the exception names
            // TV_MARKET_PROVIDER_TIPS2.
            id = ViewIds.TV_MARKET_PROVIDER_TIPS1;
            TextView tvMarketProviderTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketProviderTips1 == null) {
                break missingId;
            }

            id = ViewIds.TV_MARKET_PROVIDER_TIPS2;
            TextView tvMarketProviderTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketProviderTips2 == null) {
                break missingId;
            }

            id = ViewIds.TV_MARKET_PROVIDER_TIPS3;
            TextView tvMarketProviderTips3 = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketProviderTips3 == null) {
                break missingId;
            }

            return new StockConstiuentFootBinding((LinearLayout) rootView, tvMarketProviderTips1,
                    tvMarketProviderTips2, tvMarketProviderTips3);
        }
        // getResourceName turns the stored id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
