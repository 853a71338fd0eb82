/*
 * Builds the base screen binding by mapping the inflated tree into five slots and passing them to
 * ActivityBaseBinding. With no variables, a rebind only clears the dirty flags.
 */
package com.rallemex.lifedots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.rallemex.lifedots.R;

public final class ActivityBaseBindingImpl extends ActivityBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, the RelativeLayout stored as contentFrame, and slots 1 to 4 come
        // from these ids. The constructor passes the slots in field order rather than slot order;
        // for example, slot 3 comes first as contentFragment.
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.content_fragment, 3);
        sViewsWithIds.put(R.id.navigation_view, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1.
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (DrawerLayout) bindings[2]
                , (Toolbar) bindings[1]
                , (NavigationView) bindings[4]
        );
        // contentFrame is the root view, so this clears the root's plain layout tag. The binding
        // itself is then kept under R.id.dataBinding instead.
        this.contentFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to a value on this screen, so a rebind only marks the state clean.
            mDirtyFlags = 0;
        }
    }
}
