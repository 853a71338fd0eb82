/*
 * Holds a calendar and the analytics screen. When a date is picked, it sets that day on the
 * calendar, writes the result into currentDateTime and redraws the chart.
 */
package com.rallemex.lifedots.ui.history;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/** The date listener of the analytics range text: the picked day becomes the shown date. */
public final class AnalyticsDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final Calendar calendar;
    private final AnalyticsActivity activity;

    public AnalyticsDateSetListener(Calendar calendar, AnalyticsActivity activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Keeps the calendar's time of day. month is zero-based, as the picker reports it.
        calendar.set(year, month, dayOfMonth);
        activity.currentDateTime = calendar.getTimeInMillis();
        activity.refresh();
    }
}
