/*
 * Concrete binding for the kline fragment layout. Its constructor maps the layout's views into an
 * array by id, casts each slot into the superclass fields and marks the binding dirty. mDirtyFlags
 * drives hasPendingBindings and is cleared by executeBindings, which updates no views. setKline
 * and setVariable only store the fragment.
 */
package cn.belnorex.quote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalravex.chart.view.CrossLineView;
import com.jalravex.chart.view.KlineView;

import app.resources4.BindingVariableRes;
import app.resources4.ResourceIdsTwo;

public class QuoteFragmentKlineBindingImpl extends QuoteFragmentKlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is kept for the root, so
        // the six ids take 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdsTwo.kline, 1);
        sViewsWithIds.put(ResourceIdsTwo.crossLineView, 2);
        sViewsWithIds.put(ResourceIdsTwo.loadingProgress, 3);
        sViewsWithIds.put(ResourceIdsTwo.mainTechSubList, 4);
        sViewsWithIds.put(ResourceIdsTwo.myMainTechsList, 5);
        sViewsWithIds.put(ResourceIdsTwo.myTechsList, 6);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public QuoteFragmentKlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the array; for example, the view with id kline
        // lands in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuoteFragmentKlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slots are passed in the superclass
        // parameter order, not slot order: crossLineView comes from bindings[2] before kline from
        // bindings[1].
        super(bindingComponent, root, 0
            , (CrossLineView) bindings[2]
            , (KlineView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Slot 0 is the root LinearLayoutCompat. Its tag is cleared, and setRootTag then stores
        // this binding on the root so a later lookup on the root finds it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with 0x2
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only invalidation bit set here; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Only the kline variable id is accepted; any other id returns false, so callers can tell
        // it was not handled.
        if (BindingVariableRes.kline == variableId) {
            setKline((cn.belnorex.quote.detail.fragment.NewKlineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKline(@Nullable cn.belnorex.quote.detail.fragment.NewKlineFragment Kline) {
        // Stores the fragment without setting a dirty bit or requesting a rebind.
        this.mKline = Kline;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock invalidateAll uses, so hasPendingBindings sees
            // either the old or the cleared value; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
