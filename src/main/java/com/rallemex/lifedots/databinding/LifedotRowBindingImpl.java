/*
 * Binds the row layout, which has no variables or expressions. The constructor maps the root and
 * the name view, sets the single full-invalidation bit and requests a rebind; executeBindings only
 * clears that bit. The select item binding includes this row and forwards invalidation, pending
 * checks and rebinds to it.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import com.rallemex.lifedots.R;

public final class LifedotRowBindingImpl extends LifedotRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // name goes to slot 1, after the root at 0; only this view is found by id.
        sViewsWithIds.put(R.id.name, 1);
    }

    public LifedotRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the bindings array for the root and the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LifedotRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // background is the root view, so clearing its tag covers the mapped root.
        this.background.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, since the layout declares no variables to store.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so the row is pending even before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
