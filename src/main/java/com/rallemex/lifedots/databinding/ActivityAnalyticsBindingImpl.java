/*
 * Binds the analytics screen to its AnalyticsActivity and wires a click on the range label to a
 * date picker. setActivity stores the activity and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings, run after requestRebind, attaches the click listener only when bit 0x2
 * is set. The click handler reads mActivity when the click happens, so a later change of activity
 * needs no new listener.
 */
package com.rallemex.lifedots.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallemex.lifedots.BR;
import com.rallemex.lifedots.R;
import com.rallemex.lifedots.generated.callback.OnClickListener;
import com.rallemex.lifedots.ui.history.AnalyticsActivity;
import com.rallemex.lifedots.ui.history.AnalyticsDateSetListener;
import com.rallemex.lifedots.ui.history.EventDetailActivity;

import java.util.Calendar;

public final class ActivityAnalyticsBindingImpl extends ActivityAnalyticsBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the range label, is not listed here; it is the one non-root view whose tag is
        // cleared after mapping. Slots 2 to 5 are found by these ids.
        sViewsWithIds.put(R.id.timeframeSpinner, 2);
        sViewsWithIds.put(R.id.chart_frame, 3);
        sViewsWithIds.put(R.id.img_earlier, 4);
        sViewsWithIds.put(R.id.img_later, 5);
    }

    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full rebind. For example, the
     * constructor leaves 0x2, setActivity then makes it 0x3, and executeBindings sees 0x3 & 0x2 as
     * nonzero and attaches the listener.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final OnClickListener mCallback6;

    public ActivityAnalyticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAnalyticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (Spinner) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.rangeTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so a pending 0x1 is dropped. 0x2 alone
            // still makes executeBindings attach the listener.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false.
        if (BR.activity == variableId) {
            setActivity((AnalyticsActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(@Nullable AnalyticsActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Only 0x1 is set, which does not re-attach the listener. None is needed, because the
            // handler reads mActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set while the bindings run are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rangeTextView.setOnClickListener(mCallback6);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final AnalyticsActivity mActivity = this.mActivity;
        // With no activity set yet, a click does nothing.
        if (((mActivity) != (null))) {
            // Let the user pick the date to show, starting at the current one
            EventDetailActivity.DatePickerFragment fragment = new EventDetailActivity.DatePickerFragment();
            Calendar calendar = Calendar.getInstance();
            // currentDateTime is read as epoch milliseconds. The picker receives its year, its
            // zero-based Calendar month and its day of month as start values.
            calendar.setTimeInMillis(mActivity.currentDateTime);
            fragment.setData(new AnalyticsDateSetListener(calendar, mActivity),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            fragment.show(mActivity.getSupportFragmentManager(), "startDatePicker");
        }
    }

}
