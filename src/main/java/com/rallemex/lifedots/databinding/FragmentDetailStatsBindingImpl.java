/*
 * Keeps four labels in step with four LiveData strings of a DetailViewModel: totals for today, the
 * week and the month, plus a duration. Each LiveData owns one dirty bit and one listener slot; the
 * view model owns 0x10, and a full invalidation owns 0x20. setViewModel and the per-slot change
 * handlers set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, then, for each label whose mask matches, re-registers its LiveData and copies the current
 * value. A change in one LiveData updates only its own label, while a new view model refreshes all
 * four.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.R;

public final class FragmentDetailStatsBindingImpl extends FragmentDetailStatsBinding  {

    /**
     * Views without binding expressions are found by id: nested_scrollview gets slot 5 and
     * detail_content slot 6, after the root at 0 and the four labels at 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollview, 5);
        sViewsWithIds.put(R.id.detail_content, 6);
    }

    public FragmentDetailStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 covers the root, the four labels and the two views found by id; slot 5 is read
        // into no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDetailStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.durationLabel.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.totalMonthLabel.setTag(null);
        this.totalTodayLabel.setTag(null);
        this.totalWeekLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, which lies in every label mask; for example, 0x20 & 0x31 = 0x20,
                // so all four labels are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.rallemex.lifedots.model.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.rallemex.lifedots.model.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every label mask, so a new view model re-registers and rereads all
            // four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot passed to updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalToday((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalWeek((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                // The duration is held as plain LiveData rather than MutableLiveData, so it is
                // cast to the wider type.
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalToday(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalToday, int fieldId) {
        // Only BR._all marks the today bit; any other field id returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalWeek(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTotalTodayGetValue = null;
        java.lang.String viewModelTotalWeekGetValue = null;
        java.lang.String viewModelDurationGetValue = null;
        // Reads the view model once, before the lock, so all four reads in this pass use the same
        // object.
        com.rallemex.lifedots.model.DetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalWeek = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalToday = null;
        java.lang.String viewModelTotalMonthGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDuration = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalMonth = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f is the union of all six bits; if none is set, the pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the today bit 0x1 plus the view model and invalidation bits; a week change
            // sets only 0x2, and 0x2 & 0x31 = 0, so the today LiveData is left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalToday
                        viewModelTotalToday = viewModel.mTotalToday;
                    }
                    // Registers null when there is no view model, which moves the slot 0 listener
                    // off any earlier LiveData.
                    updateLiveDataRegistration(0, viewModelTotalToday);


                    if (viewModelTotalToday != null) {
                        // read viewModel.totalToday.getValue()
                        viewModelTotalTodayGetValue = viewModelTotalToday.getValue();
                    }
            }
            // 0x32 combines the week bit 0x2 with the view model and invalidation bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalWeek
                        viewModelTotalWeek = viewModel.mTotalWeek;
                    }
                    updateLiveDataRegistration(1, viewModelTotalWeek);


                    if (viewModelTotalWeek != null) {
                        // read viewModel.totalWeek.getValue()
                        viewModelTotalWeekGetValue = viewModelTotalWeek.getValue();
                    }
            }
            // 0x34 combines the duration bit 0x4 with the view model and invalidation bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.mDuration;
                    }
                    updateLiveDataRegistration(2, viewModelDuration);


                    if (viewModelDuration != null) {
                        // read viewModel.duration.getValue()
                        viewModelDurationGetValue = viewModelDuration.getValue();
                    }
            }
            // 0x38 combines the month bit 0x8 with the view model and invalidation bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalMonth
                        viewModelTotalMonth = viewModel.mTotalMonth;
                    }
                    updateLiveDataRegistration(3, viewModelTotalMonth);


                    if (viewModelTotalMonth != null) {
                        // read viewModel.totalMonth.getValue()
                        viewModelTotalMonthGetValue = viewModelTotalMonth.getValue();
                    }
            }
        }
        // The writes reuse the read masks, so a label is set only when its value was read in this
        // pass; otherwise its local is still null and would blank the label.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationLabel, viewModelDurationGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMonthLabel, viewModelTotalMonthGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTodayLabel, viewModelTotalTodayGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalWeekLabel, viewModelTotalWeekGetValue);
        }
    }

    /**
     * All bits start set, so the binding is pending from construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalToday
        flag 1 (0x2L): viewModel.totalWeek
        flag 2 (0x4L): viewModel.duration
        flag 3 (0x8L): viewModel.totalMonth
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
