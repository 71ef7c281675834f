/*
 * Names the sms_log table's ten columns; LogDatabase creates all of them but writes only
 * recipient_ids, body, date, type and read.
 */
package com.cydevel.androidlocks.libs;

interface SmsLogColumns {
    String ID = "_id";
    String THREAD_ID = "thread_id";
    String RECIPIENT_IDS = "recipient_ids";
    String DATE = "date";
    String READ = "read";
    String TYPE = "type";
    String BODY = "body";
    String LOCKED = "locked";
    String ERROR = "error";
    String SENDER = "sender";

    String[] SMS_PROJECTION = new String[]{ID, THREAD_ID, RECIPIENT_IDS, DATE, READ, TYPE, BODY, LOCKED, ERROR, SENDER};
}
