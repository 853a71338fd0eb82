/*
 * Builds the edit screen binding from a six-slot view array. It has no variables, so beyond
 * finding views it only sets and clears the dirty flags.
 */
package com.rallemex.lifedots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallemex.lifedots.R;

public final class ActivityEditContentBindingImpl extends ActivityEditContentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 1 to 5, and the root takes slot 0. Slot 4, the color label, is
        // mapped but not passed to the base class, so the binding exposes no field for it.
        sViewsWithIds.put(R.id.edit_activity_name_til, 1);
        sViewsWithIds.put(R.id.edit_activity_name, 2);
        sViewsWithIds.put(R.id.btn_rename, 3);
        sViewsWithIds.put(R.id.edit_activity_color_label, 4);
        sViewsWithIds.put(R.id.edit_activity_color, 5);
    }

    /**
     * Starts as -1, so the state reads as pending until executeBindings runs. The constructor's
     * invalidateAll sets it to 0x1 on the way.
     */
    public long mDirtyFlags = -1;

    public ActivityEditContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count, one more than the highest slot in sViewsWithIds. Giving a new
        // id slot 6 would require raising this count, or the array index would be out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityEditContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[3]
                , (ImageView) bindings[5]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Keeps the binding on the root under R.id.dataBinding after the root's plain tag was
        // cleared on the line before.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now. Here that pass only
        // resets the flags to 0.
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
            // Clearing the flags under the same lock that invalidateAll uses keeps
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 0;
        }
    }
}
