/*
 * Holds typed references to the fourteen required views of a screen layout, among them a toolbar,
 * a tab bar, a pager, a list, several text views and a nested separator layout. inflate builds the
 * tree from the layout resource and passes it to bind, and callers that already have a tree call
 * bind directly. bind checks each id in declaration order and stops at the first missing one, so
 * the holder is only built when every view is present. The separator is bound in a second step
 * through its own binding class, so its views are reached through that object rather than through
 * this one.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.ui.core.FailedLoadingEmptyLayout;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;

import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * Instances hold the views of one inflated tree. The fields are final, so a new tree needs a new
 * call to bind.
 */
public final class StockActivityNewStockLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clStockValue;

    @NonNull
    public final CustomToolbar ctNewStockPage;

    @NonNull
    public final FailedLoadingEmptyLayout failedLoadingEmptyLayout;

    /**
     * Holds the binding object of an included layout, not a View. Reach the separator's own views
     * through this object, and its top view through its getRoot.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding lineSwitchClients;

    @NonNull
    public final LinearLayout llMarginSupportLayout;

    @NonNull
    public final RecyclerView rvStockBottomBtn;

    @NonNull
    public final TabLayout tlStockViewpagerItem;

    @NonNull
    public final TextView tvMaxMarginSupportNumber;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStateTip;

    /**
     * These two are typed only as View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View vHelpHint;

    @NonNull
    public final View vLine;

    @NonNull
    public final VirtualStatusBar virtualStatusBar;

    @NonNull
    public final ViewPager vpInformation;

    /**
     * Private: bind is the only caller, and it passes the nested binding built from the found
     * separator view, not the view itself.
     */
    private StockActivityNewStockLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStockValue, @NonNull CustomToolbar ctNewStockPage,
            @NonNull FailedLoadingEmptyLayout failedLoadingEmptyLayout,
            @NonNull MiddlewareSeparator10LineBinding lineSwitchClients,
            @NonNull LinearLayout llMarginSupportLayout, @NonNull RecyclerView rvStockBottomBtn,
            @NonNull TabLayout tlStockViewpagerItem, @NonNull TextView tvMaxMarginSupportNumber,
            @NonNull TextView tvName, @NonNull TextView tvStateTip, @NonNull View vHelpHint,
            @NonNull View vLine, @NonNull VirtualStatusBar virtualStatusBar,
            @NonNull ViewPager vpInformation) {
        this.rootView = rootView;
        this.clStockValue = clStockValue;
        this.ctNewStockPage = ctNewStockPage;
        this.failedLoadingEmptyLayout = failedLoadingEmptyLayout;
        this.lineSwitchClients = lineSwitchClients;
        this.llMarginSupportLayout = llMarginSupportLayout;
        this.rvStockBottomBtn = rvStockBottomBtn;
        this.tlStockViewpagerItem = tlStockViewpagerItem;
        this.tvMaxMarginSupportNumber = tvMaxMarginSupportNumber;
        this.tvName = tvName;
        this.tvStateTip = tvStateTip;
        this.vHelpHint = vHelpHint;
        this.vLine = vLine;
        this.virtualStatusBar = virtualStatusBar;
        this.vpInformation = vpInformation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockActivityNewStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params and is left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockActivityNewStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The third argument is always false, and
        // attachment happens below, so bind receives the new root itself.
        View root = inflater.inflate(ResourceIds.stockActivityNewStockLayout, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockActivityNewStockLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break out of this labeled block leaves it at the
        // view that could not be found.
        missingId: {
            id = ViewIds.clStockValue;
            // The lookup is generic and the cast happens on assignment, so a view of another class
            // under this id throws ClassCastException here rather than breaking out.
            ConstraintLayout clStockValue = ViewBindings.findChildViewById(rootView, id);
            if (clStockValue == null) {
                break missingId;
            }

            id = ViewIds.ctNewStockPage;
            CustomToolbar ctNewStockPage = ViewBindings.findChildViewById(rootView, id);
            if (ctNewStockPage == null) {
                break missingId;
            }

            id = ViewIds.failedLoadingEmptyLayout;
            FailedLoadingEmptyLayout failedLoadingEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (failedLoadingEmptyLayout == null) {
                break missingId;
            }

            id = ViewIds.lineSwitchClients;
            // The included layout's top view is found first as a plain View, so a missing include
            // is reported by this id like any other view.
            View lineSwitchClients = ViewBindings.findChildViewById(rootView, id);
            if (lineSwitchClients == null) {
                break missingId;
            }
            // Wraps the found view in the separator's binding. This runs before the remaining
            // lookups, so any failure inside it comes ahead of checks for views that appear later
            // in the list.
            MiddlewareSeparator10LineBinding binding_lineSwitchClients = MiddlewareSeparator10LineBinding.bind(lineSwitchClients);

            id = ViewIds.llMarginSupportLayout;
            LinearLayout llMarginSupportLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMarginSupportLayout == null) {
                break missingId;
            }

            id = ViewIds.rvStockBottomBtn;
            RecyclerView rvStockBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (rvStockBottomBtn == null) {
                break missingId;
            }

            id = ViewIds.tlStockViewpagerItem;
            TabLayout tlStockViewpagerItem = ViewBindings.findChildViewById(rootView, id);
            if (tlStockViewpagerItem == null) {
                break missingId;
            }

            id = ViewIds.tvMaxMarginSupportNumber;
            TextView tvMaxMarginSupportNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxMarginSupportNumber == null) {
                break missingId;
            }

            id = ViewIds.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = ViewIds.tvStateTip;
            TextView tvStateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTip == null) {
                break missingId;
            }

            id = ViewIds.vHelpHint;
            View vHelpHint = ViewBindings.findChildViewById(rootView, id);
            if (vHelpHint == null) {
                break missingId;
            }

            id = ViewIds.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = ViewIds.virtualStatusBar;
            VirtualStatusBar virtualStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualStatusBar == null) {
                break missingId;
            }

            id = ViewIds.vpInformation;
            ViewPager vpInformation = ViewBindings.findChildViewById(rootView, id);
            if (vpInformation == null) {
                break missingId;
            }

            // The root is cast, so it must itself be a ConstraintLayout; otherwise this throws
            // ClassCastException after every child lookup has passed.
            return new StockActivityNewStockLayoutBinding((ConstraintLayout) rootView,
              clStockValue, ctNewStockPage, failedLoadingEmptyLayout, binding_lineSwitchClients,
              llMarginSupportLayout, rvStockBottomBtn, tlStockViewpagerItem,
              tvMaxMarginSupportNumber, tvName, tvStateTip, vHelpHint, vLine, virtualStatusBar,
              vpInformation);
        }
        // Reports only the first gap in check order. If tvName and vLine are both absent, the
        // message names tvName, because its check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
