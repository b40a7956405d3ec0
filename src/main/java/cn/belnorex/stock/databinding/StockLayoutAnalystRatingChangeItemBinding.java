/*
 * Turns the analyst rating change item layout into a typed holder of its child views. The inflate
 * overloads build the view tree from the layout resource, optionally attach it to a parent, and
 * pass it to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one that is absent. The resulting instance holds only the references captured at bind time, so
 * callers read and update the views through its public final fields.
 */
package cn.belnorex.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.ResourceIds;

/**
 * The constructor is private, so instances come only from bind. Each instance wraps one root view
 * and its children, found once.
 */
public final class StockLayoutAnalystRatingChangeItemBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is the same object as
     * clAnalystRatingChangeItem.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView actvResearchTitle;
    /**
     * Both barriers are ConstraintLayout helpers. They place siblings against an edge of the views
     * they reference and show no content of their own.
     */
    @NonNull
    public final Barrier barrierLabel;
    @NonNull
    public final Barrier barrierLast;
    /**
     * Same instance as rootView, because bind passes the cast root for both arguments, so changes
     * made here change the root.
     */
    @NonNull
    public final ConstraintLayout clAnalystRatingChangeItem;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references
     * in the layout.
     */
    @NonNull
    public final Group groupPriceDifference;
    @NonNull
    public final TextView priceDifference;
    @NonNull
    public final TextView priceDifferenceLeftScope;
    @NonNull
    public final TextView priceDifferenceRightScope;
    @NonNull
    public final TextView ratingResult;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvCurrentRating;
    @NonNull
    public final TextView tvLastPrice;
    @NonNull
    public final TextView tvLastRating;
    @NonNull
    public final TextView tvRating;
    @NonNull
    public final TextView tvTargetPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vDivider;

    /**
     * Receives the views in the order bind supplies them. Many parameters share the TextView type,
     * so swapping two arguments still compiles but would point fields at the wrong views.
     */
    private StockLayoutAnalystRatingChangeItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull ConstraintLayout constraintLayout2, @NonNull Group group, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull View view2) {
        this.rootView = constraintLayout;
        this.actvResearchTitle = appCompatTextView;
        this.barrierLabel = barrier;
        this.barrierLast = barrier2;
        this.clAnalystRatingChangeItem = constraintLayout2;
        this.groupPriceDifference = group;
        this.priceDifference = textView;
        this.priceDifferenceLeftScope = textView2;
        this.priceDifferenceRightScope = textView3;
        this.ratingResult = textView4;
        this.tvCurrentPrice = textView5;
        this.tvCurrentRating = textView6;
        this.tvLastPrice = textView7;
        this.tvLastRating = textView8;
        this.tvRating = textView9;
        this.tvTargetPrice = textView10;
        this.tvTime = textView11;
        this.vDivider = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StockLayoutAnalystRatingChangeItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument form with a null parent and false, so the root is
        // returned detached and without parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockLayoutAnalystRatingChangeItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes false for attach so the inflater returns the item root itself rather than the
        // parent. The parent, if given, only supplies layout params, and attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(ResourceIds.stock_layout_analyst_rating_change_item, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException. With
        // z false, a null viewGroup is allowed.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static StockLayoutAnalystRatingChangeItemBinding bind(@NonNull View view) {
        // i2 is reassigned before every lookup, so when a lookup returns null it still holds the
        // failing id for the final throw. For example, if actv_research_title is found but
        // barrier_label is not, the nested ifs exit with i2 equal to barrier_label, and the
        // message names that resource.
        int i2 = ViewIds.actv_research_title;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
        if (appCompatTextView != null) {
            i2 = ViewIds.barrier_label;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i2);
            if (barrier != null) {
                i2 = ViewIds.barrier_last;
                Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, i2);
                if (barrier2 != null) {
                    // The root is cast only after three lookups succeed. A root that is not a
                    // ConstraintLayout raises ClassCastException here instead of the missing-view
                    // error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i2 = ViewIds.group_price_difference;
                    Group group = (Group) ViewBindings.findChildViewById(view, i2);
                    if (group != null) {
                        i2 = ViewIds.price_difference;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            i2 = ViewIds.price_difference_left_scope;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                            if (textView2 != null) {
                                i2 = ViewIds.price_difference_right_scope;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                if (textView3 != null) {
                                    i2 = ViewIds.rating_result;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i2);
                                    if (textView4 != null) {
                                        i2 = ViewIds.tv_current_price;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView5 != null) {
                                            i2 = ViewIds.tv_current_rating;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i2);
                                            if (textView6 != null) {
                                                i2 = ViewIds.tv_last_price;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                if (textView7 != null) {
                                                    i2 = ViewIds.tv_last_rating;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                    if (textView8 != null) {
                                                        i2 = ViewIds.tv_rating;
                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                        if (textView9 != null) {
                                                            i2 = ViewIds.tv_target_price;
                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                            if (textView10 != null) {
                                                                i2 = ViewIds.tv_time;
                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                                if (textView11 != null) {
                                                                    // The sixteenth and last lookup. It returns a plain
                                                                    // View, so it needs no cast.
                                                                    i2 = ViewIds.v_divider;
                                                                    View findViewById = ViewBindings.findChildViewById(view, i2);
                                                                    if (findViewById != null) {
                                                                        // Reached only when every child was found. The cast
                                                                        // root is passed twice, as rootView and as
                                                                        // clAnalystRatingChangeItem.
                                                                        return new StockLayoutAnalystRatingChangeItemBinding(constraintLayout, appCompatTextView, barrier, barrier2, constraintLayout, group, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, findViewById);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the failing id in i2 into its
        // resource name, so the message shows a readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
