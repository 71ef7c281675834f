package com.cydevel.androidlocks.widget;

import android.graphics.Typeface;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

import java.text.DateFormatSymbols;

/**
 * The AM/PM view of the digital clock and the two texts it shows.
 */
final class ClockLabels {
    final TextView labelView;
    final String amLabel;
    final String pmLabel;

	ClockLabels(DigitalClock clock, Typeface typeface) {
        labelView = (TextView) clock.findViewById(R.id.am_pm);
        labelView.setTypeface(typeface);
        String[] amPm = new DateFormatSymbols().getAmPmStrings();
        amLabel = amPm[0];
        pmLabel = amPm[1];
    }
}
