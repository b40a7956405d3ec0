/*
 * Binds the watchlist_layout_empty layout: a ConstraintLayout root with an image, a no-content
 * text, and add and import text views. The inflate overloads delegate to bind. bind looks up these
 * four descendants by id in a fixed order and builds the instance only when all are present.
 * Callers then reach the views through the final public fields.
 */
package cn.belnorex.watchlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNoContent;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvImport;

    @NonNull
    public final TextView tvNoContent;

    private WatchlistLayoutEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNoContent, @NonNull TextView tvAdd, @NonNull TextView tvImport,
            @NonNull TextView tvNoContent) {
        this.rootView = rootView;
        this.ivNoContent = ivNoContent;
        this.tvAdd = tvAdd;
        this.tvImport = tvImport;
        this.tvNoContent = tvNoContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchlistLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and without parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchlistLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false and attaching is done by hand below. attachToParent true
        // therefore needs a non-null parent, or addView throws.
        View root = inflater.inflate(WatchlistLayouts.watchlist_layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchlistLayoutEmptyBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        // Each lookup assigns id before searching, so a break always leaves id set to the view
        // that could not be found.
        missingId: {
            id = WatchlistIds.iv_no_content;
            ImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
            if (ivNoContent == null) {
                break missingId;
            }

            id = WatchlistIds.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = WatchlistIds.tv_import;
            TextView tvImport = ViewBindings.findChildViewById(rootView, id);
            if (tvImport == null) {
                break missingId;
            }

            id = WatchlistIds.tv_no_content;
            TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContent == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A non-ConstraintLayout
            // root reaches this point and throws ClassCastException.
            return new WatchlistLayoutEmptyBinding((ConstraintLayout) rootView, ivNoContent, tvAdd,
                    tvImport, tvNoContent);
        }
        // If tv_add and tv_no_content are both absent, the message names tv_add, because the
        // lookups stop at the first break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
