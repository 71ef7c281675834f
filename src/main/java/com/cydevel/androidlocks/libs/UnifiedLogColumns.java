/*
 * Column aliases for LogDatabase's merged call and SMS queries; SMS rows carry their stored type
 * plus 10, giving values 11 to 15.
 */
package com.cydevel.androidlocks.libs;

public interface UnifiedLogColumns {
    String ID = "_id";
    String NUMBER = "number";
    String NAME = "name";
    String DATE = "date";
    String MESSAGE_OR_DURATION = "message_or_duration";
    String TYPE = "type";
    String NEW = "new";

    /**
     * SMS types 1 to 5 after the shift by 10; insertSms only produces 11 and 14.
     */
    int MESSAGE_INBOX_TYPE = 11;
    int MESSAGE_SENT_TYPE = 12;
    int MESSAGE_DRAFT_TYPE = 13;
    int MESSAGE_OUTBOX_TYPE = 14;
    int MESSAGE_FAILED_TYPE = 15;

    String[] UNIFIED_PROJECTION = new String[]{ID, NUMBER, DATE, MESSAGE_OR_DURATION, NEW, TYPE};
}
