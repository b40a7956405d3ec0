/*
 * Binds the four parts of a layout: three text views and an included separator. The separator is
 * wrapped in its own MiddlewareSeparator10LineBinding rather than exposed as a bare view. inflate
 * creates the layout and hands its root to bind, which looks the children up in order and throws
 * naming the first missing id.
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

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;

import app.res.ViewIds;
import app.res.ResourceIds;

public final class StockConstituentHeadViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChangeTitle;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvStockPrice;

    /**
     * Typed as the nested binding, so callers reach the separator's own views through it; its root
     * is the view found under V_DIVIDER_LINE.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding vDividerLine;

    private StockConstituentHeadViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvChangeTitle, @NonNull TextView tvStockName,
            @NonNull TextView tvStockPrice,
            @NonNull MiddlewareSeparator10LineBinding vDividerLine) {
        this.rootView = rootView;
        this.tvChangeTitle = tvChangeTitle;
        this.tvStockName = tvStockName;
        this.tvStockPrice = tvStockPrice;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockConstituentHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockConstituentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here lets parent, if any, supply layout params without attaching. Attachment
        // happens only through addView when requested, and then parent must not be null.
        View root = inflater.inflate(ResourceIds.STOCK_CONSTITUENT_HEAD_VIEW, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockConstituentHeadViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.TV_CHANGE_TITLE;
            TextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeTitle == null) {
                break missingId;
            }

            id = ViewIds.TV_STOCK_NAME;
            TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = ViewIds.TV_STOCK_PRICE;
            TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPrice == null) {
                break missingId;
            }

            id = ViewIds.V_DIVIDER_LINE;
            // The included separator is first found as a plain View, so a missing include is still
            // reported by this id before the nested bind runs.
            View vDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLine == null) {
                break missingId;
            }
            // If the nested binding throws, the exception propagates out of this bind without
            // reaching the message below.
            MiddlewareSeparator10LineBinding binding_vDividerLine = MiddlewareSeparator10LineBinding.bind(vDividerLine);

            return new StockConstituentHeadViewBinding((LinearLayout) rootView, tvChangeTitle,
                    tvStockName, tvStockPrice, binding_vDividerLine);
        }
        // id still names the lookup that failed, for example TV_STOCK_PRICE when only the price
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
