/*
 * Names the call_log table's columns, which LogDatabase creates, fills and queries, plus a
 * projection of all six.
 */
package com.cydevel.androidlocks.libs;

interface CallLogColumns {
    String ID = "_id";
    String NUMBER = "number";
    String DATE = "date";
    String DURATION = "duration";
    String TYPE = "type";
    String NEW = "new";

    String[] CALL_LOG_PROJECTION = new String[]{ID, NUMBER, DATE, DURATION, TYPE, NEW};
}
