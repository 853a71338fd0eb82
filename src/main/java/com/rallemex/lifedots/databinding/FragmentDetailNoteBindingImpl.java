/*
 * Shows the note string from a DetailViewModel's LiveData in a TextView. setViewModel and a change
 * in the observed LiveData each set a dirty bit and ask for a rebind. executeBindings then takes
 * and clears the bits under the lock, re-registers the note LiveData in slot 0 and copies its
 * current value into the text view. Bit 0x1 tracks the LiveData, 0x2 the view model and 0x4 a full
 * invalidation.
 */
package com.rallemex.lifedots.databinding;

import android.view.View;

import com.rallemex.lifedots.BR;

public final class FragmentDetailNoteBindingImpl extends FragmentDetailNoteBinding  {

    public FragmentDetailNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 covers the root scroll view at index 0 and the note view at 1; no id table is
        // passed because both views are found through their binding tags, which the constructor
        // then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentDetailNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.nestedScrollview.setTag(null);
        this.note.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it falls inside the 0x7 mask in
                // executeBindings, so the note is reread.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, so the caller learns that this layout has no such variable.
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
        // mDirtyFlags is read and cleared under the same lock in executeBindings, so a bit set
        // here is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the index that executeBindings passes to updateLiveDataRegistration;
                // an unknown slot returns false and asks for no rebind.
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        // Only BR._all sets the flag. Returning true asks for a rebind.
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
        long dirtyFlags = 0;
        java.lang.String viewModelNoteGetValue = null;
        // Reads the view model once, before the lock, so the whole pass uses one object even if
        // setViewModel runs meanwhile.
        com.rallemex.lifedots.model.DetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNote = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 is the union of all three bits; for example, after setViewModel the flags are 0x2,
        // and 0x2 & 0x7 is non-zero, so the note is reread.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.note
                viewModelNote = viewModel.mNote;
            }
            // With no view model this registers null, which drops the listener from any earlier
            // LiveData, so an old view model stops updating the text.
            updateLiveDataRegistration(0, viewModelNote);


            if (viewModelNote != null) {
                // read viewModel.note.getValue()
                viewModelNoteGetValue = viewModelNote.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If the view model, its LiveData or the value is null, null is passed and the text
            // view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, viewModelNoteGetValue);
        }
    }

    /**
     * All bits start set, so the binding is pending from the moment it is built.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.note
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
