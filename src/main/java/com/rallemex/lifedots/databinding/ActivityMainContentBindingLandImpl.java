/*
 * Binds a main content view tree with the same ten-slot mapping as ActivityMainContentBindingImpl.
 * The constructor casts the card, floating button, header, coordinator root, row binding,
 * selection list, tab bar and pager out of the slot array, clears mapping tags, and invalidates
 * everything. One long of dirty bits, guarded by the instance lock, is the shared state:
 * invalidation and row changes set it, executeBindings resets it, and hasPendingBindings combines
 * it with the row's state. No view content is assigned here.
 */
package com.rallemex.lifedots.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.R;

public final class ActivityMainContentBindingLandImpl extends ActivityMainContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the coordinator root, slot 1 the card holding the include, slot 2 the row
        // binding, and slots 3 to 9 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The row layout is included in slot 1's view, and its binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"lifedot_row"},
            new int[] {2},
            new int[] {R.layout.lifedot_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_area, 3);
        sViewsWithIds.put(R.id.inner_const, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.select_recycler, 8);
        sViewsWithIds.put(R.id.fab_attach_picture, 9);
    }

    public ActivityMainContentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainContentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by ActivityMainContentBinding; for example, the coordinator root
        // from slot 0 is the fourth argument.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.rallemex.lifedots.databinding.LifedotRowBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Drops the tags the mapping pass used on the card and the root.
        this.card.setTag(null);
        this.mainLayout.setTag(null);
        // Makes the row forward its rebind requests to this binding.
        setContainedBinding(this.row);
        setRootTag(root);
        // Must come after the super call because it invalidates row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the whole-binding flag; the row gets its own invalidation
                // below.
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
        // Unexecuted changes in the row also count as pending.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value; any id is reported as set.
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
        // Only a BR._all change marks the row bit 0x1 and returns true; for example, 0x2 becomes
        // 0x3. Anything else returns false.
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
            // Resetting before running the row keeps any bits set during that run for the
            // following pass.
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
