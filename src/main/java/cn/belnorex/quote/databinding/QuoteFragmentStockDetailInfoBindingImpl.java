/*
 * Concrete binding for the stock detail info layout. The constructor has mapBindings walk the view
 * tree into a 30-slot array, then passes the slots to the superclass in parameter order, which
 * differs from slot order: checkFold comes first but sits in slot 2. The layout's root, in slot 0,
 * becomes handicapLayout. After tagging the root with this binding, it marks itself dirty; since
 * no expression reads the single NewStockInfoFragment variable, executeBindings only clears the
 * flags.
 */
package cn.belnorex.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.quote.detail.fragment.NewStockInfoFragment;

import app.resources4.BindingVariableRes;
import app.resources4.ResourceIdsTwo;

public class QuoteFragmentStockDetailInfoBindingImpl extends QuoteFragmentStockDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are 29 ids here plus the root in slot 0, giving the size 30 passed to mapBindings.
        // A new view id here needs that size grown and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsTwo.handicapList, 1);
        sViewsWithIds.put(ResourceIdsTwo.checkFold, 2);
        sViewsWithIds.put(ResourceIdsTwo.usDivider, 3);
        sViewsWithIds.put(ResourceIdsTwo.usPlatInfoRoot, 4);
        sViewsWithIds.put(ResourceIdsTwo.tvUsMarketStatus, 5);
        sViewsWithIds.put(ResourceIdsTwo.tvUsMarketPrice, 6);
        sViewsWithIds.put(ResourceIdsTwo.tvUsMarketTime, 7);
        sViewsWithIds.put(ResourceIdsTwo.usInfoCheckFold, 8);
        sViewsWithIds.put(ResourceIdsTwo.usPlatDetail, 9);
        sViewsWithIds.put(ResourceIdsTwo.usPlatDetail1, 10);
        sViewsWithIds.put(ResourceIdsTwo.name, 11);
        sViewsWithIds.put(ResourceIdsTwo.usHigh, 12);
        sViewsWithIds.put(ResourceIdsTwo.name2, 13);
        sViewsWithIds.put(ResourceIdsTwo.usVolume, 14);
        sViewsWithIds.put(ResourceIdsTwo.usPlatDetail2, 15);
        sViewsWithIds.put(ResourceIdsTwo.name3, 16);
        sViewsWithIds.put(ResourceIdsTwo.usLow, 17);
        sViewsWithIds.put(ResourceIdsTwo.name4, 18);
        sViewsWithIds.put(ResourceIdsTwo.usTurnover, 19);
        sViewsWithIds.put(ResourceIdsTwo.tvAdrStockRoot, 20);
        sViewsWithIds.put(ResourceIdsTwo.quoteTextview, 21);
        sViewsWithIds.put(ResourceIdsTwo.tvAdrStockPrice, 22);
        sViewsWithIds.put(ResourceIdsTwo.quoteTextview2, 23);
        sViewsWithIds.put(ResourceIdsTwo.tvAdrStockInfo, 24);
        sViewsWithIds.put(ResourceIdsTwo.tvAdrTargetStockName, 25);
        sViewsWithIds.put(ResourceIdsTwo.tvAdrTargetStockInfo, 26);
        sViewsWithIds.put(ResourceIdsTwo.tvHkWarrantMainStockRoot, 27);
        sViewsWithIds.put(ResourceIdsTwo.tvHkWarrantMainStockName, 28);
        sViewsWithIds.put(ResourceIdsTwo.tvHkWarrantMainStockInfo, 29);
    }

    public QuoteFragmentStockDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private QuoteFragmentStockDetailInfoBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Example of the mapping: usPlatDetail is put at slot 9, and bindings[9] is cast to Group
        // and passed as the usPlatDetail argument. A type that does not match the view in its slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[20]
            , (AppCompatTextView) bindings[26]
            , (TextView) bindings[25]
            , (AppCompatTextView) bindings[29]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[27]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[12]
            , (CheckBox) bindings[8]
            , (AppCompatTextView) bindings[17]
            , (Group) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[14]
            );
        // handicapLayout is the root view from slot 0, so its mapBindings tag is cleared before
        // setRootTag records this binding on root.
        this.handicapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks work as pending for hasPendingBindings; requestRebind
                // schedules the pass that ends in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the stockinfo id is accepted; any other id returns false and leaves mStockinfo
        // unchanged.
        if (BindingVariableRes.stockinfo == variableId) {
            setStockinfo((NewStockInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockinfo(@Nullable NewStockInfoFragment Stockinfo) {
        // Only stores the reference; no dirty bit is set, since executeBindings reads no variable.
        this.mStockinfo = Stockinfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
