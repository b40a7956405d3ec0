/*
 * Binds the watchlist_layout_failed layout. It has a ConstraintLayout root with an error image, an
 * error text and a retry view. bind takes the root itself as clEmptyContainer and then finds the
 * three remaining views by id. It constructs the instance once all are present, and otherwise
 * throws a NullPointerException naming the first missing id. Both inflate overloads end in bind.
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

import cn.belnorex.ui.core.roundview.RoundTextView;
import cn.belnorex.watchlist.WatchlistIds;
import cn.belnorex.watchlist.WatchlistLayouts;

public final class WatchlistLayoutFailedBinding implements ViewBinding {
    /**
     * Holds the same reference as clEmptyContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEmptyContainer;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final RoundTextView rtvRetry;

    @NonNull
    public final TextView tvError;

    private WatchlistLayoutFailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEmptyContainer, @NonNull ImageView ivError,
            @NonNull RoundTextView rtvRetry, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.clEmptyContainer = clEmptyContainer;
        this.ivError = ivError;
        this.rtvRetry = rtvRetry;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatchlistLayoutFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatchlistLayoutFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and the explicit addView below handles attaching. It
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(WatchlistLayouts.watchlist_layout_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatchlistLayoutFailedBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its id.
        int id;
        missingId: {
            // This cast runs before any child lookup. A root that is not a ConstraintLayout throws
            // ClassCastException before any missing-view check can run.
            ConstraintLayout clEmptyContainer = (ConstraintLayout) rootView;

            id = WatchlistIds.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = WatchlistIds.rtv_retry;
            RoundTextView rtvRetry = ViewBindings.findChildViewById(rootView, id);
            if (rtvRetry == null) {
                break missingId;
            }

            id = WatchlistIds.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The root is cast again here. The result equals clEmptyContainer.
            return new WatchlistLayoutFailedBinding((ConstraintLayout) rootView, clEmptyContainer,
                    ivError, rtvRetry, tvError);
        }
        // For example, if iv_error exists but rtv_retry and tv_error do not, id holds rtv_retry's
        // value and that is the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
