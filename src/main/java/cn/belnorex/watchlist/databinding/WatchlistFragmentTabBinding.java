/*
 * Gives final, typed references to the views of the watchlist_fragment_tab layout. inflate builds
 * the tree and hands its root to bind. bind resolves each required descendant by id in a fixed
 * order, wraps the separator include in its own binding, and only then constructs the instance. A
 * missing view stops the process with a NullPointerException naming its id. The
 * ExtendedConstraintLayout root is exposed both through getRoot and as eclWatchlist.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.belnorex.middleware.databinding.MiddlewareSeparator10LineBinding;
import cn.belnorex.middleware.widget.BannerView;
import cn.belnorex.middleware.widget.BulletinLayout;
import cn.belnorex.middleware.widget.NetworkUnavailableTips;
import cn.belnorex.ui.core.VirtualStatusBar;
import cn.belnorex.ui.core.customtoolbar.CustomToolbar;
import cn.belnorex.ui.core.extended.ExtendedConstraintLayout;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

import com.google.android.material.tabs.TabLayout;

public final class WatchlistFragmentTabBinding implements ViewBinding {
    /**
     * Set only by the constructor. Holds the same reference as eclWatchlist.
     */
    @NonNull
    private final ExtendedConstraintLayout rootView;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final BulletinLayout blBulletinLayout;

    @NonNull
    public final CustomToolbar customToolBar;

    /**
     * Not found by id. bind fills it by casting the root, so it is the very object getRoot
     * returns.
     */
    @NonNull
    public final ExtendedConstraintLayout eclWatchlist;

    @NonNull
    public final ImageView ivHeaderTabSort;

    @NonNull
    public final NetworkUnavailableTips llNetworkTip;

    @NonNull
    public final TabLayout tlWatchlistIndicator;

    @NonNull
    public final ImageView tvBrandName;

    /**
     * Holds the separator include's binding rather than a raw view. The binding is built from the
     * descendant found under v_common_line.
     */
    @NonNull
    public final MiddlewareSeparator10LineBinding vCommonLine;

    @NonNull
    public final ViewPager vpWatchlist;

    @NonNull
    public final VirtualStatusBar vsbStatusBar;

    private WatchlistFragmentTabBinding(@NonNull ExtendedConstraintLayout rootView,
            @NonNull BannerView bannerView, @NonNull BulletinLayout blBulletinLayout,
            @NonNull CustomToolbar customToolBar, @NonNull ExtendedConstraintLayout eclWatchlist,
            @NonNull ImageView ivHeaderTabSort, @NonNull NetworkUnavailableTips llNetworkTip,
            @NonNull TabLayout tlWatchlistIndicator, @NonNull ImageView tvBrandName,
            @NonNull MiddlewareSeparator10LineBinding vCommonLine, @NonNull ViewPager vpWatchlist,
            @NonNull VirtualStatusBar vsbStatusBar) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.blBulletinLayout = blBulletinLayout;
        this.customToolBar = customToolBar;
        this.eclWatchlist = eclWatchlist;
        this.ivHeaderTabSort = ivHeaderTabSort;
        this.llNetworkTip = llNetworkTip;
        this.tlWatchlistIndicator = tlWatchlistIndicator;
        this.tvBrandName = tvBrandName;
        this.vCommonLine = vCommonLine;
        this.vpWatchlist = vpWatchlist;
        this.vsbStatusBar = vsbStatusBar;
    }

    @Override
    @NonNull
    public ExtendedConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchlistFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent. The root then gets no parent-generated layout
        // params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchlistFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the parent only contributes layout params. Attaching is
        // done explicitly below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(WatchlistLayouts.watchlist_fragment_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchlistFragmentTabBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        // The order of these lookups decides which id the error names. Each step overwrites id
        // before searching, so after a break id holds the view that failed.
        missingId: {
            id = WatchlistIds.banner_view;
            BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = WatchlistIds.bl_bulletin_layout;
            BulletinLayout blBulletinLayout = ViewBindings.findChildViewById(rootView, id);
            if (blBulletinLayout == null) {
                break missingId;
            }

            id = WatchlistIds.custom_tool_bar;
            CustomToolbar customToolBar = ViewBindings.findChildViewById(rootView, id);
            if (customToolBar == null) {
                break missingId;
            }

            // This cast runs after the first three lookups. If the root has the wrong type but a
            // banner, bulletin or toolbar view is missing, the missing-view error comes first.
            // Otherwise ClassCastException is thrown here, before any later lookup runs.
            ExtendedConstraintLayout eclWatchlist = (ExtendedConstraintLayout) rootView;

            id = WatchlistIds.iv_header_tab_sort;
            ImageView ivHeaderTabSort = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderTabSort == null) {
                break missingId;
            }

            id = WatchlistIds.ll_network_tip;
            NetworkUnavailableTips llNetworkTip = ViewBindings.findChildViewById(rootView, id);
            if (llNetworkTip == null) {
                break missingId;
            }

            id = WatchlistIds.tl_watchlist_indicator;
            TabLayout tlWatchlistIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tlWatchlistIndicator == null) {
                break missingId;
            }

            id = WatchlistIds.tv_brand_name;
            ImageView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = WatchlistIds.v_common_line;
            View vCommonLine = ViewBindings.findChildViewById(rootView, id);
            if (vCommonLine == null) {
                break missingId;
            }
            // The raw view is used only to build the separator binding. The constructor receives
            // that binding, not the view.
            MiddlewareSeparator10LineBinding binding_vCommonLine = MiddlewareSeparator10LineBinding.bind(vCommonLine);

            id = WatchlistIds.vp_watchlist;
            ViewPager vpWatchlist = ViewBindings.findChildViewById(rootView, id);
            if (vpWatchlist == null) {
                break missingId;
            }

            id = WatchlistIds.vsb_status_bar;
            VirtualStatusBar vsbStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vsbStatusBar == null) {
                break missingId;
            }

            // rootView is cast a second time here. It yields the same reference already held in
            // eclWatchlist.
            return new WatchlistFragmentTabBinding((ExtendedConstraintLayout) rootView, bannerView,
                    blBulletinLayout, customToolBar, eclWatchlist, ivHeaderTabSort, llNetworkTip,
                    tlWatchlistIndicator, tvBrandName, binding_vCommonLine, vpWatchlist,
                    vsbStatusBar);
        }
        // For example, if vp_watchlist is the first view absent, the message names it, even when
        // vsb_status_bar is missing as well, because the lookups stop at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
