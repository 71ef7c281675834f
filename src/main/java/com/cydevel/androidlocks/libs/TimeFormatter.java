/*
 * Formats a log timestamp: year and date when it falls in another year, date alone for another day
 * of this year, and time alone for today.
 */
package com.cydevel.androidlocks.libs;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;

public final class TimeFormatter {
    public static String formatTimestamp(Context context, final long timestamp) {
        Time time = new Time();
        time.set(timestamp);
        Time now = new Time();
        now.setToNow();
        int flags = DateUtils.FORMAT_NO_NOON_MIDNIGHT | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_CAP_AMPM;
        // Both Time values use the default time zone, and the day of the year is compared only
        // when the years already match.
        if (time.year != now.year) {
            flags |= DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE;
        } else if (time.yearDay != now.yearDay) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        } else {
            flags |= DateUtils.FORMAT_SHOW_TIME;
        }
        return DateUtils.formatDateTime(context, timestamp, flags);
    }
}
