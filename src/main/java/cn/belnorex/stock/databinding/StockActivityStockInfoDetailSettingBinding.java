/*
 * Binds the six required views of a detail settings screen to typed fields: a toolbar, a preview
 * image inside a rounded container, a selector list with its own rounded container, and a status
 * bar spacer. inflate builds the tree from the layout resource and hands it to bind. Code holding
 * an existing tree calls bind directly. bind checks each id in a fixed order and creates the
 * holder only after all six are found. If any is missing, it throws an exception naming the first
 * one in check order.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.roundview.RoundLinearLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * Each instance is tied to one inflated tree. The fields are final, so binding another tree needs
 * another call to bind.
 */
public final class StockActivityStockInfoDetailSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomToolbar customToolBar;

    @NonNull
    public final AppCompatImageView previewImg;

    /**
     * previewLayout and rvSelectorLayout share one class, so swapped ids would still bind without
     * error. Only the ids decide which container each field holds.
     */
    @NonNull
    public final RoundLinearLayout previewLayout;

    @NonNull
    public final RecyclerView rvSelector;

    @NonNull
    public final RoundLinearLayout rvSelectorLayout;

    @NonNull
    public final VirtualStatusBar virtualStatusBar;

    /**
     * Private; bind is the only caller and passes it six views it has already checked for null.
     */
    private StockActivityStockInfoDetailSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomToolbar customToolBar, @NonNull AppCompatImageView previewImg,
            @NonNull RoundLinearLayout previewLayout, @NonNull RecyclerView rvSelector,
            @NonNull RoundLinearLayout rvSelectorLayout, @NonNull VirtualStatusBar virtualStatusBar) {
        this.rootView = rootView;
        this.customToolBar = customToolBar;
        this.previewImg = previewImg;
        this.previewLayout = previewLayout;
        this.rvSelector = rvSelector;
        this.rvSelectorLayout = rvSelectorLayout;
        this.virtualStatusBar = virtualStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockActivityStockInfoDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it has no container layout params and is not
        // attached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockActivityStockInfoDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params, since attachment is forced to false here and done
        // below. This keeps the value given to bind the new root in both cases.
        View root = inflater.inflate(ResourceIds.stockActivityStockInfoDetailSetting, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockActivityStockInfoDetailSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup. After a break, id still names the view that
        // failed, which the message after the block relies on.
        missingId: {
            id = ViewIds.customToolBar;
            CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
            if (customToolBar == null) {
                break missingId;
            }

            id = ViewIds.previewImg;
            // The lookup casts on assignment, so a view under this id that is not an
            // AppCompatImageView throws ClassCastException instead of breaking out.
            AppCompatImageView previewImg = ViewBindings.findChildViewById(rootView, id);
            if (previewImg == null) {
                break missingId;
            }

            id = ViewIds.previewLayout;
            RoundLinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = ViewIds.rvSelector;
            RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
            if (rvSelector == null) {
                break missingId;
            }

            id = ViewIds.rvSelectorLayout;
            RoundLinearLayout rvSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectorLayout == null) {
                break missingId;
            }

            id = ViewIds.virtualStatusBar;
            VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other top element throws ClassCastException
            // here, after all six lookups have passed.
            return new StockActivityStockInfoDetailSettingBinding((ConstraintLayout) rootView,
                    customToolBar, previewImg, previewLayout, rvSelector, rvSelectorLayout,
                    virtualStatusBar);
        }
        // Reports only the first gap. If previewImg and rvSelector are both absent, previewImg is
        // named, because it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
