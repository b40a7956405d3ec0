/*
 * Binds a layout whose root is a SwipeRefreshLayout holding a StickyRecyclerView, and exposes both
 * as final fields. The inflate overloads build the view tree from the layout resource, attach it
 * to a parent if asked, and pass the root to bind. bind finds the list by ID and throws if it is
 * absent. The refresh field and the private root point to the same view object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.middleware.widget.StickyRecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding representing an XML file
 */
public final class TradeFragmentYyCashBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final StickyRecyclerView rvTradeYyCash;

    @NonNull
    public final SwipeRefreshLayout srlTradeYyCash;

    private TradeFragmentYyCashBinding(@NonNull SwipeRefreshLayout rootView,
        @NonNull StickyRecyclerView rvTradeYyCash, @NonNull SwipeRefreshLayout srlTradeYyCash) {
        this.rootView = rootView;
        this.rvTradeYyCash = rvTradeYyCash;
        this.srlTradeYyCash = srlTradeYyCash;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeFragmentYyCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeFragmentYyCashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the parent only supplies layout params and bind always
        // gets the inflated root rather than the parent. Attaching happens on the next line, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(LayoutIds.trade_fragment_yy_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeFragmentYyCashBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the exception below. Because id
        // still holds the ID being looked up, the message names the view that was missing.
        missingId: {
            id = ViewIds.rv_trade_yy_cash;
            StickyRecyclerView rvTradeYyCash = ViewBindings.findChildViewById(rootView, id);
            if (rvTradeYyCash == null) {
                break missingId;
            }

            // The root serves as the refresh layout, with no lookup. A root of any other type
            // throws ClassCastException here.
            SwipeRefreshLayout srlTradeYyCash = (SwipeRefreshLayout) rootView;

            return new TradeFragmentYyCashBinding((SwipeRefreshLayout) rootView, rvTradeYyCash,
                srlTradeYyCash);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
