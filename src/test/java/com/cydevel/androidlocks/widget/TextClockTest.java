/*
 * Checks that TextClock shows the current date in the pattern set by its format attributes, and
 * that DigitalClock writes the time into its timeDisplay child. Both tests build the expected text
 * with DateFormat from the current time.
 */
package com.cydevel.androidlocks.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextClockTest {
    @Test
    public void showsTheDateInTheFormatOfItsAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Giving both the 12-hour and 24-hour attributes the same pattern makes the result
        // independent of the device's clock setting.
        TextClock clock = new TextClock(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.format12Hour, "yyyy-MM-dd")
                .addAttribute(R.attr.format24Hour, "yyyy-MM-dd").build());
        // The pattern holds only the date, so the two readings of the time agree unless midnight
        // passes between them.
        assertEquals(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString(),
                clock.getText().toString());
    }

    @Test
    public void digitalClockShowsTheTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DigitalClock clock = new DigitalClock(activity);
        TextView time = new TextView(activity);
        time.setId(R.id.timeDisplay);
        TextView amPm = new TextView(activity);
        amPm.setId(R.id.am_pm);
        clock.addView(time);
        clock.addView(amPm);
        // The children are added in code rather than inflated, so this call is made by hand to let
        // the clock find them by id.
        clock.onFinishInflate();
        activity.setContentView(clock);
        // The expected pattern follows the 24-hour setting; the am_pm view is not checked.
        String format = DateFormat.is24HourFormat(activity) ? "kk:mm" : "h:mm";
        assertEquals(DateFormat.format(format, System.currentTimeMillis()).toString(), time.getText().toString());
    }
}
