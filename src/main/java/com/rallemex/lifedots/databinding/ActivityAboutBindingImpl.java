/*
 * Binds the about screen, which has no variables, so its work is locating views and keeping the
 * dirty flags. The public constructor maps the inflated tree into a two-slot array, with slot 0 as
 * the root ScrollView and slot 1 as the text view. It then passes the text view to the base class.
 */
package com.rallemex.lifedots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.R;

public final class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is found by this id and lands in slot 1, while the root always takes slot
        // 0.
        sViewsWithIds.put(R.id.aboutTextView, 1);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll lowers it to 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]
        );
        ((ScrollView) bindings[0]).setTag(null);
        // Keeps this binding reachable from the root under the R.id.dataBinding key. That key is
        // separate from the plain tag cleared on the line before.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind pass that follows only resets the flags, since nothing on this screen is
        // bound to a value.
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
            mDirtyFlags = 0;
        }
    }
}
