/*
 * View binding for a quote list item whose root is a ConstraintLayout. bind resolves fourteen
 * child views by id inside one labeled block and stops at the first one that is missing, throwing
 * a NullPointerException that names its resource. When all fourteen are found, it builds the
 * binding from the root and those views. Both inflate overloads end in bind, so a layout without
 * any required id fails at inflation. The root is exposed twice, through getRoot and the
 * clSearchResultItem field, and both refer to the same object.
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ResourceIdsTwo;

public final class QuoteItemAhBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearchResultItem;

    @NonNull
    public final Group groupAPriceInfo;

    @NonNull
    public final Group groupChangeValueInfo;

    @NonNull
    public final Group groupHPriceInfo;

    @NonNull
    public final Group groupStockInfo;

    @NonNull
    public final ImageView ivDelay;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final AppCompatTextView tvACurrentPrice;

    @NonNull
    public final AppCompatTextView tvACurrentPriceRate;

    @NonNull
    public final AppCompatTextView tvCurrentPrice;

    @NonNull
    public final AppCompatTextView tvCurrentPriceRate;

    @NonNull
    public final AppCompatTextView tvPremium;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final AppCompatTextView tvStockName;

    @NonNull
    public final View vDividerLine;

    /**
     * Private, so instances come only from bind, which has already found every argument.
     */
    private QuoteItemAhBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSearchResultItem, @NonNull Group groupAPriceInfo,
            @NonNull Group groupChangeValueInfo, @NonNull Group groupHPriceInfo,
            @NonNull Group groupStockInfo, @NonNull ImageView ivDelay, @NonNull ImageView ivTag,
            @NonNull AppCompatTextView tvACurrentPrice, @NonNull AppCompatTextView tvACurrentPriceRate,
            @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvCurrentPriceRate,
            @NonNull AppCompatTextView tvPremium, @NonNull TextView tvStockCode,
            @NonNull AppCompatTextView tvStockName, @NonNull View vDividerLine) {
        this.rootView = rootView;
        this.clSearchResultItem = clSearchResultItem;
        this.groupAPriceInfo = groupAPriceInfo;
        this.groupChangeValueInfo = groupChangeValueInfo;
        this.groupHPriceInfo = groupHPriceInfo;
        this.groupStockInfo = groupStockInfo;
        this.ivDelay = ivDelay;
        this.ivTag = ivTag;
        this.tvACurrentPrice = tvACurrentPrice;
        this.tvACurrentPriceRate = tvACurrentPriceRate;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvCurrentPriceRate = tvCurrentPriceRate;
        this.tvPremium = tvPremium;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.vDividerLine = vDividerLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteItemAhBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteItemAhBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the root take parent-generated
        // layout parameters while the returned view stays the inflated root rather than parent;
        // attaching is done separately below.
        View root = inflater.inflate(LayoutIds.quoteItemAh, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteItemAhBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from any check skips the return and lands on the throw below, with id still
        // holding the id of the view that was not found.
        missingId: {
            // The root itself is the item container, so it is cast rather than looked up; a root
            // of another type throws ClassCastException.
            ConstraintLayout clSearchResultItem = (ConstraintLayout) rootView;

            id = ResourceIdsTwo.groupAPriceInfo;
            // findChildViewById searches only the root's descendants, not the root itself. The
            // result is cast to the declared type, so a view of another class under this id throws
            // ClassCastException.
            Group groupAPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupAPriceInfo == null) {
                break missingId;
            }

            id = ResourceIdsTwo.groupChangeValueInfo;
            Group groupChangeValueInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupChangeValueInfo == null) {
                break missingId;
            }

            id = ResourceIdsTwo.groupHPriceInfo;
            Group groupHPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupHPriceInfo == null) {
                break missingId;
            }

            id = ResourceIdsTwo.groupStockInfo;
            Group groupStockInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupStockInfo == null) {
                break missingId;
            }

            id = ResourceIdsTwo.ivDelay;
            ImageView ivDelay = ViewBindings.findChildViewById(rootView, id);
            if (ivDelay == null) {
                break missingId;
            }

            id = ResourceIdsTwo.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvACurrentPrice;
            AppCompatTextView tvACurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvACurrentPrice == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvACurrentPriceRate;
            AppCompatTextView tvACurrentPriceRate = ViewBindings.findChildViewById(rootView, id);
            if (tvACurrentPriceRate == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvCurrentPrice;
            AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvCurrentPriceRate;
            AppCompatTextView tvCurrentPriceRate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPriceRate == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvPremium;
            AppCompatTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvStockCode;
            TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = ResourceIdsTwo.tvStockName;
            AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = ResourceIdsTwo.vDividerLine;
            View vDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLine == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; rootView is passed both as the root
            // and as clSearchResultItem.
            return new QuoteItemAhBinding((ConstraintLayout) rootView, clSearchResultItem,
                groupAPriceInfo, groupChangeValueInfo, groupHPriceInfo, groupStockInfo, ivDelay,
                ivTag, tvACurrentPrice, tvACurrentPriceRate, tvCurrentPrice, tvCurrentPriceRate,
                tvPremium, tvStockCode, tvStockName, vDividerLine);
        }
        // getResourceName returns the full package:type/entry form, so if ivTag were absent the
        // message would carry that view's complete resource name. It throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
