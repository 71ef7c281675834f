/*
 * Tests LogDatabase's unified call and SMS log, its unread tracking and its deletion, against the
 * shared instance that getInstance returns.
 */
package com.cydevel.androidlocks.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogDatabaseTest {
    private final LogDatabase db = LogDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void emptyTheSingletonsTables() {
        db.clearAll();
    }

    @Test
    public void unifiedLogNamesContactsAndShiftsSmsTypes() {
        db.insertContact("Ann", "+8210-1234", "");
        db.insertCall("0101234", 1000L, 30L, 1L);
        db.insertSms("0101234", "hi", 2000L, true, false);
        // The unified cursor holds the SMS at time 2000 first and the call at time 1000 second.
        Cursor c = db.queryAllLogs();
        assertEquals(2, c.getCount());
        c.moveToFirst();
        // The SMS number is written differently from the contact's number, yet the contact name is
        // still resolved.
        assertEquals("Ann", LogDatabase.getContactName(c));
        // In the unified cursor the SMS row's type reads 11, while the call keeps the 1 it was
        // inserted with.
        assertEquals(11L, LogDatabase.getType(c));
        // For SMS rows the shared column holds the message text; for call rows the same column
        // holds the duration, 30 here.
        assertEquals("hi", LogDatabase.getMessageOrDuration(c));
        c.moveToNext();
        assertEquals(1L, LogDatabase.getType(c));
        assertEquals(30L, LogDatabase.getMessageOrDurationAsLong(c));
    }

    @Test
    public void unreadFollowsMarksAndDeleteChoosesTable() {
        db.insertCall("1", 1000L, 5L, 3L);
        db.insertSms("1", "x", 2000L, true, false);
        assertTrue(db.hasUnread());
        db.markAllCallsRead();
        Cursor sms = db.querySmsLog();
        sms.moveToFirst();
        // SMS are marked read one at a time by row id, while calls are all marked read in one
        // call.
        db.markSmsRead(LogDatabase.getLogId(sms));
        assertFalse(db.hasUnread());

        Cursor all = db.queryAllLogs();
        all.moveToFirst();
        // The first unified row is the SMS, so the delete must pick the SMS table and leave the
        // call.
        db.deleteLogEntry(all);
        assertEquals(0, db.querySmsLog().getCount());
        assertEquals(1, db.queryCallLog().getCount());
    }
}
