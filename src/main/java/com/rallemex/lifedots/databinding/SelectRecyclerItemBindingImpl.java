/*
 * Binds a card layout that includes the row layout, and passes its work on to the nested row
 * binding. The static include table makes mapBindings put the row's binding in slot 1, and the
 * constructor attaches it with setContainedBinding. invalidateAll and hasPendingBindings also act
 * on the row, and executeBindings clears its own bits and then runs the row's pending bindings.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.R;

public final class SelectRecyclerItemBindingImpl extends SelectRecyclerItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The size 2 matches the bindings array; setIncludes on index 0 says the root card
        // contains the lifedot_row layout, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"lifedot_row"},
            new int[] {1},
            new int[] {R.layout.lifedot_row});
    }

    public SelectRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private SelectRecyclerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the row binding created from the include table, not a plain view, hence the
        // cast to LifedotRowBinding.
        super(bindingComponent, root
            , (com.rallemex.lifedots.databinding.LifedotRowBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Links the row binding to this one as its container before the first rebind is requested.
        setContainedBinding(this.row);
        this.selectCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the row as well makes a full refresh reach the included layout.
        row.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The item still counts as pending while the row has work, even when this binding's own
        // bits are clear.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the row binding; a BR._all change on it sets bit 0x1 and asks for a
                // rebind.
                return onChangeRow((com.rallemex.lifedots.databinding.LifedotRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRow(com.rallemex.lifedots.databinding.LifedotRowBinding Row, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The row's pending bindings run inside this pass, so one rebind of the item also brings
        // the included row up to date.
        executeBindingsOn(row);
    }

    /**
     * All bits start set, so the item is pending from construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
