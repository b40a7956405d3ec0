/*
 * Data binding implementation for the stock detail fragment layout. At construction, mapBindings
 * resolves the layout's views into a slot array, and the constructor passes them to the superclass
 * as typed fields. It then tags the root with this binding and marks everything dirty. It holds
 * one variable, a NewStockDetailFragment, set through setVariable or setStockdetail. No expression
 * reads that variable, so executeBindings only clears the dirty flags that invalidateAll set and
 * hasPendingBindings reports.
 */
package cn.belnorex.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnorex.middleware.widget.ClickableFrameLayout;
import cn.belnorex.quote.detail.fragment.NewStockDetailFragment;

import app.resources4.BindingVariableRes;
import app.resources4.ResourceIdsTwo;

public class QuoteFragmentStockDetailBindingImpl extends QuoteFragmentStockDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the size passed below is 9, one more than the eight ids; for example,
        // stockDetailClickArea lands in slot 6, which the constructor casts to
        // ClickableFrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsTwo.stockDetailTitle, 1);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailSubtitle, 2);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailLabel, 3);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailValue, 4);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailHint, 5);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailClickArea, 6);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailList, 7);
        sViewsWithIds.put(ResourceIdsTwo.stockDetailContainer, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public QuoteFragmentStockDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QuoteFragmentStockDetailBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Each cast must match the view type found in that slot of the layout, or construction
        // throws ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ClickableFrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that identified the root for mapBindings; setRootTag then stores this
        // binding on the view so it can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings; requestRebind
                // schedules the pass that calls executeBindings, which resets the flags to zero.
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
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException in the cast.
        if (BindingVariableRes.stockdetail == variableId) {
            setStockdetail((NewStockDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockdetail(@Nullable NewStockDetailFragment Stockdetail) {
        // Only stores the reference; no dirty bit is set, since executeBindings reads no variable.
        this.mStockdetail = Stockdetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
