/*
 * Binds the event detail layout by mapping the inflated tree into a 14-slot view array, handing
 * the typed views to the base class and wiring the four date and time buttons to the
 * EventDetailActivity in mActivity. Changes are kept as bits in mDirtyFlags under a lock:
 * invalidateAll, setActivity and row changes set bits, and executeBindings consumes them. Every
 * button shares one dispatch path, because each OnClickListener carries a source id that
 * _internalCallbackOnClick turns into a picker call on the current activity. The included row
 * binding is invalidated, queried and executed together with this one.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.generated.callback.OnClickListener;
import com.rallemex.lifedots.ui.history.EventDetailActivity;

public final class ActivityEventDetailContentBindingImpl extends ActivityEventDetailContentBinding implements com.rallemex.lifedots.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has slots 0 to 13. This include puts the lifedot_row layout found inside the
        // view at slot 1, the card, into slot 6, which the constructor casts to LifedotRowBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"lifedot_row"},
            new int[] {6},
            new int[] {com.rallemex.lifedots.R.layout.lifedot_row});
        // These views are located by resource id and fill slots 7 to 13.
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
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    public ActivityEventDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so that the array from mapBindings can supply every
        // view argument of the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEventDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to find the bound views, so these views carry no
        // binding markers afterwards.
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
        mCallback3 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.rallemex.lifedots.generated.callback.OnClickListener(this, 2);
        // Runs only after the four listener fields exist, so the first binding pass sees bit 0x4
        // and attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. During construction this replaces the all-ones value
                // left by the field initializer with just the full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        // The row is invalidated as well, so a full refresh also redoes the included layout.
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
        // Returns true only for BR.activity, and any other id is reported as not set. A value of
        // the wrong type makes the cast throw ClassCastException.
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
            // Bit 0x2 records the change, but executeBindings never tests it. The click handlers
            // read mActivity when tapped, so nothing needs rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the row, is routed. Every other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeRow((com.rallemex.lifedots.databinding.LifedotRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRow(com.rallemex.lifedots.databinding.LifedotRowBinding Row, int fieldId) {
        // Only BR._all from the row marks this binding dirty. Other ids are ignored and return
        // false.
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
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during this pass are kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit attaches listeners: mCallback1 (id 1) on dateStart, 2 on
        // timeStart, 3 on dateEnd and 4 on timeEnd. The row and activity bits change no views
        // here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dateEnd.setOnClickListener(mCallback3);
            this.dateStart.setOnClickListener(mCallback1);
            this.timeEnd.setOnClickListener(mCallback4);
            this.timeStart.setOnClickListener(mCallback2);
        }
        // Runs the row's own pending bindings on every pass, whatever bits this binding had.
        executeBindingsOn(row);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same activity even if
        // setActivity runs in between.
        com.rallemex.lifedots.ui.history.EventDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // A click with no activity set does nothing, and an unknown source id falls through
        // without a call. For example, tapping dateEnd fires mCallback3 with source id 3, so
        // showEndDatePickerDialog receives that button.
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
