/*
 * Binds a banner layout that is inflated directly into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate adds the layout's views to the parent and then runs
 * bind on the parent. bind looks up circleIndicator, ivClose and loopViewPager in that order and
 * throws a NullPointerException naming the first missing one. Unlike the other bindings, there is
 * no parent-less inflate and no cast of the root.
 */
package cn.belnorex.middleware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutResourceIds;
import app.resources.ResourceIds;

import cn.belnorex.middleware.widget.CircleIndicator;
import cn.belnorex.middleware.widget.LoopViewPager;

public final class MiddlewareViewBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LoopViewPager loopViewPager;

    private MiddlewareViewBannerBinding(
            @NonNull View rootView,
            @NonNull CircleIndicator circleIndicator,
            @NonNull ImageView ivClose,
            @NonNull LoopViewPager loopViewPager
    ) {
        this.rootView = rootView;
        this.circleIndicator = circleIndicator;
        this.ivClose = ivClose;
        this.loopViewPager = loopViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is required because the inflated views are attached to it at once.
     */
    @NonNull
    public static MiddlewareViewBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // This explicit check makes a null parent fail with a named exception, despite the
        // annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. Its return value is
        // discarded because bind searches parent directly.
        inflater.inflate(LayoutResourceIds.middlewareViewBanner, parent);
        return bind(parent);
    }

    @NonNull
    public static MiddlewareViewBannerBinding bind(@NonNull View rootView) {
        // id holds the ID under test. For example, if circleIndicator and ivClose exist but
        // loopViewPager does not, the message names loopViewPager.
        int id;
        missingId:
        {
            id = ResourceIds.circleIndicator;
            CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = ResourceIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = ResourceIds.loopViewPager;
            LoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
            if (loopViewPager == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View can be the root.
            return new MiddlewareViewBannerBinding(rootView, circleIndicator, ivClose, loopViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
