/*
 * Keeps a call log, an SMS log and a contact list in one SQLite file, reached through a single
 * process-wide instance. Each write method changes a table and then calls notifyListeners, so
 * registered DataChangeListeners can query again. The read methods return raw cursors that
 * left-join contacts on exact phone text. SMS rows are mapped onto the call columns under the
 * UnifiedLogColumns aliases, with their type raised by 10. The static getters read a column from
 * such a cursor by name. Returned cursors are not closed by this class.
 */
package com.cydevel.androidlocks.libs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Telephony;

import java.util.HashSet;

public final class LogDatabase extends SQLiteOpenHelper {

    /**
     * onUpgrade is empty, so raising this number leaves existing tables as they are.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Extra.db";

  /**
   * A set, so a listener added twice is still notified once per change.
   */
  private HashSet<DataChangeListener> listeners;

    private static LogDatabase instance = null;

    /**
     * Only the first caller's context builds the instance; later context arguments are ignored.
     */
    public static synchronized LogDatabase getInstance(Context context) {
        if (instance == null)
            instance = new LogDatabase(context);

        return instance;
    }

    private LogDatabase(Context context) {
        // No table exists yet; onCreate runs on the first getReadableDatabase or
        // getWritableDatabase call when the file is missing.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        listeners = new HashSet<DataChangeListener>();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createSmsTable(db);
        createCallTable(db);
        createContactsTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

  public final void addListener(DataChangeListener l) {
      listeners.add(l);
  }

  public final void removeListener(DataChangeListener l) {
      listeners.remove(l);
  }

  private void notifyListeners() {
      // The set is iterated directly, so a listener must not add or remove listeners from inside
      // onChanged; the HashSet iterator fails fast on such a change.
      for (DataChangeListener listener : listeners) {
          listener.onChanged();
      }
  }

    public final Cursor queryContacts() {
        return getReadableDatabase().query(TableNames.CONTACTS_TABLE, ContactsColumns.CONTACTS_PROJECTION, null, null, null, null, null);
    }

    public final Cursor queryContactByPhone(String phone) {
        // Exact text match against stored phones, which insertContact has normalized, so callers
        // must pass the normalized form (for example 01012345678, not +82-10-1234-5678).
        return getReadableDatabase().query(TableNames.CONTACTS_TABLE, ContactsColumns.CONTACTS_PROJECTION, "phone =? ", new String[]{phone}, null, null, null);
    }

    public final Cursor queryCallLog() {
        // The call table prefix on _id is needed because contacts also has an _id column. A number
        // with no contact row gets a null name, and a number shared by two contacts yields two
        // rows.
        return getReadableDatabase().rawQuery("SELECT " +
                TableNames.CALL_TABLE + "." + CallLogColumns.ID + " as " + UnifiedLogColumns.ID + ", " +
                CallLogColumns.NUMBER + ", " +
                ContactsColumns.NAME + ", " +
                CallLogColumns.DATE + ", " +
                CallLogColumns.DURATION + " as " + UnifiedLogColumns.MESSAGE_OR_DURATION + ", " +
                CallLogColumns.NEW + ", " +
                CallLogColumns.TYPE + " FROM " + TableNames.CALL_TABLE + " left join " + TableNames.CONTACTS_TABLE + " on " + CallLogColumns.NUMBER + " = " + ContactsColumns.PHONE +
                " order by " + CallLogColumns.DATE + " desc", null);
    }

    public final Cursor querySmsLog() {
        // Here the new column carries the SMS read flag, so 1 means already read, the opposite of
        // call rows. Inbox type 1 becomes 11 and outbox 4 becomes 14, matching UnifiedLogColumns.
        return getReadableDatabase().rawQuery("SELECT " +
                TableNames.SMS_TABLE + "." + SmsLogColumns.ID + " as " + UnifiedLogColumns.ID + ", " +
                SmsLogColumns.RECIPIENT_IDS + " as " + UnifiedLogColumns.NUMBER + ", " +
                ContactsColumns.NAME + ", " +
                SmsLogColumns.DATE + ", " +
                SmsLogColumns.BODY + " as " + UnifiedLogColumns.MESSAGE_OR_DURATION + ", " +
                SmsLogColumns.READ + " as " + CallLogColumns.NEW + ", " +
                SmsLogColumns.TYPE + " + 10 as " + UnifiedLogColumns.TYPE + " FROM " + TableNames.SMS_TABLE + " left join " + TableNames.CONTACTS_TABLE + " on " + SmsLogColumns.RECIPIENT_IDS + " = " + ContactsColumns.PHONE +
                " order by " + SmsLogColumns.DATE + " desc", null);
    }

    public final Cursor queryAllLogs() {
        // A union takes its column names from the first SELECT, so the SMS half needs no aliases,
        // and the final order by date sorts the merged rows. union, unlike union all, drops rows
        // that are equal in all seven columns.
        return getReadableDatabase().rawQuery("SELECT " +
                TableNames.CALL_TABLE + "." + CallLogColumns.ID + " as " + UnifiedLogColumns.ID + ", " +
                CallLogColumns.NUMBER + ", " +
                ContactsColumns.NAME + ", " +
                CallLogColumns.DATE + ", " +
                CallLogColumns.DURATION + " as " + UnifiedLogColumns.MESSAGE_OR_DURATION + ", " +
                CallLogColumns.NEW + ", " +
                CallLogColumns.TYPE + " FROM " + TableNames.CALL_TABLE + " left join " + TableNames.CONTACTS_TABLE + " on " + CallLogColumns.NUMBER + " = " + ContactsColumns.PHONE + " union " +
                "SELECT " +
                TableNames.SMS_TABLE + "." + SmsLogColumns.ID + ", " +
                SmsLogColumns.RECIPIENT_IDS + ", " +
                ContactsColumns.NAME + ", " +
                SmsLogColumns.DATE + ", " +
                SmsLogColumns.BODY + ", " +
                SmsLogColumns.READ + ", " +
                SmsLogColumns.TYPE + " + 10 FROM " + TableNames.SMS_TABLE + " left join " + TableNames.CONTACTS_TABLE + " on " + SmsLogColumns.RECIPIENT_IDS + " = " + ContactsColumns.PHONE +
                " order by " + CallLogColumns.DATE + " desc", null);
    }

    public final boolean hasUnread() {
        // Counts calls still flagged new = 1 plus SMS with read = 0; only the row count is used,
        // not the columns.
        Cursor c = getReadableDatabase().rawQuery("SELECT " +
                TableNames.CALL_TABLE + "." + CallLogColumns.ID + " as " + UnifiedLogColumns.ID + ", " +
                CallLogColumns.NUMBER + ", " +
                ContactsColumns.NAME + ", " +
                CallLogColumns.DATE + ", " +
                CallLogColumns.DURATION + " as " + UnifiedLogColumns.MESSAGE_OR_DURATION + ", " +
                CallLogColumns.NEW + ", " +
                CallLogColumns.TYPE + " FROM " + TableNames.CALL_TABLE + " left join " + TableNames.CONTACTS_TABLE + " on " + CallLogColumns.NUMBER + " = " + ContactsColumns.PHONE +
                " WHERE " + CallLogColumns.NEW + " = 1 union " +
                "SELECT " +
                TableNames.SMS_TABLE + "." + SmsLogColumns.ID + ", " +
                SmsLogColumns.RECIPIENT_IDS + ", " +
                ContactsColumns.NAME + ", " +
                SmsLogColumns.DATE + ", " +
                SmsLogColumns.BODY + ", " +
                SmsLogColumns.READ + ", " +
                SmsLogColumns.TYPE + " + 10 FROM " + TableNames.SMS_TABLE + " left join " + TableNames.CONTACTS_TABLE + " on " + SmsLogColumns.RECIPIENT_IDS + " = " + ContactsColumns.PHONE +
                " WHERE " + SmsLogColumns.READ + " = 0" +
                " order by " + CallLogColumns.DATE + " desc", null);
        // A null cursor counts as nothing unread; the cursor is closed here because it never
        // leaves the method.
        boolean unread = c != null && c.getCount() > 0;
        if (c != null) c.close();
        return unread;
    }

    public static long getRowId(Cursor c) {
        // The column must be in the cursor's projection; getColumnIndex gives -1 otherwise. In the
        // unified queries this _id belongs to the row's own table.
        return c.getLong(c.getColumnIndex(CallLogColumns.ID));
    }

    public static String getNumber(Cursor c) {
        return c.getString(c.getColumnIndex(CallLogColumns.NUMBER));
    }

    public static long getDate(Cursor c) {
        return c.getLong(c.getColumnIndex(CallLogColumns.DATE));
    }

    public static long getType(Cursor c) {
        // In the unified queries, values below 10 are call types and 10 and above are SMS types.
        return c.getLong(c.getColumnIndex(CallLogColumns.TYPE));
    }

    public static String getMessageOrDuration(Cursor c) {
        // On a call row this is the duration as text; on an SMS row it is the message body.
        return c.getString(c.getColumnIndex(UnifiedLogColumns.MESSAGE_OR_DURATION));
    }

    public static String getContactName(Cursor c) {
        return c.getString(c.getColumnIndex(ContactsColumns.NAME));
    }

    public static long getMessageOrDurationAsLong(Cursor c) {
        // Long.valueOf throws NumberFormatException on an SMS body or a null value, so use this
        // only on call rows.
        return Long.valueOf(c.getString(c.getColumnIndex(UnifiedLogColumns.MESSAGE_OR_DURATION)));
    }

    public static long isNew(Cursor c) {
        // 1 means unread for a call row but read for an SMS row, since SMS rows carry the read
        // flag in this column.
        return c.getLong(c.getColumnIndex(CallLogColumns.NEW));
    }

    public static String getName(Cursor c) {
        return c.getString(c.getColumnIndex(ContactsColumns.NAME));
    }

    public static String getPhone(Cursor c) {
        return c.getString(c.getColumnIndex(ContactsColumns.PHONE));
    }

    public static String getEmail(Cursor c) {
        return c.getString(c.getColumnIndex(ContactsColumns.EMAIL));
    }

    public static long getLogId(Cursor c) {
        return c.getLong(c.getColumnIndex(CallLogColumns.ID));
    }

    public final void insertContact(String name, String phone, String email) {
        // Replaces +82 wherever it appears and removes every dash: +82-10-1234-5678 becomes
        // 0-10-1234-5678, then 01012345678. A null phone throws before anything is written.
        phone = phone.replace("+82", "0").replace("-", "");

        ContentValues cv = new ContentValues(3);
        cv.put(ContactsColumns.NAME, name);
        cv.put(ContactsColumns.PHONE, phone);
        cv.put(ContactsColumns.EMAIL, email);
        getWritableDatabase().insert(TableNames.CONTACTS_TABLE, null, cv);
        notifyListeners();
    }

    public final void updateContact(long id, String name, String phone, String email) {
        phone = phone.replace("+82", "0").replace("-", "");

        ContentValues cv = new ContentValues(3);
        cv.put(ContactsColumns.NAME, name);
        cv.put(ContactsColumns.PHONE, phone);
        cv.put(ContactsColumns.EMAIL, email);
        // If no row has this id, nothing changes, but listeners are still notified.
        getWritableDatabase().update(TableNames.CONTACTS_TABLE, cv, ContactsColumns.ID + "=?", new String[]{ String.valueOf(id) });
        notifyListeners();
    }

    public final void insertCall(String phone, long date, long duration, long type) {
        ContentValues cv = new ContentValues(5);
        cv.put(CallLogColumns.NUMBER, phone);
        cv.put(CallLogColumns.DATE, date);
        cv.put(CallLogColumns.DURATION, duration);
        cv.put(CallLogColumns.TYPE, type);
        // Every inserted call starts as unread; only markAllCallsRead clears it.
        cv.put(CallLogColumns.NEW, 1);
        getWritableDatabase().insert(TableNames.CALL_TABLE, null, cv);
        notifyListeners();
    }

    public final void insertSms(String address, String body, long date, boolean received, boolean read) {
        ContentValues cv = new ContentValues(5);
        cv.put(SmsLogColumns.RECIPIENT_IDS, address);
        cv.put(SmsLogColumns.BODY, body);
        cv.put(SmsLogColumns.DATE, date);
        // Received maps to inbox (unified type 11), anything else to outbox (14); sent type 12 is
        // never written here.
        cv.put(SmsLogColumns.TYPE, received ? Telephony.Sms.MESSAGE_TYPE_INBOX : Telephony.Sms.MESSAGE_TYPE_OUTBOX);
        cv.put(SmsLogColumns.READ, read ? 1 : 0);
        getWritableDatabase().insert(TableNames.SMS_TABLE, null, cv);
        notifyListeners();
    }

    public final void markAllCallsRead() {
        ContentValues cv = new ContentValues(1);
        cv.put(CallLogColumns.NEW, 0);
        // Marks every call row read at once; SMS rows are not touched.
        getWritableDatabase().update(TableNames.CALL_TABLE, cv, null, null);
        notifyListeners();
    }

    public final void markSmsRead(long id) {
        ContentValues cv = new ContentValues(1);
        cv.put(SmsLogColumns.READ, 1);
        getWritableDatabase().update(TableNames.SMS_TABLE, cv, SmsLogColumns.ID + "=?", new String[]{String.valueOf(id)});
        notifyListeners();
    }

    public final void clearAll() {
        // Contacts are kept, and listeners are notified twice, once per table.
        clearCalls();
        clearSms();
    }

    public final void clearCalls() {
        getWritableDatabase().delete(TableNames.CALL_TABLE, null, null);
        notifyListeners();
    }

    public final void clearSms() {
        getWritableDatabase().delete(TableNames.SMS_TABLE, null, null);
        notifyListeners();
    }

    public final void deleteContact(long id) {
        getWritableDatabase().delete(TableNames.CONTACTS_TABLE, ContactsColumns.ID + "=?", new String[]{String.valueOf(id)});
        notifyListeners();
    }

    // SMS entries carry their type shifted by 10 in the unified log
    public final void deleteLogEntry(Cursor cursor) {
        // The cursor must come from one of the unified log queries and sit on a row.
        long type = getType(cursor);
        long id = getRowId(cursor);

        // Type 3 deletes call_log row id, while type 11 deletes sms_log row id.
        if (type < 10L) {
            deleteCallLog(id);
        } else {
            deleteSmsLog(id);
        }
    }

    private void deleteCallLog(long id) {
        getWritableDatabase().delete(TableNames.CALL_TABLE, CallLogColumns.ID + "=?", new String[]{String.valueOf(id)});
        notifyListeners();
    }

    private void deleteSmsLog(long id) {
        getWritableDatabase().delete(TableNames.SMS_TABLE, SmsLogColumns.ID + "=?", new String[]{String.valueOf(id)});
        notifyListeners();
    }

    private static void createSmsTable(SQLiteDatabase db) {
        // read defaults to 1, so a row inserted without it counts as read; insertSms always sets
        // it, and thread_id, locked, error and sender are never written by this class.
        db.execSQL("CREATE TABLE " + TableNames.SMS_TABLE + " (" +
                SmsLogColumns.ID + " INTEGER PRIMARY KEY," +
                SmsLogColumns.THREAD_ID + " INTEGER," +
                SmsLogColumns.RECIPIENT_IDS + " TEXT," +
                SmsLogColumns.DATE + " INTEGER DEFAULT 0," +
                SmsLogColumns.READ + " INTEGER DEFAULT 1," +
                SmsLogColumns.TYPE + " INTEGER DEFAULT 0," +
                SmsLogColumns.BODY + " TEXT," +
                SmsLogColumns.LOCKED + " INTEGER DEFAULT 0," +
                SmsLogColumns.ERROR + " INTEGER DEFAULT 0," +
                SmsLogColumns.SENDER + " TEXT" +
                ");");
    }

    private static void createCallTable(SQLiteDatabase db) {
        // new defaults to 0, but insertCall always stores 1.
        db.execSQL("CREATE TABLE " + TableNames.CALL_TABLE + " (" +
                CallLogColumns.ID + " INTEGER PRIMARY KEY," +
                CallLogColumns.NUMBER + " TEXT," +
                CallLogColumns.DATE + " INTEGER DEFAULT 0," +
                CallLogColumns.DURATION + " INTEGER DEFAULT 0," +
                CallLogColumns.TYPE + " INTEGER DEFAULT 0," +
                CallLogColumns.NEW + " INTEGER DEFAULT 0" +
                ");");
    }

    private static void createContactsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TableNames.CONTACTS_TABLE + " (" +
                ContactsColumns.ID + " INTEGER PRIMARY KEY," +
                ContactsColumns.PHONE + " TEXT," +
                ContactsColumns.NAME + " TEXT," +
                ContactsColumns.EMAIL + " TEXT" +
                ");");
    }
}
