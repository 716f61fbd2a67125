package com.altalia.contractor.public_store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * The pattern is read with Locale.CHINA; a pattern SimpleDateFormat rejects throws
     * IllegalArgumentException here, since nothing catches it.
     */
    public static String getCurrentDayStr(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * Moves a date written in format by the given number of years, e.g. ("2024-05-01 08:00", -20,
     * "yyyy-MM-dd HH:mm") gives "2004-05-01 08:00". A date that can't be read is returned as it is.
     */
    public static String getDateByYear(String date, int years, String format) {
        // One formatter both reads and writes, so the result keeps the input's format.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            // A day that no longer exists is pulled back, e.g. 2024-02-29 plus one year gives
            // 2025-02-28.
            calendar.add(Calendar.YEAR, years);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }
}
