/*
 * Binds the history content layout into a five-slot view array and makes the range text view open
 * a date picker on the HistoryActivity in mActivity. mDirtyFlags holds two bits: 0x1, set by
 * setActivity, and 0x2, set by invalidateAll. executeBindings clears both but acts only on 0x2,
 * where it attaches the single click listener. A tap reaches _internalCallbackOnClick through
 * mCallback5, which calls showDatePickerDialog when an activity is set.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.generated.callback.OnClickListener;
import com.rallemex.lifedots.ui.history.HistoryActivity;

public final class ActivityHistoryContentBindingImpl extends ActivityHistoryContentBinding implements com.rallemex.lifedots.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are found by resource id. Slot 0 (the root) and slot 1 (the range text) are
        // the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rallemex.lifedots.R.id.history_list, 2);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.his_img_earlier, 3);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.his_img_later, 4);
    }
    // listeners
    public final OnClickListener mCallback5;

    public ActivityHistoryContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so null is passed for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityHistoryContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.hisRangeTextView.setTag(null);
        android.widget.LinearLayout cboundView0 = (android.widget.LinearLayout) bindings[0];
        cboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 1);
        // The listener is created before this call, so the first pass attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just 0x2. With no included binding
                // there is nothing else to invalidate.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.activity is accepted, and any other id returns false.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.rallemex.lifedots.ui.history.HistoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable HistoryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // This bit is recorded but not tested by executeBindings, because the handler reads
            // mActivity only when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.hisRangeTextView.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.rallemex.lifedots.ui.history.HistoryActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // With a single callback, sourceId is never checked. A tap while no activity is set is
        // ignored.
        if (activityJavaLangObjectNull) {



            activity.showDatePickerDialog(callbackArg_0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
