package com.cydevel.androidlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cydevel.androidlocks.libs.AppSettings;
import com.cydevel.androidlocks.libs.LockUtils;
import com.cydevel.androidlocks.libs.LogDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtraSettingsActivityTest {
    private final LogDatabase db = LogDatabase.getInstance(RuntimeEnvironment.getApplication());
    private ExtraSettingsActivity activity;

    @Before
    public void emptyTheDatabase() {
        db.clearAll();
        Cursor c = db.queryContacts();
        while (c.moveToNext()) db.deleteContact(LogDatabase.getRowId(c));
        c.close();
    }

    private void open() {
        activity = Robolectric.buildActivity(ExtraSettingsActivity.class).setup().get();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private ListView list(int id) {
        return (ListView) activity.findViewById(id);
    }

    private View row(int position) {
        ListView l = list(R.id.logListView);
        return l.getAdapter().getView(position, null, l);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void addsContactsAndRefusesAnEmptyName() {
        open();
        activity.findViewById(R.id.addContactsButton).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.phoneEditText, "010-1234");
        click(d, R.id.removeButton);
        assertEquals(activity.getString(R.string.request_name_phone_text), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        type(d, R.id.nameEditText, "Ann");
        click(d, R.id.removeButton);
        assertFalse(d.isShowing());
        assertEquals(1, list(R.id.contactsListView).getAdapter().getCount());
        assertEquals("0101234", text(list(R.id.contactsListView).getAdapter().getView(0, null, null), R.id.numberTextView));
    }

    @Test
    public void editsAContact() {
        db.insertContact("Ann", "0101234", "");
        open();
        list(R.id.contactsListView).performItemClick(null, 0, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Ann", text(d.getWindow().getDecorView(), R.id.nameEditText));
        type(d, R.id.nameEditText, "Bob");
        click(d, R.id.removeButton);
        Cursor c = db.queryContacts();
        c.moveToFirst();
        assertEquals("Bob", LogDatabase.getName(c));
        assertEquals("Bob", text(list(R.id.contactsListView).getAdapter().getView(0, null, null), R.id.nameTextView));
    }

    @Test
    public void logShowsNewEntriesWithContactNames() {
        db.insertContact("Ann", "0101234", "");
        db.insertCall("0101234", 1000L, 65L, 1L);
        db.insertSms("0109999", "hi", 2000L, true, false);
        open();
        assertEquals(2, list(R.id.logListView).getAdapter().getCount());
        View sms = row(0), call = row(1);
        assertEquals("hi", text(sms, R.id.messageOrDurationTextView));
        assertEquals(View.VISIBLE, sms.findViewById(R.id.newImageView).getVisibility());
        assertEquals("Ann", text(call, R.id.nameTextView));
        assertEquals("1 min 5 sec", text(call, R.id.messageOrDurationTextView));
        assertEquals(View.VISIBLE, call.findViewById(R.id.newImageView).getVisibility());
    }

    @Test
    public void filtersAllCallsAndMessages() {
        db.insertCall("0101234", 1000L, 5L, 1L);
        db.insertSms("0101234", "hi", 2000L, true, true);
        db.insertSms("0101234", "yo", 3000L, false, true);
        open();
        RadioGroup types = (RadioGroup) activity.findViewById(R.id.typeGroup);
        types.check(R.id.callTypeButton);
        assertEquals(1, list(R.id.logListView).getAdapter().getCount());
        types.check(R.id.messageTypeButton);
        assertEquals(2, list(R.id.logListView).getAdapter().getCount());
        types.check(R.id.allTypeButton);
        assertEquals(3, list(R.id.logListView).getAdapter().getCount());
    }

    @Test
    public void deletesOneEntryThenAllMessages() {
        db.insertCall("0101234", 1000L, 5L, 1L);
        db.insertSms("0101234", "hi", 2000L, true, true);
        db.insertSms("0101234", "yo", 3000L, false, true);
        open();
        ListView l = list(R.id.logListView);
        l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
        click(ShadowDialog.getLatestDialog(), R.id.deleteLayout);
        assertEquals(2, l.getAdapter().getCount());
        ((RadioGroup) activity.findViewById(R.id.typeGroup)).check(R.id.messageTypeButton);
        activity.findViewById(R.id.logDeleteButton).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.removeButton);
        assertEquals(0, l.getAdapter().getCount());
        assertEquals(1, db.queryAllLogs().getCount());
    }

    @Test
    public void togglesStoreTheirSettingsAndAutoFinishClosesOnScreenOff() {
        open();
        int[] rows = { R.id.autoRejectCallLayout, R.id.interceptCallLogLayout, R.id.interceptMessageLogLayout, R.id.secretAlarmLayout };
        String[] keys = { "auto_reject_call", "intercept_call_log", "intercept_message_log", "secret_alarm" };
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertTrue(AppSettings.getBoolean(activity, "preference_setting_" + keys[i] + "_enable_key"));
        }
        assertTrue(activity.autoRejectCallCheckBox.isChecked() && activity.interceptCallLogCheckBox.isChecked()
                && activity.interceptMessageLogCheckBox.isChecked() && activity.secretAlarmCheckBox.isChecked());
        activity.findViewById(R.id.secretAlarmLayout).performClick();
        assertFalse(activity.secretAlarmCheckBox.isChecked());
        activity.findViewById(R.id.autoFinishAppLayout).performClick();
        assertTrue(AppSettings.getBoolean(activity, "preference_setting_auto_finish_app_enable_key"));
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void removingThePrivateFeaturesTurnsThemOffAndCloses() {
        open();
        LockUtils.enable(activity, true, "payload", "signature");
        assertTrue(LockUtils.isEnabled(activity));
        activity.findViewById(R.id.removeExtraLayout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.removeButton);
        assertFalse(LockUtils.isEnabled(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingALogEntryMarksItRead() {
        db.insertCall("0101234", 1000L, 5L, 3L);
        db.insertSms("0101234", "hi", 2000L, true, false);
        open();
        ListView l = list(R.id.logListView);
        l.performItemClick(null, 0, 0);
        assertEquals("hi", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.messageTextView));
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.newImageView).getVisibility());
        assertTrue(db.hasUnread());
        l.performItemClick(null, 1, 0);
        assertFalse(db.hasUnread());
    }
}
