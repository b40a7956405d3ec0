/*
 * Implements the crypto detail info binding. The constructor maps the inflated tree into an array
 * of two views and casts them into the base class fields. It then tags the root with this binding
 * and marks everything dirty, so a first bind pass is requested. No binding expression here reads
 * the CryptoInfoFragment variable, so executeBindings only clears the dirty flags.
 */
package cn.belnorex.va.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import resources.BindingVariables;
import resources.ViewIds;

public class VaFragmentCryptoDetailInfoBindingImpl extends VaFragmentCryptoDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // handicapList carries a plain view id rather than a binding tag, so this entry makes
        // mapBindings place it at index 1; index 0 is the tagged root LinearLayout.
        sViewsWithIds.put(ViewIds.handicapList, 1);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VaFragmentCryptoDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VaFragmentCryptoDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the binding tag that mapBindings used to find this view, and setRootTag then
        // links the root back to this binding.
        this.handicapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the one flag this class ever sets; any nonzero value makes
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
        // Unknown ids return false, so callers can tell that this layout declares no such
        // variable.
        if (BindingVariables.cryptoinfo == variableId) {
            setCryptoinfo((cn.belnorex.va.detail.fragment.CryptoInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCryptoinfo(@Nullable cn.belnorex.va.detail.fragment.CryptoInfoFragment Cryptoinfo) {
        // Only stored: no dirty flag is set and no rebind is requested, since no view reads this
        // value.
        this.mCryptoinfo = Cryptoinfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a local field count of 0, so there are no observed fields whose
        // change could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being half applied.
            mDirtyFlags = 0;
        }
    }
}
