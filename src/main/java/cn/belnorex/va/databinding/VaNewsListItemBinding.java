/*
 * Binds a news list row: a ConstraintLayout root holding source, time and title texts plus a
 * divider view. inflate creates the row detached from any parent, adds it to viewGroup only when
 * asked, and passes the row to bind. bind resolves the four children by id and casts the root to
 * ConstraintLayout.
 */
package cn.belnorex.va.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class VaNewsListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDividerLine;

    private VaNewsListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.tvSource = textView;
        this.tvTime = textView2;
        this.tvTitle = textView3;
        this.vDividerLine = view;
    }

    /**
     * Lookups run in order: source, time, title, then divider. The first one missing stops the
     * chain and its id appears in the NullPointerException message. For example, a row without
     * v_divider_line fails after all three texts were found.
     */
    @NonNull
    public static VaNewsListItemBinding bind(@NonNull View view) {
        int id = ViewIds.tv_source;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.tv_time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = ViewIds.tv_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = ViewIds.v_divider_line;
                    // No cast here, so the divider can be any View type.
                    View dividerLine = ViewBindings.findChildViewById(view, id);
                    if (dividerLine != null) {
                        return new VaNewsListItemBinding((ConstraintLayout) view, textView, textView2, textView3, dividerLine);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Equivalent to inflate(inflater, null, false). The row has no parent to derive LayoutParams
     * from and is not added anywhere.
     */
    @NonNull
    public static VaNewsListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Setting attachToParent to true adds the row as the parent's last child through addView,
     * which needs a non-null viewGroup. The inflater itself never attaches the row.
     */
    @NonNull
    public static VaNewsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.va_news_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
