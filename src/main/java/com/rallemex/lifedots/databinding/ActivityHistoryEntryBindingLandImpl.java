/*
 * Binds a history entry view tree with the same nine-slot mapping as
 * ActivityHistoryEntryBindingImpl. The constructor fills the slot array, passes the card, the
 * included row binding, and the text and grid views to ActivityHistoryEntryBinding, then
 * invalidates everything. mDirtyFlags, guarded by the instance lock, is the only state:
 * invalidateAll and onChangeRow set bits, executeBindings clears them, and hasPendingBindings also
 * consults the row. No view content is set here; a pass just clears the flags and executes the
 * row's pending bindings.
 */
package com.rallemex.lifedots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.R;

public final class ActivityHistoryEntryBindingLandImpl extends ActivityHistoryEntryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the card containing the include, slot 2 the row
        // binding, and slots 3 to 8 the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The row layout sits inside slot 1's view, and its binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"lifedot_row"},
            new int[] {2},
            new int[] {R.layout.lifedot_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.start_label, 5);
        sViewsWithIds.put(R.id.duration_label, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.image_grid, 8);
    }

    public ActivityHistoryEntryBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryEntryBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, the view
        // from slot 6 comes before the one from slot 8, which comes before slot 7.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.rallemex.lifedots.databinding.LifedotRowBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the tag the mapping pass relied on; the root's tag is removed next.
        this.activityCard.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties the row to this binding so the row's rebind requests are forwarded here.
        setContainedBinding(this.row);
        setRootTag(root);
        // Must follow the super call, because invalidateAll uses row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 by itself stands for a full rebind; the row is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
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
        // Unexecuted changes in the row count as pending here too.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((com.rallemex.lifedots.databinding.LifedotRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRow(com.rallemex.lifedots.databinding.LifedotRowBinding Row, int fieldId) {
        // A BR._all change ORs in 0x1 and returns true; for example, flags 0x2 become 0x3. Other
        // field ids return false.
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
            // Clearing before running the row means bits set during that run are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(row);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
