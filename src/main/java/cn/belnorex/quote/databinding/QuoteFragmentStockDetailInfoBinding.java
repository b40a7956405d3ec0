/*
 * Abstract data binding base for the stock detail info layout, holding final references to its
 * views and one bindable NewStockInfoFragment. A generated subclass supplies the constructor
 * arguments from the inflated layout and implements setStockinfo. The static inflate and bind
 * overloads funnel into two library calls: inflateInternal, which inflates the layout resource and
 * returns its binding, and ViewDataBinding.bind, which wraps an already inflated view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package cn.belnorex.quote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.quote.detail.fragment.NewStockInfoFragment;

import app.resources4.LayoutIds;

public abstract class QuoteFragmentStockDetailInfoBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkFold;

    @NonNull
    public final LinearLayout handicapLayout;

    @NonNull
    public final RecyclerView handicapList;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView name3;

    @NonNull
    public final TextView name4;

    @NonNull
    public final TextView quoteTextview;

    @NonNull
    public final TextView quoteTextview2;

    @NonNull
    public final AppCompatTextView tvAdrStockInfo;

    @NonNull
    public final TextView tvAdrStockPrice;

    @NonNull
    public final ConstraintLayout tvAdrStockRoot;

    @NonNull
    public final AppCompatTextView tvAdrTargetStockInfo;

    @NonNull
    public final TextView tvAdrTargetStockName;

    @NonNull
    public final AppCompatTextView tvHkWarrantMainStockInfo;

    @NonNull
    public final TextView tvHkWarrantMainStockName;

    @NonNull
    public final ConstraintLayout tvHkWarrantMainStockRoot;

    @NonNull
    public final AppCompatTextView tvUsMarketPrice;

    @NonNull
    public final TextView tvUsMarketStatus;

    @NonNull
    public final TextView tvUsMarketTime;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View usDivider;

    @NonNull
    public final AppCompatTextView usHigh;

    @NonNull
    public final CheckBox usInfoCheckFold;

    @NonNull
    public final AppCompatTextView usLow;

    /**
     * A ConstraintLayout Group draws nothing of its own; setting its visibility or elevation
     * applies to each view it references.
     */
    @NonNull
    public final Group usPlatDetail;

    @NonNull
    public final LinearLayout usPlatDetail1;

    @NonNull
    public final LinearLayout usPlatDetail2;

    @NonNull
    public final ConstraintLayout usPlatInfoRoot;

    @NonNull
    public final AppCompatTextView usTurnover;

    @NonNull
    public final AppCompatTextView usVolume;

    /**
     * Written only through the subclass's setStockinfo and read through getStockinfo; it stays
     * null until a fragment is set.
     */
    @Bindable
    protected NewStockInfoFragment mStockinfo;

    /**
     * Each view argument is stored as-is in a final field, so the references stay fixed for the
     * binding's lifetime. _localFieldCount is passed to the base so it can size its tracking of
     * observable fields.
     */
    public QuoteFragmentStockDetailInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CheckBox checkFold, LinearLayout handicapLayout,
        RecyclerView handicapList, TextView name, TextView name2, TextView name3, TextView name4,
        TextView quoteTextview, TextView quoteTextview2, AppCompatTextView tvAdrStockInfo,
        TextView tvAdrStockPrice, ConstraintLayout tvAdrStockRoot,
        AppCompatTextView tvAdrTargetStockInfo, TextView tvAdrTargetStockName,
        AppCompatTextView tvHkWarrantMainStockInfo, TextView tvHkWarrantMainStockName,
        ConstraintLayout tvHkWarrantMainStockRoot, AppCompatTextView tvUsMarketPrice,
        TextView tvUsMarketStatus, TextView tvUsMarketTime, View usDivider,
        AppCompatTextView usHigh, CheckBox usInfoCheckFold, AppCompatTextView usLow,
        Group usPlatDetail, LinearLayout usPlatDetail1, LinearLayout usPlatDetail2,
        ConstraintLayout usPlatInfoRoot, AppCompatTextView usTurnover, AppCompatTextView usVolume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFold = checkFold;
        this.handicapLayout = handicapLayout;
        this.handicapList = handicapList;
        this.name = name;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.quoteTextview = quoteTextview;
        this.quoteTextview2 = quoteTextview2;
        this.tvAdrStockInfo = tvAdrStockInfo;
        this.tvAdrStockPrice = tvAdrStockPrice;
        this.tvAdrStockRoot = tvAdrStockRoot;
        this.tvAdrTargetStockInfo = tvAdrTargetStockInfo;
        this.tvAdrTargetStockName = tvAdrTargetStockName;
        this.tvHkWarrantMainStockInfo = tvHkWarrantMainStockInfo;
        this.tvHkWarrantMainStockName = tvHkWarrantMainStockName;
        this.tvHkWarrantMainStockRoot = tvHkWarrantMainStockRoot;
        this.tvUsMarketPrice = tvUsMarketPrice;
        this.tvUsMarketStatus = tvUsMarketStatus;
        this.tvUsMarketTime = tvUsMarketTime;
        this.usDivider = usDivider;
        this.usHigh = usHigh;
        this.usInfoCheckFold = usInfoCheckFold;
        this.usLow = usLow;
        this.usPlatDetail = usPlatDetail;
        this.usPlatDetail1 = usPlatDetail1;
        this.usPlatDetail2 = usPlatDetail2;
        this.usPlatInfoRoot = usPlatInfoRoot;
        this.usTurnover = usTurnover;
        this.usVolume = usVolume;
    }

    public abstract void setStockinfo(@Nullable NewStockInfoFragment stockinfo);

    @Nullable
    public NewStockInfoFragment getStockinfo() {
        // Returns whatever was last stored, which is null until setStockinfo or setVariable has
        // run.
        return mStockinfo;
    }

    @NonNull
    public static QuoteFragmentStockDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflated layout take layout parameters from it; with attachToRoot
        // false, the view comes back detached and the caller must add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuoteFragmentStockDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's own XML layout parameters are
        // not applied until the view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuoteFragmentStockDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Same as the four-argument form with a null parent and no attachment, but with a
        // caller-chosen component.
        return ViewDataBinding.<QuoteFragmentStockDetailInfoBinding>inflateInternal(inflater, LayoutIds.quoteFragmentStockDetailInfo, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static QuoteFragmentStockDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<QuoteFragmentStockDetailInfoBinding>inflateInternal(inflater, LayoutIds.quoteFragmentStockDetailInfo, root, attachToRoot, _bindingComponent);
    }

    public static QuoteFragmentStockDetailInfoBinding bind(@NonNull View view) {
        // Expects a view already inflated from this layout; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuoteFragmentStockDetailInfoBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The layout id lets the library pick the generated binding for this view; the result is
        // cast to this abstract type.
        return (QuoteFragmentStockDetailInfoBinding)ViewDataBinding.bind(_bindingComponent, view, LayoutIds.quoteFragmentStockDetailInfo);
    }
}
