package com.rallemex.lifedots.ui.history;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/** The date listener of the analytics range text: the picked day becomes the shown date. */
public final class AnalyticsActivity$$ExternalSyntheticLambda0 implements DatePickerDialog.OnDateSetListener {
    private final Calendar f$0;
    private final AnalyticsActivity f$1;

    public AnalyticsActivity$$ExternalSyntheticLambda0(Calendar calendar, AnalyticsActivity activity) {
        this.f$0 = calendar;
        this.f$1 = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        f$0.set(year, month, dayOfMonth);
        f$1.currentDateTime = f$0.getTimeInMillis();
        f$1.refresh();
    }
}
