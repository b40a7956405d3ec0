/*
 * View binding for a layout whose root is a single LinearLayout with no other bound views, so bind
 * only checks and casts the root and exposes it through both getRoot and contentRoot.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources4.LayoutIds;

public final class QuoteItemRankContentGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentRoot;

    private QuoteItemRankContentGroupBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentRoot) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteItemRankContentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteItemRankContentGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout parameters but not attached, then added by hand when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.quoteItemRankContentGroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteItemRankContentGroupBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView" before any cast; a
        // root that is not a LinearLayout throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout contentRoot = (LinearLayout) rootView;

        return new QuoteItemRankContentGroupBinding((LinearLayout) rootView, contentRoot);
    }
}
