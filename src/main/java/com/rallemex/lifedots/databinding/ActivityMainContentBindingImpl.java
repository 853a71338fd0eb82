/*
 * Binds the main content view tree. The constructor maps ten view slots and passes the card,
 * floating button, header, coordinator root, included row binding, selection list, tab bar and
 * pager to ActivityMainContentBinding, then marks all dirty. mDirtyFlags, guarded by the instance
 * lock, records what needs rebinding: invalidateAll and onChangeRow set bits, executeBindings
 * clears them, and hasPendingBindings also asks the included row. No values are written into
 * views; a binding pass only clears flags and runs the row's pending work.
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

public final class ActivityMainContentBindingImpl extends ActivityMainContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the coordinator root, 1 the card containing the include, 2 the row
        // binding, and 3 to 9 the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The row layout is included within slot 1's view, and its binding goes to slot 2.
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

    public ActivityMainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; for example,
        // the floating button is the second argument but comes from slot 9.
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
        // Clears the tags left by the mapping pass on the card and on the root.
        this.card.setTag(null);
        this.mainLayout.setTag(null);
        // Links the row so its rebind requests pass through this binding.
        setContainedBinding(this.row);
        setRootTag(root);
        // Called after all fields are assigned, since invalidateAll reaches into row.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is the full-rebind flag; the row is invalidated on its own just after.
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
        // A pending change in the row keeps this true even when this binding's flags are 0.
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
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
        // Only BR._all from the row counts: it ORs in 0x1 and returns true, so 0 becomes 0x1.
        // Other field ids return false with flags unchanged.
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
            // Cleared under the lock before the row runs, so invalidations arriving meanwhile set
            // new bits for the next pass.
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
