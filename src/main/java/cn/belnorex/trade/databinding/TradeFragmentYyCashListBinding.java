/*
 * Binds a layout whose root is a FailedLoadingEmptyLayout wrapping a RecyclerView. inflate builds
 * the view tree from the layout resource and hands it to bind. bind casts the root and then
 * requires the RecyclerView among its descendants. If the list is not found, bind throws
 * NullPointerException carrying the resource name. flelTradeYyCashProgress and getRoot return the
 * same object.
 */
package cn.belnorex.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.FailedLoadingEmptyLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding representing an XML file
 */
public final class TradeFragmentYyCashListBinding implements ViewBinding {
    @NonNull
    private final FailedLoadingEmptyLayout rootView;

    @NonNull
    public final FailedLoadingEmptyLayout flelTradeYyCashProgress;

    @NonNull
    public final RecyclerView rvTradeYyCashProgress;

    private TradeFragmentYyCashListBinding(@NonNull FailedLoadingEmptyLayout rootView,
        @NonNull FailedLoadingEmptyLayout flelTradeYyCashProgress,
        @NonNull RecyclerView rvTradeYyCashProgress) {
        this.rootView = rootView;
        this.flelTradeYyCashProgress = flelTradeYyCashProgress;
        this.rvTradeYyCashProgress = rvTradeYyCashProgress;
    }

    @NonNull
    @Override
    public FailedLoadingEmptyLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradeFragmentYyCashListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give the root no layout params from any container. This suits a
        // root that the caller places itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeFragmentYyCashListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.trade_fragment_yy_cash_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeFragmentYyCashListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup. A root of the wrong type therefore fails with
            // ClassCastException rather than the missing-view message.
            FailedLoadingEmptyLayout flelTradeYyCashProgress = (FailedLoadingEmptyLayout) rootView;

            id = ViewIds.rv_trade_yy_cash_progress;
            // findChildViewById searches the root's descendants, not the root itself. Null here
            // means no descendant carries this ID.
            RecyclerView rvTradeYyCashProgress = ViewBindings.findChildViewById(rootView, id);
            if (rvTradeYyCashProgress == null) {
                break missingId;
            }

            return new TradeFragmentYyCashListBinding((FailedLoadingEmptyLayout) rootView,
                flelTradeYyCashProgress, rvTradeYyCashProgress);
        }
        // getResourceName turns the int ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
