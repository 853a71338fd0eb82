/*
 * Binds one history entry view tree. The constructor maps the inflated views into a nine-slot
 * array and hands the card, the included row binding, and the text and grid views to the
 * superclass; it then marks everything dirty. Dirty state lives in mDirtyFlags, guarded by the
 * instance lock: invalidateAll and onChangeRow set bits, executeBindings clears them, and
 * hasPendingBindings reads them together with the included row's state. No value is written into
 * any view; a binding pass only clears the flags and runs the row's pending work.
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

public final class ActivityHistoryEntryBindingImpl extends ActivityHistoryEntryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 is the card holding the include, 2 is the
        // included row binding, and 3 to 8 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The row layout is included inside the view at slot 1, and its binding lands in slot 2,
        // which the constructor casts to LifedotRowBinding.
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

    public ActivityHistoryEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the slot's view type and the superclass parameter order; a
        // wrong index fails with ClassCastException when the layout is inflated.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.rallemex.lifedots.databinding.LifedotRowBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag the mapping pass used to find this view; the root layout's tag is cleared
        // on the next line.
        this.activityCard.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the included row so its rebind requests are routed through this binding.
        setContainedBinding(this.row);
        setRootTag(root);
        // Runs last, after row is assigned, because invalidateAll calls into row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means a full rebind, and the row's own flags
                // are reset by the call below.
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
        // A pending change in the row keeps this true even when this binding's own flags are 0.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; returns true for any variable id and value.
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
        // Only BR._all counts. For example, flags 0 become 0x1 and the method returns true, which
        // asks for a rebind; any other field id leaves the flags unchanged and returns false.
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
            // Cleared under the lock before the row runs, so an invalidation arriving during
            // executeBindingsOn sets fresh bits that remain for the next pass.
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
