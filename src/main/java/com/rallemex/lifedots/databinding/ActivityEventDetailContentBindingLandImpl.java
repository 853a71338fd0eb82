/*
 * Binds the LandImpl form of the event detail layout with the same 14-slot view array, the same
 * row include in slot 6 and the same dirty bits as the Impl class. The only difference is the
 * listener field names: mCallback8 to mCallback11 carry source ids 1 to 4. State flows one way:
 * invalidateAll, setActivity and row notifications set bits in mDirtyFlags, and executeBindings
 * takes them. Clicks reach _internalCallbackOnClick, which calls the matching picker on the
 * EventDetailActivity stored in mActivity.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.generated.callback.OnClickListener;
import com.rallemex.lifedots.ui.history.EventDetailActivity;

public final class ActivityEventDetailContentBindingLandImpl extends ActivityEventDetailContentBinding implements com.rallemex.lifedots.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the card, contains the lifedot_row include, and its binding lands in slot 6 of
        // the mapped array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"lifedot_row"},
            new int[] {6},
            new int[] {com.rallemex.lifedots.R.layout.lifedot_row});
        // Slots 7 to 13 are filled by looking up these resource ids in the inflated tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rallemex.lifedots.R.id.start_header, 7);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.end_header, 8);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.time_error, 9);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.adjust_adjacent, 10);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.edit_activity_note_til, 11);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.edit_activity_note, 12);
        sViewsWithIds.put(com.rallemex.lifedots.R.id.picture_recycler, 13);
    }
    // listeners
    public final OnClickListener mCallback10;
    public final OnClickListener mCallback11;
    public final OnClickListener mCallback8;
    public final OnClickListener mCallback9;

    public ActivityEventDetailContentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is built first so that it can be unpacked into the typed views the base
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailContentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.rallemex.lifedots.databinding.LifedotRowBinding) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[3]
            );
        // Removes the tags that served to locate bound views during mapping.
        this.activityCard.setTag(null);
        this.dateEnd.setTag(null);
        this.dateStart.setTag(null);
        android.widget.LinearLayout cboundView0 = (android.widget.LinearLayout) bindings[0];
        cboundView0.setTag(null);
        setContainedBinding(this.row);
        this.timeEnd.setTag(null);
        this.timeStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 2);
        // Placed after the listener assignments, so the first pass never attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with only 0x4. During construction this drops the
                // initial all-ones value.
                mDirtyFlags = 0x4L;
        }
        // Also forces the included row to refresh completely.
        row.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (row.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.activity is the only variable id accepted, and unknown ids yield false. Passing
        // another type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.rallemex.lifedots.ui.history.EventDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable EventDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit is set but not checked when binding, since the handlers fetch
            // mActivity only when a button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the single tracked field, the row. Any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeRow((com.rallemex.lifedots.databinding.LifedotRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRow(com.rallemex.lifedots.databinding.LifedotRowBinding Row, int fieldId) {
        // Only BR._all from the row sets the dirty flag; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means bits set while the views are
            // updated survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 alone attaches the handlers: dateEnd gets id 3, dateStart id 1, timeEnd id 4 and
        // timeStart id 2. Row and activity bits leave the views untouched here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dateEnd.setOnClickListener(mCallback10);
            this.dateStart.setOnClickListener(mCallback8);
            this.timeEnd.setOnClickListener(mCallback11);
            this.timeStart.setOnClickListener(mCallback9);
        }
        // The row binding executes its pending work on each pass regardless of this binding's
        // flags.
        executeBindingsOn(row);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local so one consistent reference is checked and then used, even if
        // setActivity changes the field meanwhile.
        com.rallemex.lifedots.ui.history.EventDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // No activity means the click is dropped, and a source id outside 1 to 4 triggers nothing.
        // For example, tapping timeStart fires mCallback9 with id 2, which reaches
        // showStartTimePickerDialog.
        if (activityJavaLangObjectNull) {




            switch(sourceId) {
                case 3: {
                    activity.showEndDatePickerDialog(callbackArg_0);
                    break;
                }
                case 1: {
                    activity.showStartDatePickerDialog(callbackArg_0);
                    break;
                }
                case 4: {
                    activity.showEndTimePickerDialog(callbackArg_0);
                    break;
                }
                case 2: {
                    activity.showStartTimePickerDialog(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
