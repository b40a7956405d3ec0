/*
 * Implements the quote binding. It maps the layout's fifteen views into an array by slot, hands
 * them to the base constructor, and tracks pending work in a dirty-flag word guarded by
 * synchronized blocks. Construction ends with invalidateAll, which marks a pass as pending and
 * requests a rebind. When executeBindings later runs, it only clears the flags, because no view is
 * written from the vaquote variable.
 */
package cn.belnorex.va.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import res.BindingVariables;
import res.ViewIds;

public class VaFragmentVaQuoteBindingImpl extends VaFragmentVaQuoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so slots 1 to
        // 14 must match the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.up_down_icon, 1);
        sViewsWithIds.put(ViewIds.tv_stock_price, 2);
        sViewsWithIds.put(ViewIds.tv_stock_status, 3);
        sViewsWithIds.put(ViewIds.tv_stock_change, 4);
        sViewsWithIds.put(ViewIds.tv_stock_change_state, 5);
        sViewsWithIds.put(ViewIds.cfl_stock_icons, 6);
        sViewsWithIds.put(ViewIds.iv_crypto, 7);
        sViewsWithIds.put(ViewIds.handicap_layout, 8);
        sViewsWithIds.put(ViewIds.view_divider2, 9);
        sViewsWithIds.put(ViewIds.rv_va_his_chg, 10);
        sViewsWithIds.put(ViewIds.view_divider1, 11);
        sViewsWithIds.put(ViewIds.cross_line_root, 12);
        sViewsWithIds.put(ViewIds.cross_line_time_text, 13);
        sViewsWithIds.put(ViewIds.cross_line_root_recycler, 14);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before the
     * object is returned.
     */
    private long mDirtyFlags = -1L;
    public VaFragmentVaQuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root in slot 0 plus the 14 IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VaFragmentVaQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.belnorex.middleware.widget.ClickableFrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Clears the root's tag, then setRootTag ties this binding to root.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pending pass; any non-zero value makes hasPendingBindings return
                // true.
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
        // Returns true only for the vaquote ID. A value of the wrong type for that ID fails the
        // cast with ClassCastException.
        if (BindingVariables.vaquote == variableId) {
            setVaquote((cn.belnorex.va.detail.fragment.CryptoQuoteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVaquote(@Nullable cn.belnorex.va.detail.fragment.CryptoQuoteFragment Vaquote) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mVaquote = Vaquote;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a field count of 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After construction the flags are 0x2 and
            // hasPendingBindings returns true; once this runs they are 0 and it returns false.
            mDirtyFlags = 0;
        }
    }
}
