/*
 * Binds the LandImpl form of the history content layout with the same five-slot array, two dirty
 * bits and single click route as the Impl class, using mCallback7 as its listener. setActivity
 * sets bit 0x1 and invalidateAll sets 0x2, and executeBindings attaches the range text listener
 * only when 0x2 was set. When tapped, _internalCallbackOnClick calls showDatePickerDialog on
 * mActivity if one is present.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.generated.callback.OnClickListener;
import com.rallemex.lifedots.ui.history.HistoryActivity;

public final class ActivityHistoryContentBindingLandImpl extends ActivityHistoryContentBinding implements com.rallemex.lifedots.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The list and the two image views are located by resource id into slots 2 to 4. The root
        // and the range text occupy slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rallemex.lifedots.R.id.history_list, 2);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.his_img_earlier, 3);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.his_img_later, 4);
    }
    // listeners
    public final OnClickListener mCallback7;

    public ActivityHistoryContentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for includes, since this layout embeds no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityHistoryContentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback7 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 1);
        // Runs once mCallback7 exists, so the first binding pass has a real listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, discarding any earlier bits, including the all-ones start
                // value.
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
        // Unknown variable ids report false, and a wrong-typed value throws at the cast.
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
            // Nothing in executeBindings reacts to this bit, since the tap handler looks up
            // mActivity at click time.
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
        // The copy and reset happen under one lock, so a bit set while views update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.hisRangeTextView.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.rallemex.lifedots.ui.history.HistoryActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // Only one listener exists, so the source id is ignored. Without an activity the tap has
        // no effect.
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
