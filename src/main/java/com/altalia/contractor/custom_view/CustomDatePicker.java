/*
 * Builds a dialog of NumberPicker wheels for a date, or a date and time, bounded by the start and
 * end given to the constructor. When 确定 is pressed, it hands the chosen time to a ResultHandler.
 * The setters only record flags, so showSpecificTime and setIsLoop must be called before show,
 * which reads them while it builds the wheels. The wheels limit only the years and the day count
 * of the chosen month; any other value outside the range is brought back by getTime when the
 * result is read.
 */
package com.altalia.contractor.custom_view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a time between start and end (both "yyyy-MM-dd HH:mm") on year, month and day wheels,
 * plus hour and minute wheels after showSpecificTime(true). The handler gets the chosen time in
 * the same form.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean specificTime = false;
    /**
     * Controls whether wheels wrap from their maximum back to their minimum; it is applied as each
     * wheel is created.
     */
    private boolean loop = false;
    /**
     * These wheels are created by show, and getTime reads them, so show must run first. The hour
     * and minute wheels exist only when specificTime was set.
     */
    private NumberPicker year, month, day, hour, minute;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
    }

    /**
     * Unparsable text gives the current time instead of an error, so a bad start, end or initial
     * value falls back to now.
     */
    private static Date parse(String date) {
        try {
            // A new formatter is made on each call, since SimpleDateFormat keeps mutable state.
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public void showSpecificTime(boolean show) {
        specificTime = show;
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /**
     * Opens the picker at time (clamped to the range).
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(parse(time));
        // The initial time is clamped before the wheels are built. That way the year wheel starts
        // inside its range and the day count comes from a month inside the range.
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        }
        if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        year = wheel(layout, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        month = wheel(layout, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day wheel's maximum is the length of that month, for example 29 for February in a
        // leap year.
        day = wheel(layout, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (specificTime) {
            hour = wheel(layout, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
            minute = wheel(layout, 0, 59, selected.get(Calendar.MINUTE));
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                // Day 1 keeps the month from rolling over; a day such as 31 in February would move
                // the calendar into March.
                c.set(year.getValue(), month.getValue() - 1, 1);
                // Lowering the maximum also lowers any day above it, so the 31st becomes the 30th
                // when moving to a 30-day month.
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        // The day wheel needs no listener, because changing the day never changes the month's
        // length.
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(getTime());
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout layout, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // The loop flag is read when the wheel is created, so a later call to setIsLoop does not
        // change wheels already built.
        picker.setWrapSelectorWheel(loop);
        layout.addView(picker);
        return picker;
    }

    /**
     * The chosen time, kept within the range.
     */
    String getTime() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the comparison with start and end, which
        // were parsed without seconds, works in whole minutes.
        c.clear();
        // Without time wheels, the hour and minute come from start, so a date-only pick keeps
        // start's time of day.
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                specificTime ? hour.getValue() : start.get(Calendar.HOUR_OF_DAY),
                specificTime ? minute.getValue() : start.get(Calendar.MINUTE));
        // In the first or last year, months outside the range can still be picked on the wheels;
        // here such a result becomes start or end itself.
        if (c.before(start)) {
            c.setTime(start.getTime());
        }
        if (c.after(end)) {
            c.setTime(end.getTime());
        }
        // The result uses the same pattern as the input, so it can be passed back to show or to
        // the constructor.
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(c.getTime());
    }
}
