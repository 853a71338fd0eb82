/*
 * Binds a layout whose root is a RecyclerView and that has no variables or expressions. The
 * constructor maps the root as the only slot, sets dirty bit 0x1 and requests a rebind.
 * executeBindings only clears the bits and sets nothing on the view, so hasPendingBindings turns
 * false after the first pass.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

public final class FragmentDetailPicturesBindingImpl extends FragmentDetailPicturesBinding  {

    public FragmentDetailPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 sizes the bindings array for the root alone; the null include and id tables mean
        // no other views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentDetailPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.pictureRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full refresh.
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
            // Returns true for every id, although the layout declares no variables to store.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change from a listener slot ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
